package com.tortetro.cjg.request;

/** The answer of a posted request: its code (0 done) and the server's message. */
public interface RequestCallback {

    void onResult(int code, String msg);

    /** No answer came (no network, or not a JSON answer). */
    void onFailure(String error);
}
