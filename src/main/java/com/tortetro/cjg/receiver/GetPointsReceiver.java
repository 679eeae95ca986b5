/*
 * Broadcast receiver that, for a logged-in user only, hands the intent's key_gameid, app_name and
 * source strings and its menu_share flag to a GetPointsTask, which it runs against the share
 * endpoint.
 */
package com.tortetro.cjg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.util.GetPointsTask;
import com.tortetro.cjg.util.IdentityHelper;

public class GetPointsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a user who is not logged in ends the broadcast with no task; a missing
        // menu_share extra is read as false.
        if (intent != null && IdentityHelper.isLogined(context)) {
            new GetPointsTask(context, intent.getStringExtra("key_gameid"),
                    intent.getStringExtra("app_name"),
                    intent.getStringExtra("source"),
                    intent.getBooleanExtra("menu_share", false)).execute("http://api.gamestore.example/store/platform/activitycenter/user/share");
        }
    }
}
