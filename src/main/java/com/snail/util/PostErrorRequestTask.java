package com.snail.util;

/**
 * An error log POST on a worker thread: the parameters are split into pairs and form-encoded.
 */
class PostErrorRequestTask implements Runnable {

    private final String address;
    private final String params;
    private final HttpUtil.HttpCallbackListener listener;

    PostErrorRequestTask(String address, String params, HttpUtil.HttpCallbackListener listener) {
        this.address = address;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpUtil.requestAndNotify(address, params, false, listener);
    }
}
