/*
 * An Activity that receives a payment result and reports it once, then finishes. When the cached
 * platformId is 224, the result is parsed from the intent's data string by handlePayResult and
 * getMessage. Otherwise an IWXAPI is built from the appid in the cached order response, and the
 * API delivers the outcome to onResp. Results go to the finish listener from RechargeDataCache
 * when one is set, and otherwise out as a broadcast carrying message, platformId and code.
 */
package com.snail.pay.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定义所要调用微信sdk的界面类
 */
public class WXPayEntryActivity2 extends Activity implements IWXAPIEventHandler {

	private static final String TAG = SnailPayUtil.getLogTag(WXPayEntryActivity2.class);
	private OnPlatformPayFinshListener finshListener;
	private IWXAPI api;
	private static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";

	public WXPayEntryActivity2() {
		// The listener is read from the shared cache when the activity is constructed. A null
		// listener sends results through the broadcast path instead.
		this.finshListener = RechargeDataCache.getInstance().paymentParams.finshListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int platformId = RechargeDataCache.getInstance().paymentParams.platformId;
		// For platform id 224 the result arrives in the intent's data string rather than through
		// the payment SDK callback.
		if (platformId == 224) {
			try {
				Intent intent = this.getIntent();
				if (intent != null) {
					String payResult = intent.getDataString();
					this.handlePayResult(payResult);
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "---------" + e.getMessage());
				this.notifyPayResult(-1, "支付失败.");
			}
		} else {
			try {
				// The order response must contain paymentParams.appid. A parse error or missing
				// key falls into the catch block and is reported as a failure.
				JSONObject orderResponse = new JSONObject(RechargeDataCache.getInstance().paymentParams.orderResponse);
				String appId = orderResponse.getJSONObject("paymentParams").getString("appid");
				api = WXAPIFactory.createWXAPI(this, appId);
				api.handleIntent(getIntent(), this);
			} catch (Exception e) {
				LogUtil.e(TAG, "---------" + e.getMessage());
				this.notifyPayResult(-1, "支付失败.");
			}
		}
	}

	private void handlePayResult(String payResult) {
		Log.i(TAG, "handlePayResult, payResult = " + payResult);
		String m = this.getMessage(payResult);
		// Only the exact message 完成支付 counts as success (code 1). Any other text, including JSON
		// error messages, gives -1.
		final int code = "完成支付".equals(m) ? 1 : -1;
		if (this.finshListener != null) {
			this.notifyPayResult(code, m);
			return;
		}

		Intent intent = new Intent(PAY_RESULT_RECEIVER);
		intent.putExtra("message", m);
		intent.putExtra("platformId", RechargeDataCache.getInstance().paymentParams.platformId);
		intent.putExtra("code", code);

		sendBroadcast(intent);
		this.finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent.
		setIntent(intent);
		if (api != null) {
			api.handleIntent(intent, this);
		}
	}

	private void notifyPayResult(int code, String message) {
		if (this.finshListener != null) {
			// Any positive code counts as success. The calls in this class pass only 1 or -1.
			if (code > 0) {
				this.finshListener.onPaySuccess(code, message);
			} else {
				this.finshListener.onPayFailed(message);
			}
		} else {
			Intent intent = new Intent(PAY_RESULT_RECEIVER);
			intent.putExtra("message", message);
			intent.putExtra("platformId", RechargeDataCache.getInstance().paymentParams.platformId);
			intent.putExtra("code", code);
			sendBroadcast(intent);
		}
		// The activity finishes on both the listener path and the broadcast path.
		this.finish();
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.i(TAG, "onPayFinish, errCode = " + resp.errCode);
		// 5: WeChat pay command
		if (resp.getType() == 5) {
			if (resp.errCode == 0) {
				// 支付成功
				this.notifyPayResult(1, "完成支付");
			} else if (resp.errCode == -1) {
				// 支付失败
				this.notifyPayResult(-1, "微信提示 — 支付失败");
				LogUtil.e(TAG, "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常");
			} else if (resp.errCode == -2) {
				// 取消支付
				this.notifyPayResult(-1, "取消支付");
			} else {
				// Codes other than 0, -1 and -2 report the SDK's errStr, or a default failure text
				// when errStr is null.
				this.notifyPayResult(-1, resp.errStr == null ? "支付失败" : resp.errStr);
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}

	private String getMessage(String payresult) {
		// The whole string is decoded here, and the chosen field is decoded again below. A
		// response value encoded twice therefore ends up as plain JSON.
		payresult = URLDecoder.decode(payresult);
		String retMsg = "支付失败";
		// Without any & separator, the default failure text is returned unparsed.
		if (payresult.contains("&")) {
			String[] s = payresult.split("&");
			String response = "";
			JSONObject jResponese = null;
			JSONObject jData = null;
			JSONException jsonException = null;
			for (int i = 0; i < s.length; i++) {
				// Only the first part that contains response= is used.
				if (s[i].contains("response=")) {
					response = URLDecoder.decode(s[i]);
					break;
				}
			}
			if ("".equals(response)) {
				return retMsg;
			}
			try {
			    Log.i("@@@@@@@@@@!!!", response);
				LogUtil.i(TAG, "手Q支付 ——" + response);
				// The JSON starts after the first = sign. For example, response={"ret":0,...}
				// yields {"ret":0,...}.
				jResponese = new JSONObject(response.substring(response.indexOf("=") + 1));
				// The message is 完成支付 only when both ret and data.resultCode are 0. Otherwise the
				// message comes from data.retmsg when present.
				if (jResponese.getInt("ret") == 0) {
					jData = jResponese.getJSONObject("data");
					if (jData.getInt("resultCode") == 0) {
						retMsg = "完成支付";
					} else {
						retMsg = jData.getString("retmsg");
					}
				} else {
					if (jResponese.has("data")) {
						retMsg = jResponese.getJSONObject("data").getString("retmsg");
					} else {
						retMsg = "支付失败";
					}
				}
			} catch (JSONException e) {
				jsonException = e;
			}

			// Any JSON error, such as a missing key, replaces the message with the exception text.
			// handlePayResult then treats that text as a failure.
			if (jsonException != null) {
				retMsg = jsonException.getMessage();
			}
		}
		return retMsg;
	}
}
