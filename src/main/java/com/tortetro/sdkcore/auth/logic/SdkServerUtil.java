/*
 * Talks to the SDK server over HTTP for the app-key check, login, session check, logout, balance
 * query and coin deduction, each with a new AsyncHttpClient and form fields drawn from SdkConfig,
 * LoginManager, DeviceIdentity and Prefs. Init starts at verifyAppInfo, which chains into
 * verifyLogin when LoginManager already holds a login. Payment starts either at preparePay, which
 * queries the balance and lets showPayDialog offer buy or a recharge screen, or at payAsync, which
 * confirms and calls buy at once. One static progress dialog is shared by those steps, and stored
 * login entries in Prefs are removed by logout and, in part, by clearData.
 */
package com.tortetro.sdkcore.auth.logic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tortetro.sdkhttp.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.snail.pay.Payment;
import com.snail.pay.PaymentListener;
import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.entry.ProductInfo;
import com.tortetro.sdkcore.entry.SdkConfig;
import com.tortetro.sdkcore.open.InitCompleteListener;
import com.tortetro.sdkcore.open.MiscCallbackListener;
import com.tortetro.sdkcore.util.DeviceIdentity;
import com.tortetro.sdkcore.util.DeviceInfo;
import com.tortetro.sdkcore.util.Logger2;
import com.tortetro.sdkcore.util.Prefs;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for the SDK server calls. Results never come back as return values: they arrive
 * later through InitCompleteListener, LoginCallbackListener or
 * MiscCallbackListener.finishPayProcess.
 */
public class SdkServerUtil {
	public static final String TAG = "SdkServerUtil";
	
	/**
	 * Shared by the payment steps, one at a time: showProgress dismisses any stored dialog before
	 * storing a new one, and hideProgress dismisses and clears it when a request answers. Being
	 * static, it keeps the Context passed to showProgress reachable until cleared.
	 */
	private static ProgressDialog sProgressDialog = null;

	/**
	 * 检查AppKey是否存在，并做登录鉴权
	 * @param context 上下文环境
	 * @param listener 此环节初始化结束的监听器对象
	 */
	public static void verifyAppInfo(final Context context, final InitCompleteListener listener) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		SdkConfig snailData = SdkConfig.getInstance();
		params.put("nAppId", snailData.getAppId() + "");
		params.put("cAppkey", snailData.getAppKey() + "");
		Logger2.debug("TAG", "init params prepared");
		// The answer reaches listener.onComplete later: 0 when the key check passes and no login
		// is stored, 1 when "val" is not 1, the body cannot be parsed or the request fails; with a
		// stored login, verifyLogin makes the call instead.
		client.get("https://api.app.example/store/platform/sdk/appkey/exist", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);

				Logger2.debug("TAG", "init result is " + new String(responseBody));
				try {
					String response = new String(responseBody, "UTF-8");
					JSONObject json = new JSONObject(response);
					// A missing or non-integer "val" throws JSONException, which the catch turns
					// into onComplete(1), the same as a rejected key.
					int val = json.getInt("val");
					if (val == 1) {
						// Stored before the login check, so it stays set even when the session
						// check that follows wipes the login data.
						Prefs.putBoolean(context, "i_s", true);
						SdkConfig snailData = SdkConfig.getInstance();
						LoginManager dispatcher = LoginManager.getInstance(context);
						boolean islogin = dispatcher.isLoggedIn();
						// verifyLogin reports 0 whether the stored session is kept or cleared, so
						// an expired login does not fail init; it only resets the stored login
						// state.
						if (islogin) { // verify islogin status
							verifyLogin(context, dispatcher.getFullAccount(), dispatcher.getAccountId(), snailData.getAppId(), dispatcher.getToken(),
									listener);
						} else {
							listener.onComplete(0);
						}
					} else {
						listener.onComplete(1);
					}
				} catch (Exception e) {
					Logger2.errorWithThrowable("TAG", e.getMessage(), e);
					listener.onComplete(1);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				// Any request the client reports as failed ends init with 1, like a rejected key.
				Logger2.errorWithThrowable("TAG", error.getMessage(), error);
				listener.onComplete(1);
			}
		});
	}

	/**
	 * 登录接口
	 * @param context 上下文环境
	 * @param account 通行证账号
	 * @param accountId 通行证Uin值
	 * @param appId 应用ID
	 * @param token 会话ID
	 * @param listenerWrapper 登录结果回调监听器对象
	 */
	public static void login(final Context context, String account, String accountId, int appId, String token,
			final LoginCallbackListener listenerWrapper) {
		// Sends the session to the login endpoint; a code 0 answer stores the user's profile in
		// LoginManager and hands control to forwardTo, while every error path shows a toast and
		// ends the listener, if there is one.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("nUserId", accountId);
		params.put("nAppId", appId + ""); // 游戏id
		params.put("cSessionId", token); // 当前会话id
		params.put("cImei", DeviceIdentity.getDeviceUuid(context)); // 设备uuid
		params.put("cIp", DeviceIdentity.getLocalIpAddress()); // 玩家设备ip
		params.put("cLoginType", "1");
		JSONObject sExtend = new JSONObject();
		try {
			String mac = DeviceInfo.getWifiMacAddress(context);
			// A null or empty MAC, or one of 6 characters or fewer, is sent as "" rather than as
			// the raw value.
			if (TextUtils.isEmpty(mac) || mac.length() <= 6) {
				mac = "";
			}
			sExtend.put("cMacAddr", mac);// MAC地址
			sExtend.put("cChannel", Prefs.getString(context, "c_channelid", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The extras travel as one JSON text field, for example {"cMacAddr":"","cChannel":""} when
		// neither MAC nor channel is known.
		params.put("sExtend", sExtend.toString());
		Logger2.debug("TAG", "islogin params prepared");
		client.post("https://api.app.example/store/platform/sdk/login", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				try {
					String response = new String(responseBody, "UTF-8");
					Logger2.debug("TAG", "islogin result received");
					JSONObject json = new JSONObject(response);
					int code = json.getInt("code");
					// All four item fields are read before any save, so a missing one throws into
					// the catch with nothing stored; a missing "item" or "code" does the same.
					if (code == 0) {
						JSONObject item = json.getJSONObject("item");
						LoginManager dispatcher = LoginManager.getInstance(context);
						String uid = item.getString("nUserId");
						String sessionId = item.getString("cIdentity");
						String nickName = item.getString("sNickName");
						String cPhoto = item.getString("cPhoto");
						dispatcher.saveUid(uid);
						dispatcher.saveSessionId(sessionId);
						dispatcher.saveNickName(nickName);
						dispatcher.savePhoto(cPhoto);

						// A nonzero offset holds a start time: the elapsed milliseconds are
						// reported once, e.g. start 1000 and now 4000 report 3000, and the offset
						// is then reset to 0 so later logins skip this.
						if (StatisticsReporter.startTimeOffset != 0) {
							long actTime = System.currentTimeMillis() - StatisticsReporter.startTimeOffset;
							StatisticsReporter.collectLogin(context, actTime, 1);
							Prefs.putLong(context, "login_time", System.currentTimeMillis());
							StatisticsReporter.startTimeOffset = 0;
						}
						// Runs after the saves, so the uid, session id, nickname and photo are
						// already stored when it continues.
						dispatcher.forwardTo();
					} else {
						Toast.makeText(context, "登录验证失败", Toast.LENGTH_SHORT).show();
						// The stored "o_k" flag picks the end overload: the one-argument form when
						// set, the two-argument form with 0 first when not; the catch and
						// onFailure below split the same way.
						if (Prefs.getBoolean(context, "o_k", false)) {
							if (listenerWrapper != null) {
								listenerWrapper.end(code);
							}
						} else {
							if (listenerWrapper != null) {
								listenerWrapper.end(0, code);
							}
						}
					}
				} catch (Exception e) {
					Logger2.errorWithThrowable("TAG", "login error " + e.getMessage(), e);
					// Reached for bad UTF-8, unparsable JSON, missing fields, or an exception
					// thrown from the code 0 path, such as from forwardTo.
					Toast.makeText(context, "登录验证出现异常", Toast.LENGTH_SHORT).show();
					if (Prefs.getBoolean(context, "o_k", false)) {
						if (listenerWrapper != null) {
							listenerWrapper.end(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_VERIFY_FAILED);
						}
					} else {
						if (listenerWrapper != null) {
							listenerWrapper.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_VERIFY_FAILED);
						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				Logger2.errorWithThrowable("TAG", "login error " + error.getMessage(), error);
				Toast.makeText(context, "无法连接验证服务器", Toast.LENGTH_SHORT).show();
				if (Prefs.getBoolean(context, "o_k", false)) {
					if (listenerWrapper != null) {
						listenerWrapper.end(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CONNECT_TO_SERVER_FAILED);
					}
				} else {
					if (listenerWrapper != null) {
						listenerWrapper.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CONNECT_TO_SERVER_FAILED);
					}
				}
			}
		});
	}

	/**
	 * 登出
	 */
	public static void logout(Context context) {
		// The request's handlers only log, and the local removals below run at once without
		// waiting for the answer; the params are built first, before any entry is removed.
		AsyncHttpClient client = new AsyncHttpClient();
		SdkConfig snailData = SdkConfig.getInstance();
		RequestParams params = new RequestParams();
		params.put("nUserId", SdkConfig.getLoginUin(context));
		params.put("nAppId", snailData.getAppId() + "");
		params.put("cIdentity", SdkConfig.getSessionId(context));
		Logger2.debug("TAG", "logout params prepared");
		client.post("https://api.app.example/store/platform/sdk/user/logout", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				Logger2.debug("TAG", "logout result is " + new String(responseBody));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				Logger2.errorWithThrowable("TAG", "logout error is " + error.getMessage(), error);
			}
		});

		// 清除本地保存的登录状态数据
		if (!Prefs.getBoolean(context, "o_k", false)) {
			// The "a_i" entry is kept when "o_k" is set, which is why "o_k" is read here, before
			// its own removal on the next line.
			Prefs.remove(context, "a_i");
		}
		Prefs.remove(context, "o_k");
		Prefs.remove(context, "i_em");
		Prefs.remove(context, "p_n");
		Prefs.remove(context, "a_o");
		Prefs.remove(context, "a_t");
		Prefs.remove(context, "a_r");
		Prefs.remove(context, "t_k");
		Prefs.remove(context, "s_i");
		Prefs.remove(context, "u_d");
	}
	
	/**
	 * 异步支付接口
	 * @param context 上下文环境
	 * @param buyInfo 购买请求结构体
	 */
	public static void payAsync(final Context context, final ProductInfo buyInfo) {
		// The cast drops any fractional part, so a price of 9.9 would be shown as 9.
		int moneyPrice = (int)buyInfo.getProductPrice();
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		// With cancel disabled, back presses and outside taps do nothing, so the dialog closes
		// only through one of its two buttons.
		dialogBuilder.setCancelable(false);
		String message = "您确定花费" + moneyPrice + "牛币来购买此商品？";
		dialogBuilder.setMessage(message);
		int resId = DeviceInfo.getResId(context, "snail_pay_confirm", "string");
		// Confirming skips preparePay's balance query and goes straight to the deduction, with the
		// spinner up until buy's answer hides it.
		dialogBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int resId = DeviceInfo.getResId(context, "snail_paying_tip", "string");
				showProgress(context, resId);
				buy(context, buyInfo);
			}
		});
		resId = DeviceInfo.getResId(context, "snail_pay_cancel", "string");
		dialogBuilder.setNegativeButton(resId, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_CANCEL);
			}
		});
		dialogBuilder.show();
	}

	/**
	 * 准备支付，先查询牛币余额
	 * @param context 上下文环境
	 * @param buyInfo 购买请求参数
	 */
	public static void preparePay(final Context context, final ProductInfo buyInfo) {
		int resId = DeviceInfo.getResId(context, "snail_prepare_pay", "string");
		showProgress(context, resId);
		LoginManager dispatcher = LoginManager.getInstance(context);
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("nUserId", dispatcher.getUid() + "");
		params.put("nAppId", SdkConfig.getInstance().getAppId() + "");
		params.put("cIdentity", SdkConfig.getSessionId(context));
		Logger2.debug("TAG", "balance params prepared");
		httpClient.get("https://api.app.example/store/platform/sdk/user/balance", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Hidden before any branch, so every outcome, including a parse error, closes the
				// spinner before a dialog or callback follows.
				hideProgress();
				try {
					String response = new String(responseBody, "UTF-8");
					Logger2.debug("TAG", "query balance result is " + response);
					JSONObject object = new JSONObject(response);
					int code = object.getInt("code");
					// Code 0 puts the balance in "val"; the expired-session code first drops the
					// stored session via clearData, and then it and any other code are passed to
					// finishPayProcess unchanged.
					if (code == 0) {
						int moneyBalance = object.getInt("val");
						showPayDialog(context, moneyBalance, buyInfo);
					} else if (code == SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SESSION_OUTOFDATE) {
						clearData(context);
						MiscCallbackListener.finishPayProcess(code);
					} else {
						MiscCallbackListener.finishPayProcess(code);
					}
				} catch (Exception e) {
					Logger2.errorWithThrowable("TAG", "query balance error is " + e.getMessage(), e);
					// Bad UTF-8, unparsable JSON, or a missing "code" or "val" is reported as a
					// server response error.
					MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				hideProgress();
				Logger2.errorWithThrowable("TAG", "query balance error is " + error.getMessage(), error);
				MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CONNECT_TO_SERVER_FAILED);
			}
		});
	}

	/**
	 * 显示支付对话框：如果余额不足，显示充值对话框；如果余额充足，显示是否支付对话框
	 * @param context 上下文环境
	 * @param moneyBalance 牛币余额
	 * @param buyInfo 购买请求参数
	 */
	private static void showPayDialog(final Context context, int moneyBalance, final ProductInfo buyInfo) {
		int moneyPrice = (int)buyInfo.getProductPrice();
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setCancelable(false);
		StringBuilder message = new StringBuilder();
		message.append("您还剩余牛币").append(moneyBalance);
		message.append("个，是否要花费").append(moneyPrice).append("个购买？");
		dialogBuilder.setMessage(message);
		int resId = DeviceInfo.getResId(context, "snail_pay_cancel", "string");
		dialogBuilder.setNegativeButton(resId, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_CANCEL);
			}
		});
		
		// An equal balance is enough: balance 10 with price 10 offers confirm, balance 9 offers
		// recharge; both keep the cancel button set above.
		if (moneyBalance >= moneyPrice) {
			resId = DeviceInfo.getResId(context, "snail_pay_confirm", "string");
			dialogBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					int resId = DeviceInfo.getResId(context, "snail_paying_tip", "string");
					showProgress(context, resId);
					buy(context, buyInfo);
				}
			});
		} else {
			resId = DeviceInfo.getResId(context, "snail_pay_recharge", "string");
			dialogBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						// No order exists at this step, so cOrderId is empty, and unlike the
						// recharge offered on code 5112 in buy, no leastCharge is passed.
						JSONObject object = new JSONObject();
						object.put("nAppId", SdkConfig.getInstance().getAppId() + "");
						object.put("cOrderId", "");
						String extend = object.toString();
						Logger2.debug("TAG", "extend value is " + extend);
						Intent intent = new Intent(context, Payment.class);
						Bundle bundle = new Bundle();
						bundle.putString("gameid", "36");
						bundle.putString("account", LoginManager.getInstance(context).getFullAccount());
						bundle.putString("extraChecking", extend);
						intent.putExtras(bundle);
						Uri data = Uri.parse("snailpay");
						intent.setData(data);
						// Registered before the screen opens; whatever code the payment screen
						// reports, the caller is told PAY_CLOSED, and nothing is reported when the
						// screen is merely launched.
						PaymentListener.setOnFinishListener(new PaymentListener.OnFinishListener() {
							
							@Override
							public void finishPayProcess(int code) {
								Logger2.debug("TAG", "pay closed");
								MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_CLOSED);
							}
						});
						context.startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
						MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
					}
				}
			});
		}
		dialogBuilder.show();
	}

	/**
	 * 支付：扣除牛币，如果余额不足，提示充值并调用支付插件
	 * @param context 上下文环境
	 * @param buyInfo 购买请求参数
	 */
	private static void buy(final Context context, final ProductInfo buyInfo) {
		
		// Posts the deduction order; every field is sent as a string and both prices are truncated
		// to int, e.g. original 12.5 and price 10.0 go out as "12" and "10".
		AsyncHttpClient client = new AsyncHttpClient();
		LoginManager dispatcher = LoginManager.getInstance(context);
		RequestParams params = new RequestParams();
		params.put("nUserId", "" + dispatcher.getUid());
		params.put("cOrderNum", "" + buyInfo.getSerial());
		params.put("cImei", "" + DeviceIdentity.getDeviceUuid(context));
		params.put("iMerchantId", "1");
		params.put("nAppId", "" + SdkConfig.getInstance().getAppId());
		params.put("sAppName", "2");
		params.put("iGoodId", "" + buyInfo.getProductId());
		params.put("sGoodName", "" + buyInfo.getProductName());
		params.put("iGoodNum", "" + buyInfo.getCount());
		params.put("iOriginalMoney", "" + (int)buyInfo.getProductOriginalPrice());
		params.put("iOrderMoney", "" + (int)buyInfo.getProductPrice());
		params.put("sOrderDesc", "" + buyInfo.getPayDescription());
		params.put("cTest", "0");
		params.put("cIdentity", SdkConfig.getSessionId(context));
		params.put("cClientVersion", DeviceInfo.getAppVersionName(context));
		params.put("cOs", "0");
		String deviceId = DeviceIdentity.getImeiOrMacAddress(context);
		params.put("cDevice", deviceId); // 客户端
		Logger2.debug("TAG", "buy params prepared");
		client.post("https://api.app.example/store/platform/sdk/user/deduct", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				// Hidden before parsing, so the spinner is gone before any result dialog or
				// callback.
				hideProgress();
				try {
					String response = new String(responseBody, "UTF-8");
					Logger2.debug("TAG", "buy result is " + response);
					JSONObject jsonObject = new JSONObject(response);
					int code = jsonObject.getInt("code");
					if (code == 0) {
						MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_SUCCESS);
					} else if (jsonObject.getInt("code") == 5112) { // val提示框
						String val = jsonObject.getString("val");
						JSONObject object = new JSONObject(val);
						// 需要充值金额对应牛币
						int iDiffCurrency = object.getInt("iDiffCurrency");
						String cOrderId = object.getString("cOrderId");
						// 余额对应牛币
						final int iCurrency = object.getInt("iCurrency");
						AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
						dialogBuilder.setCancelable(false);
						// For example, iCurrency 30 and iDiffCurrency 20 produce
						// "您拥有30牛币，还差20牛币，是否进行充值？".
						String message = "您拥有" + iCurrency + "牛币，还差" + iDiffCurrency + "牛币，是否进行充值？";
						dialogBuilder.setMessage(message);
						int resId = DeviceInfo.getResId(context, "snail_pay_recharge", "string");
						// Final copies let the click listener below capture these values.
						final int diffCurrency = iDiffCurrency;
						final String finalOrderId = cOrderId;
						dialogBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									JSONObject object = new JSONObject();
									object.put("nAppId", SdkConfig.getInstance().getAppId() + "");
									// Unlike the recharge in showPayDialog, this passes the
									// server's order id, and the shortfall as leastCharge, to the
									// payment screen.
									object.put("cOrderId", finalOrderId);
									String extend = object.toString();
									Logger2.debug("TAG", "extend value is " + extend);
									Intent intent = new Intent(context, Payment.class);
									Bundle bundle = new Bundle();
									bundle.putString("gameid", "36");
									bundle.putString("account", LoginManager.getInstance(context).getFullAccount());
									bundle.putInt("leastCharge", diffCurrency);
									bundle.putString("extraChecking", extend);
									intent.putExtras(bundle);
									Uri data = Uri.parse("snailpay");
									intent.setData(data);
									PaymentListener.setOnFinishListener(new PaymentListener.OnFinishListener() {
										
										@Override
										public void finishPayProcess(int code) {
											Logger2.debug("TAG", "pay closed");
											MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_CLOSED);
										}
									});
									context.startActivity(intent);
									// Sent right after launching, so the caller first hears
									// PAY_REQUEST_SUBMITTED and may later get PAY_CLOSED from the
									// listener above when the payment screen finishes.
									MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_REQUEST_SUBMITTED);
								} catch (JSONException e) {
									e.printStackTrace();
									MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
								}
							}
						});
						resId = DeviceInfo.getResId(context, "snail_pay_cancel", "string");
						dialogBuilder.setNegativeButton(resId, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_CANCEL);
							}
						});
						dialogBuilder.show();
					} else if (jsonObject.getInt("code") == SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SESSION_OUTOFDATE) {
						clearData(context);
						MiscCallbackListener.finishPayProcess(code);
					} else {
						MiscCallbackListener.finishPayProcess(code);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse failure, including bad JSON inside the 5112 "val", ends the
					// payment as a server response error.
					MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				Logger2.errorWithThrowable("TAG", error.getMessage(), error);
				// The spinner is hidden on failure too, before the connect error is reported.
				hideProgress();
				MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CONNECT_TO_SERVER_FAILED);
			}
		});
	}
	
	private static void showProgress(Context context, int msg) {
		// Any stored dialog is dismissed first, so the static field never loses track of a visible
		// one.
		hideProgress();
		
		// Built non-cancelable, then made cancelable, so a back press cancels it and PAY_CANCEL is
		// reported; the request in flight is not stopped.
		sProgressDialog = ProgressDialog.show(context, "", context.getText(msg), true, false);
		sProgressDialog.setCancelable(true);
		sProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling does not clear the field; the next hideProgress dismisses the already
				// closed dialog and clears it then.
				MiscCallbackListener.finishPayProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_PAY_CANCEL);
			}
		});
	}
	
	private static void hideProgress() {
		// Does nothing when no dialog is stored; clearing the field drops the reference to the
		// dialog and its Context.
		if (sProgressDialog != null) {
			sProgressDialog.dismiss();
			sProgressDialog = null;
		}
	}

	/**
	 * 验证账号状态
	 * @param context 上下文环境
	 * @param verifyListener 验证结果回调监听器对象
	 */
	public static void verifyLogin(final Context context, String account, String accountId, int appId, String token,
			final InitCompleteListener verifyListener) {
		AsyncHttpClient client = new AsyncHttpClient();
		SdkConfig snailData = SdkConfig.getInstance();
		RequestParams params = new RequestParams();
		params.put("nUserId", SdkConfig.getLoginUin(context));
		params.put("nAppId", snailData.getAppId() + "");
		params.put("cSessionId", SdkConfig.getSessionId(context));
		Logger2.debug("TAG", "verify login params prepared");
		// Posts the stored uin, app id and session id to the online endpoint to see whether the
		// session is still live.
		client.post("https://api.app.example/store/platform/sdk/online", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				try {
					String response = new String(responseBody, "UTF-8");
					Logger2.debug("TAG", "verify login result received");
					JSONObject json = new JSONObject(response);
					int code = json.getInt("code");
					// Code 0 returns a session id in "val" that replaces the stored one; any other
					// code, or an unreadable body, wipes the login data via clearData.
					if (code == 0) {
						String sessionId = json.getString("val");
						LoginManager.getInstance(context).saveSessionId(sessionId);
						Logger2.debug("TAG", "app is already logined. go ahead.");
					} else {
						clearData(context);
					}
				} catch (Exception e) {
					Logger2.errorWithThrowable("TAG", e.getMessage(), e);
					clearData(context);
				} finally {
					// In finally, so init continues with 0 from this path whether the session was
					// kept or wiped.
					verifyListener.onComplete(0);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				Logger2.errorWithThrowable("TAG", error.getMessage(), error);
				clearData(context);
				// A failed request also wipes the login data but still lets init finish with 0.
				verifyListener.onComplete(0);
			}
		});
	}
	
	/**
	 * 清除本地缓存的数据
	 * @param context 上下文环境
	 */
	private static void clearData(Context context) {
		// A narrower wipe than logout: "a_i", "i_em", "a_o", "a_t" and "a_r" stay, and only the
		// five entries below go.
		Logger2.debug("TAG", "verify login status failed. clear data");
		Prefs.remove(context, "o_k");
		Prefs.remove(context, "p_n");
		Prefs.remove(context, "t_k");
		Prefs.remove(context, "s_i");
		Prefs.remove(context, "u_d");
	}

}
