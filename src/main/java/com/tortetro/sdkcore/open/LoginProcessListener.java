package com.tortetro.sdkcore.open;

public interface LoginProcessListener {
    void finishLoginProcess(int processCode);
}
