package com.tortetro.mobilesdk;

public interface OnLoginProcessListener {
    void finishLoginProcess(int loginCode);
}
