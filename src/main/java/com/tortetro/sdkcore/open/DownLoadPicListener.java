package com.tortetro.sdkcore.open;

/**
 * Picture download result: the bytes on success, or the status code and message on failure.
 */
public interface DownLoadPicListener {
    void result(byte[] data);

    void result(int code, String str);
}
