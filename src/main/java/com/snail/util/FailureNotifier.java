package com.snail.util;

/**
 * Hands a request's failure to its listener (if any).
 */
class FailureNotifier implements Runnable {

    private final HttpUtil.HttpCallbackListener listener;
    private final Exception error;

    FailureNotifier(HttpUtil.HttpCallbackListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onFailure(error.getMessage(), error);
        }
    }
}
