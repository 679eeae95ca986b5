// Stand-in for the QQ wallet pay helper (pays through the mobile QQ app; not served). QQ is never
// installed here: the helper says so and starts nothing, so a QQ payment never takes place.
package com.qqpay.api;

import android.content.Context;

public final class QqPayHelper {
    private QqPayHelper() {
    }

    public static boolean isQqPaySupported(Context context) {
        return false;
    }

    public static String getQqVersion(Context context) {
        return null;
    }

    public static void startPay(Context context, String tokenId) {
    }
}
