package com.tortetro.cjg.personal.server;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.personal.EditUserInfoActivity;
import com.tortetro.cjg.util.ComUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * While a phone binding waits for the user's SMS to arrive (EditUserInfoActivity), asks the
 * store for the user's profile on each poll; once it shows a phone, tells the screen
 * (BINDING_OK with the number).
 */
public class PollingService extends IntentService {

    public static final String PROFILE_URL = "http://api.store.example/store/platform/center/user/basic";

    public PollingService() {
        super("PollingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new BaseGetData(PROFILE_URL + ComUtil.getLoginParams()) {
            @Override
            protected void bindDataToControls(String resultStr) {
                try {
                    JSONObject item = new JSONObject(resultStr).getJSONObject("item");
                    String phone = item.optString("cPhone");
                    Handler handler = EditUserInfoActivity.mHandler;
                    if (phone.length() > 0 && handler != null) {
                        handler.obtainMessage(EditUserInfoActivity.BINDING_OK, phone).sendToTarget();
                    }
                } catch (JSONException e) {
                    // Not bound yet: the next poll asks again.
                }
            }
        }.getNewData(false);
    }
}
