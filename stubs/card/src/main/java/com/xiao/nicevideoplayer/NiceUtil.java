// Stand-in for the NiceVideoPlayer library (not served by a registry here): screen helpers and
// the saved play positions (kept in memory, by URL).
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public final class NiceUtil {
    private static final Map<String, Long> PLAY_POSITIONS = new HashMap<>();

    private NiceUtil() {
    }

    /** Lays the activity out under a transparent status bar. */
    public static void translucentStatuBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    static void savePlayPosition(String url, long position) {
        PLAY_POSITIONS.put(url, position);
    }

    static long getSavedPlayPosition(String url) {
        Long position = PLAY_POSITIONS.get(url);
        return position == null ? 0 : position;
    }
}
