package com.tortetro.sdkcore.open;

public interface PayProcessListener {
    void finishPayProcess(int code);
}
