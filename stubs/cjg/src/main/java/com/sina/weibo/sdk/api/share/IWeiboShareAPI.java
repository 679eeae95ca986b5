// Stand-in for the Weibo SDK (sign-in and share through Weibo; not served). There is no
// Weibo here: sign-in reports that the user cancelled.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();
}
