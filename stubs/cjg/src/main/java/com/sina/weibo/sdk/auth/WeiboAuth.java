// Stand-in for the Weibo SDK (sign-in and share through Weibo; not served). There is no
// Weibo here: sign-in reports that the user cancelled.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
    private final Context mContext;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        mContext = context;
    }

    /** The web sign-in page: it cannot be reached, so the sign-in ends as cancelled. */
    public void anthorize(WeiboAuthListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
