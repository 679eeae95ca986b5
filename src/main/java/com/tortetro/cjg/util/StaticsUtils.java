package com.tortetro.cjg.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tortetro.cjg.global.GlobalVar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The store's own usage statistics: each event is one GET of JsonUrl.STATICS_URL with the
 * action, the channel, the account and the screen size, sent off the main thread; a failed
 * send is dropped.
 */
public class StaticsUtils {

    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private static int sScreenWidth;
    private static int sScreenHeight;
    private static String sAccount = "";
    private static String sUid = "";

    /**
     * Keeps the screen size that every event carries. It runs first thing at start, before the
     * account SDK has its context, so the account is read later (initAccountInfo).
     */
    @SuppressWarnings("deprecation")
    public static void init(WindowManager windowManager, Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
    }

    /** Reads the signed-in account, after a login or a logout. */
    public static void initAccountInfo() {
        Context context = GlobalVar.getInstance();
        sAccount = IdentityHelper.getAccount(context);
        String uid = IdentityHelper.getUid(context);
        sUid = uid == null ? "" : uid;
    }

    /** The first start of the app on this device, for its channel. */
    public static void activeChannelId(Context context, String channelId) {
        send("active", "cChannel=" + encode(channelId));
    }

    public static void onCreate(Context context) {
        send("create", null);
    }

    public static void onResume(Context context) {
        send("resume", null);
    }

    /** The time the home screen was shown, in seconds. */
    public static void onPause(Context context, long seconds) {
        send("pause", "iDuration=" + seconds);
    }

    public static void serverOnResume(Context context) {
        send("server_resume", null);
    }

    public static void serverOnPause(Context context) {
        send("server_pause", null);
    }

    public static void AppDetailExposure(Context context, int appId) {
        send("detail", "nAppId=" + appId);
    }

    /** A game of the user's found in front (LivenessService). */
    public static void openGame(Context context, int appId) {
        send("play_game", "nAppId=" + appId);
    }

    /** A game opened from the store. */
    public static void openGameInFreeStore(Context context, int appId) {
        send("open_game", "nAppId=" + appId);
    }

    /** A game from the store installed (AppInstallReceiver). */
    public static void installSuccess(Context context, int appId) {
        send("install", "nAppId=" + appId);
    }

    /** A game of the user's removed. */
    public static void unInstall(Context context, String appId) {
        send("uninstall", "nAppId=" + encode(appId));
    }

    /** The state of a store game on the device: 2 installed, 3 removed, 4 replaced by an update. */
    public static void serverDownloadStatus(Context context, String appId, String status) {
        send("download_status", "nAppId=" + encode(appId) + "&iStatus=" + encode(status));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    private static void send(String action, String extra) {
        // Read at each event too, so that an account signed in at an earlier run (no login in
        // this one) is named.
        initAccountInfo();
        final String url = JsonUrl.STATICS_URL + "?cAction=" + action
                + "&cChannel=" + encode(ComUtil.getChannelID())
                + "&cAccount=" + encode(sAccount) + "&nUserId=" + encode(sUid)
                + "&iWidth=" + sScreenWidth + "&iHeight=" + sScreenHeight
                + (extra == null ? "" : "&" + extra);
        SENDER.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(GlobalVar.resolveUrl(url)).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.getResponseCode();
                } catch (IOException e) {
                    LogUtils.d("statistics not sent: " + e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /** A news article of the discover page opened. */
    public static void newsBehaviourClick(String articleId) {
        send("news_click", "nArticleId=" + encode(articleId));
    }

    /** A web game opened (H5GameWebViewActivity). */
    public static void h5GameLogEnter(Context context, String appId) {
        send("h5_enter", "nAppId=" + encode(appId));
    }

    /** A web game left. */
    public static void h5GameLogOut(Context context, String appId) {
        send("h5_out", "nAppId=" + encode(appId));
    }

    /** A push-service event (e.g. 90001, a pass-through message arrived) with its message and task. */
    public static void sendGETUIEvent(Context context, int eventId, String messageId, String taskId) {
        send("getui", "iEvent=" + eventId + "&cMessageId=" + encode(messageId) + "&cTaskId=" + encode(taskId));
    }
}
