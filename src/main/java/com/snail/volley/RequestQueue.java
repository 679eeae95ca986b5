package com.snail.volley;

/**
 * Hands requests on to a queue of the served Volley.
 */
public class RequestQueue {
    private final com.android.volley.RequestQueue mQueue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        this.mQueue = queue;
    }

    public <T> Request<T> add(Request<T> request) {
        mQueue.add(request);
        return request;
    }

    public void stop() {
        mQueue.stop();
    }
}
