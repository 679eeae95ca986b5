package com.tortetro.mobilesdk;

public interface OnPayProcessListener {
    void finishPayProcess(int payResultCode);
}
