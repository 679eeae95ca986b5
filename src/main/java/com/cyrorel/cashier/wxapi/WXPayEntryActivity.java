/*
 * Receives WeChat SDK callbacks. It builds an IWXAPI with the app id from the subclass, or, when
 * that is empty, with the "appid" field of the cached order payment JSON. It hands the launching
 * intent, and any later intent, to that API so that onResp runs. For a pay response it closes
 * itself, stores a result code and message in DataCache and opens BillingActivity, except that a
 * failed payment only shows a toast.
 */
package com.cyrorel.cashier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.utils.ResUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	public abstract String getAppId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the cached JSON cannot be parsed or has no "appid", api stays null and no intent is
		// handed to the SDK.
		if (TextUtils.isEmpty(getAppId())) {
			try {
				String json = DataCache.getInstance().orderPaymentParams;
				JSONObject jsonObject = new JSONObject(json);
				api = WXAPIFactory.createWXAPI(this, jsonObject.getString("appid"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			api = WXAPIFactory.createWXAPI(this, getAppId());
		}
		if (api != null) {
			api.handleIntent(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the newest intent rather than the one
		// that first started the activity.
		setIntent(intent);
		if (api != null) {
			api.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int code = resp.errCode;
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			// finish runs before the code is checked, so even the -1 branch closes the activity;
			// that branch stores no result and opens no billing screen.
			finish();
			String message = "";
			// Only success stores 1; for example, errCode -2 stores 0 with the cancel text.
			int resultCode = 0;
			if (code == 0) {
				message = ResUtil.getString("snailcashier_text_pay_success");
				resultCode = 1;
			} else if (code == -1) {
				T.shortShow(this, ResUtil.getString("snailcashier_text_wechat_pay_failed"));
				return;
			} else if (resp.errCode == -2) {
				message = ResUtil.getString("snailcashier_text_pay_cancel");
			} else {
				// Any other code passes the SDK's own errStr through as the message.
				message = resp.errStr;
			}
			DataCache.getInstance().resultCode = resultCode;
			DataCache.getInstance().resultMessage = message;
			startActivity(BillingActivity.newIntent(this, 1));
		}
	}
}
