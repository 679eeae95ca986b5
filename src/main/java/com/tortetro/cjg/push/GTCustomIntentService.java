/*
 * Receives callbacks from the push SDK's intent service and acts on two of them. A pass-through
 * message is first counted in statistics. When it carries a payload, that payload is decoded to
 * text and handed to PushReceiver. A newly issued client id is stored in AppConstants.CLIENT_ID
 * and announced with a CIDGetEvent on the main-thread bus. The remaining callbacks are left empty.
 */
package com.tortetro.cjg.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tortetro.cjg.event.CIDGetEvent;
import com.tortetro.cjg.global.AppConstants;
import com.tortetro.cjg.message.PushReceiver;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.fastdev.util.LogUtils;

/**
 * 接收个推 SDK 转达的透传消息和 clientid
 */
public class GTCustomIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String taskId = msg.getTaskId();
        // The statistics event is sent before the payload check, so messages with a null payload
        // are still counted under code 90001.
        StaticsUtils.sendGETUIEvent(context, 90001, msg.getMessageId(), taskId);
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // Decodes the bytes with the platform default charset.
            String data = new String(payload);
            PushReceiver.getInstance().parseDataAndNotify(context,data);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientId);
        // Stored before the event is posted so that subscribers reacting to CIDGetEvent already
        // read the new id.
        AppConstants.CLIENT_ID=clientId;
        MainThreadBus.getInstance().post(new CIDGetEvent());
        LogUtils.i("CIDGetEvent post");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
