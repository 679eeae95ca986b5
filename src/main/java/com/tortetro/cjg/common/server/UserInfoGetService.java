package com.tortetro.cjg.common.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.event.UserInfoChangeEvent;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.model.UserInfo;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.LogUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads the signed-in user's account from the store (the account the personal centre shows) into
 * GlobalVar.getUsrInfo, and tells the screens through UserInfoChangeEvent.
 */
public class UserInfoGetService extends IntentService {

    public static final String ACTION_UPDATE_USR_INFO = "com.tortetro.cjg.action.update.usr.info";

    public UserInfoGetService() {
        super("UserInfoGetService");
    }

    public static Intent newIntent(Context context, String action) {
        Intent intent = new Intent(context, UserInfoGetService.class);
        intent.setAction(action);
        return intent;
    }

    public static void doNewTask(String action) {
        GlobalVar context = GlobalVar.getInstance();
        context.startService(newIntent(context, action));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_UPDATE_USR_INFO.equals(intent.getAction())) {
            return;
        }
        try {
            URL url = new URL(GlobalVar.resolveUrl(JsonUrl.JOSN_URL_USER_INFO + ComUtil.getLoginParams()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject json = new JSONObject(body);
            if (json.optInt("code", -1) != 0) {
                LogUtils.d("user info refused: " + json.optString("msg"));
                return;
            }
            JSONObject item = json.getJSONObject("item");
            UserInfo info = new UserInfo();
            info.setcAccount(item.optString("cAccount"));
            // the account's balance, which the personal centre shows as its money
            info.setcMoney(item.optString("iCurrency"));
            info.setcPhoto(item.optString("cPhoto"));
            info.setsNickName(item.optString("sNickName"));
            GlobalVar.getInstance().setUsrInfo(info);
            MainThreadBus.getInstance().post(new UserInfoChangeEvent());
            loadMemberInfo();
        } catch (Exception e) {
            LogUtils.d("user info not loaded: " + e);
        }
    }

    /** The user's membership (points and levels), kept in GlobalVar; a MemberChangeEvent tells the screens. */
    private void loadMemberInfo() {
        try {
            URL url = new URL(GlobalVar.resolveUrl(JsonUrl.JSON_URL_MEMBER_INFO + ComUtil.getLoginParams()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject json = new JSONObject(body);
            if (json.optInt("code", -1) != 0) {
                LogUtils.d("member info refused: " + json.optString("msg"));
                return;
            }
            GlobalVar.getInstance().setMemberInfo(com.alibaba.fastjson.JSON.parseObject(
                    json.getJSONObject("item").toString(), com.tortetro.cjg.member.model.MemberInfoModel.class));
            MainThreadBus.getInstance().post(new com.tortetro.cjg.event.MemberChangeEvent());
        } catch (Exception e) {
            LogUtils.d("member info not loaded: " + e);
        }
    }
}
