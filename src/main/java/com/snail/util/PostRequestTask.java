package com.snail.util;

/**
 * A form POST on a worker thread (the body as given); its answer goes to the listener on the main
 * thread.
 */
class PostRequestTask implements Runnable {

    private final String address;
    private final String params;
    private final HttpUtil.HttpCallbackListener listener;

    PostRequestTask(String address, String params, HttpUtil.HttpCallbackListener listener) {
        this.address = address;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpUtil.requestAndNotify(address, params, true, listener);
    }
}
