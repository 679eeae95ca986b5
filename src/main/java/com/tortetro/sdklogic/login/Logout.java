/*
 * Ends a session by logging its length, telling the SDK server and the AlbeDex manager to log out,
 * then clearing cookies. The AlbeDex result is only written to the log, so execute never reports a
 * failure to its caller.
 */
package com.tortetro.sdklogic.login;

import android.content.Context;

import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.LogUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

public class Logout {

    public void execute(Context context) {
        long logoutTime = System.currentTimeMillis();
        // login_time is read and then cleared, so a second logout in a row logs no duration. The
        // duration is in seconds, e.g. 90000 ms gives 90, and it is skipped when the stored time
        // is 0 or not before now.
        long loginTime = ShareUtil.read(context, "login_time", 0L);
        ShareUtil.clear(context, "login_time");
        if (loginTime > 0 && loginTime < logoutTime) {
            SnailLog.collectLogout(context, (logoutTime - loginTime) / 1000);
        }
        SdkServerUtil.logout();
        AlbeDexManager.logout(context, new SnailSDK.Callback() {
            @Override
            public void onCallback(boolean success, String message, String[] extension, String errorMessage) {
                if (success)
                    LogUtil.d("Logout", "========logout success: " + message);
                else
                    LogUtil.e("Logout", "========logout failed: " + errorMessage);
            }
        });
        ShareUtil.clearCookie(context);
    }
}
