// Stand-in for the Weibo SDK (sign-in and share through Weibo; not served). There is no
// Weibo here: sign-in reports that the user cancelled.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(WeiboException e);
}
