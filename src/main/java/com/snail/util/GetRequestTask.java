package com.snail.util;

/**
 * A GET request on a worker thread; its answer goes to the listener on the main thread.
 */
class GetRequestTask implements Runnable {

    private final String address;
    private final HttpUtil.HttpCallbackListener listener;

    GetRequestTask(String address, HttpUtil.HttpCallbackListener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpUtil.requestAndNotify(address, null, false, listener);
    }
}
