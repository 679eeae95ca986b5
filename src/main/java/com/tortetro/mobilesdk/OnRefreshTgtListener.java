package com.tortetro.mobilesdk;

public interface OnRefreshTgtListener {
    void onSuccess();

    void onFailure(String msg, Throwable exception);
}
