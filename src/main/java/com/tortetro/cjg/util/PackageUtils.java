package com.tortetro.cjg.util;

import android.content.Context;
import android.widget.TextView;

import com.tortetro.cjg.global.GlobalVar;

/**
 * Package and view helpers of the score-wall and personal screens, on ComUtil.
 */
public class PackageUtils {

    public static int dpToPx(int dp) {
        return ComUtil.dpToPx(dp);
    }

    /** This app's version code. */
    public static int getVersionCode() {
        return ComUtil.getSelfVersionCode(GlobalVar.getInstance());
    }

    public static boolean isInstalled(Context context, String packageName) {
        return ComUtil.checkApkExist(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return ComUtil.checkApkExist(context, packageName);
    }

    /** Puts the icon at the start of the text. */
    public static void setIcon(TextView textView, int iconRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /** The status label's background shows its state. */
    public static void setStatusDrawable(TextView textView, int drawableRes) {
        textView.setBackgroundResource(drawableRes);
    }
}
