package com.tortetro.cjg.request;

/** Makes an activation request with the callback set on the builder, in place of an earlier one. */
public class RequestBuilder {

    private RequestCallback callback;

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /** The earlier request, if any, is cancelled: only the new one's answer counts. */
    public ActivateRequest build(ActivateRequest previous, String url, String params) {
        if (previous != null) {
            previous.cancel();
        }
        return new ActivateRequest(url, params, callback);
    }
}
