package com.tortetro.cjg.util;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.mobilesdk.SnailCommplatform;

import java.util.HashMap;
import java.util.Map;

/**
 * Login, logout and the login parameters of the store's requests for the later screens.
 */
public class AccountUtil {

    /** Opens the login screen. */
    public static void userLogin(Context context) {
        ComUtil.userLogin(context);
    }

    /** Logs the account out of the login SDK; the statistics forget it and the slide menu hears of it. */
    public static void userLogout(Context context) {
        SnailCommplatform.getInstance().snailLogout(context);
        StaticsUtils.initAccountInfo();
        GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.userlogout.sendbroadcast"));
    }

    /**
     * A login has just succeeded: the statistics take up the new account, the user's info loads
     * (UserInfoGetService) and the slide menu hears of it.
     */
    public static void onLogining() {
        StaticsUtils.initAccountInfo();
        UserInfoGetService.doNewTask(UserInfoGetService.ACTION_UPDATE_USR_INFO);
        GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.userlogin.sendbroadcast"));
    }

    /**
     * The parameters that name the user to the store (as ComUtil.getLoginParams): nAppId,
     * nUserId and cIdentity, in a map the caller may add to.
     */
    public static Map<String, String> getLoginMapParams() {
        Context context = com.tortetro.cjg.global.GlobalVar.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("nAppId", String.valueOf(IdentityHelper.getAppId()));
        String uid = IdentityHelper.getUid(context);
        String identity = IdentityHelper.getIdentity(context);
        params.put("nUserId", uid == null ? "" : uid);
        params.put("cIdentity", identity == null ? "" : identity);
        return params;
    }
}
