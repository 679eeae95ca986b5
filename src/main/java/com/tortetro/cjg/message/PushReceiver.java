package com.tortetro.cjg.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortetro.cjg.common.db.dao.PushModel;
import com.tortetro.cjg.common.db.daoHelper.PushModelDaoHelper;
import com.tortetro.cjg.event.UpdateNotificationEvent;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.SharedPreferencesUtil;
import com.tortetro.fastdev.util.LogUtils;

/**
 * Turns a pushed pass-through message (JSON: msgId, title, content, expandMsg) into a stored
 * PushModel and a notification that opens the notice centre. The notification's id is kept in
 * the notification-id list, which the notice centre clears; UpdateNotificationEvent(false) tells
 * an open notice centre to reload.
 */
public class PushReceiver {

    private static final String CHANNEL_ID = "push";

    private static PushReceiver instance;

    public static synchronized PushReceiver getInstance() {
        if (instance == null) {
            instance = new PushReceiver();
        }
        return instance;
    }

    public void parseDataAndNotify(Context context, String data) {
        PushModel pushModel;
        try {
            JSONObject json = JSON.parseObject(data);
            pushModel = new PushModel();
            pushModel.setMsgId(json.getString("msgId"));
            pushModel.setTitle(json.getString("title"));
            pushModel.setContent(json.getString("content"));
            Object expand = json.get("expandMsg");
            if (expand != null) {
                pushModel.setExpandMsg(expand instanceof String ? (String) expand : JSON.toJSONString(expand));
            }
        } catch (Exception e) {
            LogUtils.e("push data not readable: " + data);
            return;
        }
        pushModel.setTime(System.currentTimeMillis());
        PushModelDaoHelper.save(context, pushModel);
        notify(context, pushModel);
        MainThreadBus.getInstance().post(new UpdateNotificationEvent(false));
    }

    private void notify(Context context, PushModel pushModel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = pushModel.getId();
        Intent intent = NoticeActivity.newIntent(context, Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(pushModel.getTitle())
                .setContentText(pushModel.getContent())
                .setWhen(pushModel.getTime())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
        String ids = prefs.getNotificationID();
        prefs.setNotificationID(TextUtils.isEmpty(ids) ? String.valueOf(id) : ids + "," + id);
    }
}
