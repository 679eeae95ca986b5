/*
 * Handles the WeChat SDK callback after a share. onCreate passes the launching intent to the API,
 * which then calls onResp with the outcome. On success, with a stored game id and a logged-in
 * user, it broadcasts the game id, name and menu_share flag to GetPointsReceiver. Every branch
 * finishes the activity, and onDestroy clears those stored values before the next share.
 */
package com.tortetro.cjg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.receiver.GetPointsReceiver;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private String appId;
    private String gameName;
    private SharedPreferencesHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Dispatches the intent's request or response to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
        helper = new SharedPreferencesHelper();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp resp) {
        int result = 0;
        helper = new SharedPreferencesHelper();

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                // With the default "36", appId is empty only if an empty string was stored under
                // key_gameid.
                appId = helper.getValue("key_gameid", "36");
                gameName = helper.getValue("app_name", "");
                if (!TextUtils.isEmpty(appId) && IdentityHelper.isLogined(GlobalVar.getInstance())) {
                    getSharePoints();
                } else {
                    finishActivity();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                finishActivity();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                finishActivity();
                break;
            default:
                result = R.string.errcode_unknown;
                finishActivity();
                break;
        }
        // finish() does not stop execution, so the toast still shows for every result code.
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();

    }

    private void getSharePoints() {
        Intent intent = new Intent(this, GetPointsReceiver.class);
        intent.putExtra("key_gameid", appId);
        intent.putExtra("app_name", gameName);
        intent.putExtra("source", "1");
        // The cast relies on getValue returning the type of its default argument.
        intent.putExtra("menu_share", (Boolean) helper.getValue("menu_share", false));
        sendBroadcast(intent);
        finishActivity();
    }

    protected void onDestroy() {
        super.onDestroy();
        helper.removeItem("key_gameid");
        helper.removeItem("app_name");
        // Resets the flag to false, so a share that did not set it is not counted as a menu share.
        helper.putValue("menu_share", false);
        // Removals and puts are only persisted after this commit.
        helper.commitValue();
    }

    private void finishActivity() {
        finish();
        ActivityTrans.rightOutAnimation(this);
    }
}
