package com.tortetro.cjg.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.util.ComUtil;

import org.json.JSONObject;

/**
 * Posts a privilege activation for the signed-in user (the login parameters go with the
 * form) and hands the answer's code and message to the callback; a cancelled request's
 * answer is dropped.
 */
public class ActivateRequest {

    private final String url;
    private final String params;
    private final RequestCallback callback;
    private boolean cancelled;

    ActivateRequest(String url, String params, RequestCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    public void send() {
        cancelled = false;
        String body = ComUtil.getLoginParams().substring(1) + "&" + params;
        HttpGetAndPost.doPost(url, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (cancelled || callback == null) {
                    return;
                }
                String result = (String) msg.obj;
                if (msg.arg1 != HttpGetAndPost.POST_SUCCESS) {
                    callback.onFailure(result);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    callback.onResult(json.optInt("code", -1), json.optString("msg"));
                } catch (Exception e) {
                    callback.onFailure(e.toString());
                }
            }
        }, body);
    }

    public void cancel() {
        cancelled = true;
    }
}
