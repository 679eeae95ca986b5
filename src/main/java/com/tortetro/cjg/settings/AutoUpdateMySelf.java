/*
 * Acts as the UpdateUtil callback for the self-update check. It reads the server's JSON reply and,
 * when the status is OK and the "item" object says an update exists, copies that item's fields
 * into an AppInfo for this app's own package. It then posts a notification whose tap opens
 * UpdateDialogActivity with that AppInfo attached. dip2px is a standalone density helper.
 */
package com.tortetro.cjg.settings;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.util.LogUtils;
import com.tortetro.cjg.util.Logger;

public class AutoUpdateMySelf implements UpdateUtil.CallBack {
    private Context mContext;

    public AutoUpdateMySelf(Context activity) {
        this.mContext = activity;
    }

    @Override
    public void onCompleted(String result) {
        // An empty or missing reply carries no check result, so nothing is shown.
        if (result == null || result.length() == 0) {
            return;
        }
        String msg;
        // A reply that fails to parse as JSON ends the callback without a notification.
        try {
            JSONObject mjsonOb = JSONObject.parseObject(result);
            msg = mjsonOb.getString("msg");
        } catch (JSONException ex) {
            return;
        }
        if (msg.equals("OK")) {
            JSONObject object = JSONObject.parseObject(result).getJSONObject("item");
            UpdateUtil.VersionInfo info = new UpdateUtil.VersionInfo();
            info.BUpdate = object.getBoolean("bUpdate");
            // A missing bUpdate key yields null. It is turned into false so that the unboxing in
            // the following if cannot fail.
            info.BUpdate = info.BUpdate == null ? false : info.BUpdate;
            object.getIntValue("cForceUpdate");
            Logger.d("mac2013", " info.BUpdate = " + info.BUpdate);
            if (info.BUpdate) {
                AppInfo appInfo = new AppInfo();
                appInfo.setApkUrl(object.getString("cApkUrl"));
                appInfo.setAppLabel(object.getString("sName"));
                // The package name comes from the running context, not from the reply, so the
                // AppInfo always names this app's package.
                appInfo.setPkgName(mContext.getPackageName());
                appInfo.setIconUrl(object.getString("cIcon"));
                appInfo.setAppVersionCode(Integer.parseInt(object.getString("nVersionCode")));
                appInfo.setAppId(Integer.parseInt(object.getString("nApkId")));
                appInfo.setAppVersion(object.getString("cVersion"));
                appInfo.setMD5(object.getString("cMd5Code"));
                appInfo.setApkSize(Integer.parseInt(object.getString("cSize")));
                appInfo.setDescribe(object.getString("sDesc"));
                appInfo.setIsUpdate(1);
                showDefaultNotification(mContext, appInfo);
            }
        }
    }

    /**
     * 显示更新通知
     */
    private void showDefaultNotification(Context context, AppInfo appInfo) {
        LogUtils.d("showDefaultNotification");
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.tickerText = context.getResources().getString(
                R.string.update_notification_title_appstore);
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon |= R.drawable.ic_launcher;
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra("is_notification_tag", true);
        intent.putExtra("update_myshelf", appInfo);
        // mContext here is the service, and an activity launched from outside an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of any pending intent already held under request
        // code 1, so a tap delivers the latest AppInfo.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // setLatestEventInfo is gone from the platform; its title, text and intent are set directly.
        notification.contentIntent = pendingIntent;
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, context.getResources().getString(
                R.string.update_notification_title_appstore));
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, "点击更新");
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed ID means each new update notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(
                289,
                notification);
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel: 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
