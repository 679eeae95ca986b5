package com.snail.util;

/**
 * Hands a request's answer to its listener (if any).
 */
class SuccessNotifier implements Runnable {

    private final HttpUtil.HttpCallbackListener listener;
    private final String result;

    SuccessNotifier(HttpUtil.HttpCallbackListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
