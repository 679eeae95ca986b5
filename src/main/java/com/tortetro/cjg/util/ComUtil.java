package com.tortetro.cjg.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.wxapi.WechatShare;
import com.tortetro.fastdev.image.BitmapUtil;
import com.tortetro.cjg.sdklogin.SnailMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers the screens share: the login parameters of store calls, the channel, sizes, dialogs,
 * packages, share images and the user's data volume.
 */
public class ComUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** The app channel: the UMENG_CHANNEL meta-data of the application, "0" without one. */
    public static String getChannelID() {
        Context context = GlobalVar.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /** The query that names the user to the store: ?nAppId=..&nUserId=..&cIdentity=.. */
    public static String getLoginParams() {
        Context context = GlobalVar.getInstance();
        return "?nAppId=" + IdentityHelper.getAppId()
                + "&nUserId=" + emptyIfNull(IdentityHelper.getUid(context))
                + "&cIdentity=" + emptyIfNull(IdentityHelper.getIdentity(context));
    }

    /** The same parameters for a post body. */
    public static RequestParams getLoginRequestParams() {
        Context context = GlobalVar.getInstance();
        RequestParams params = new RequestParams();
        params.put("nAppId", String.valueOf(IdentityHelper.getAppId()));
        params.put("nUserId", emptyIfNull(IdentityHelper.getUid(context)));
        params.put("cIdentity", emptyIfNull(IdentityHelper.getIdentity(context)));
        return params;
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /** Opens the account login screen, as the H5 games do (SnailMainActivity's launch page). */
    public static void userLogin(Context context) {
        SnailMainActivity.actionStartForLogin(context);
    }

    /**
     * Opens the address in the browser, for a link that leaves a page holding the store's bridge.
     * Nothing opens when no app takes it.
     */
    public static void openInBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                GlobalVar.getInstance().getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenWidht() {
        DisplayMetrics dm = GlobalVar.getInstance().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static boolean isActivityNullOrFinish(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkApkExist(Context context, String pkgName) {
        if (pkgName == null || pkgName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(String pkgName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getSelfVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Intent getLaunchIntentForPackage(Context context, String pkgName) {
        return context.getPackageManager().getLaunchIntentForPackage(pkgName);
    }

    /** Up to four distinct indexes below size, in random order. */
    public static int[] getRandomValue(int size) {
        List<Integer> all = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            all.add(i);
        }
        Collections.shuffle(all);
        int[] out = new int[Math.min(4, size)];
        for (int i = 0; i < out.length; i++) {
            out[i] = all.get(i);
        }
        return out;
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isMatchEmail(String email) {
        return checkEmail(email);
    }

    /**
     * Keeps the user's data volume from a freeflow/user/statistic answer: the totals and the
     * money saved go to the user's "<uid>account_xml" file, and whether the user's data is free
     * to the shared file (flow_is_free).
     */
    public static void parseVolumeAndSave(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("code", -1) != 0 || !json.has("item")) {
                return;
            }
            JSONObject item = json.getJSONObject("item");
            Context context = GlobalVar.getInstance();
            SharedPreferencesHelper account = new SharedPreferencesHelper(IdentityHelper.getUid(context) + "account_xml");
            account.putValue("cTotalFlow", item.optString("cTotalFlow", "0.00元"));
            account.putValue("cMonthFlow", item.optString("cMonthFlow", "0.00元"));
            account.putValue("cDayFlow", item.optString("cDayFlow", "0.00元"));
            account.putValue("sMoney", item.optString("sMoney", "0.00元"));
            account.commitValue();
            SharedPreferencesHelper shared = new SharedPreferencesHelper();
            shared.putValue("flow_is_free", item.optBoolean("bFreeFlow", false));
            shared.commitValue();
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /** Removes the notification of a message; one not yet read (a tap on its notification) opens
     * the message's page, which marks it read. */
    public static void parseNotificationId(Context context, long messageId, boolean read) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel((int) messageId);
        if (!read) {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("NOTIFICATION_ID", messageId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** A file for a share image in the FreeStore folder of the external storage (WechatShare.SDCARD_ROOT). */
    public static File getShareImageFile(String name) {
        File dir = new File(WechatShare.SDCARD_ROOT + "/FreeStore");
        dir.mkdirs();
        return new File(dir, name.startsWith("/") ? name.substring(1) : name);
    }

    public static void savePicToDisk(Bitmap bitmap, String path) {
        BitmapUtil.savePicToDisk(bitmap, path);
    }

    public static void savePicNoCompress(Bitmap bitmap, String path) {
        BitmapUtil.savePicNoCompress(bitmap, path);
    }

    public static Toast showCustomTost(Context context, CharSequence text, String gameName) {
        CharSequence message = gameName == null ? text : gameName + " " + text;
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    public static Dialog createUpdateProgress(Activity activity, String message, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Tells the message and closes the screen. */
    public static void createDialogAndClose(final Activity activity, String message) {
        if (isActivityNullOrFinish(activity)) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    /** Tells the message, opens the login screen and closes this one. */
    public static void createDialogAndLogin(final Activity activity, String message) {
        if (isActivityNullOrFinish(activity)) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userLogin(activity);
                        activity.finish();
                    }
                }).show();
    }

    /** Whether c is a Latin letter, which the city list takes as its index letter. */
    public static boolean isCharacter(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /** The height of the status bar in pixels (0 when the system names none). */
    public static int getStatesBarHeight() {
        android.content.res.Resources res = GlobalVar.getInstance().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The version name of the store app itself. */
    public static String getSelfVersionName() {
        Context context = GlobalVar.getInstance();
        return getVersionName(context.getPackageName(), context);
    }

    /** Whether the activity on top of the app's task is the one with this class name. */
    public static boolean isTopActivity(String className) {
        android.app.ActivityManager am = (android.app.ActivityManager) GlobalVar.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }
}
