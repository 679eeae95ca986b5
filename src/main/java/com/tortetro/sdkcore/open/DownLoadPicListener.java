package com.tortetro.sdkcore.open;

public interface DownLoadPicListener {
    void result(int code, String str);
}
