// Stand-in for the UMPay phone-bill (Huafubao) SDK: no operator billing is reachable here, so
// each request ends at once in the listener's error callback (code 1: the user cancelled).
package com.umpay.huafubao;

import android.app.Activity;

import java.util.Map;

public class Huafubao {

    public static final int CANCELLED = 1;

    private final Activity activity;
    private final HuafubaoListener listener;

    public Huafubao(Activity activity, HuafubaoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setRequest(Map<String, String> request, boolean showDialog) {
        if (listener != null)
            listener.onError(CANCELLED, "用户取消支付");
    }
}
