package com.tortetro.mobilesdk.aas.ui;

/**
 * "AndroidInterface" object of the gift page; the page calls nothing on it that the app knows of.
 */
final class GiftJavascriptInterface {
    private final UserCenterActivity activity;

    GiftJavascriptInterface(UserCenterActivity activity) {
        this.activity = activity;
    }
}
