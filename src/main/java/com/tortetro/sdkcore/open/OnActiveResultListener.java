package com.tortetro.sdkcore.open;

public interface OnActiveResultListener {
    void needActive();

    void unwantedActive();
}
