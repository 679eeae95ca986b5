/*
 * Runs the network requests and starts the payment channels for the pay screens through one lazily
 * created instance. getPlatforms loads and filters the channel list and stores it in
 * RechargeDataCache. toPay checks its inputs and routes the payment id to an Alipay, UnionPay,
 * WeChat or QQ handler, each reporting back through the listener. The Alipay path is asynchronous:
 * it runs on a worker thread and hands its result to a static Handler. That Handler reads the
 * listener and context saved in static fields, so a later call replaces what an earlier one
 * stored.
 */
package com.snail.pay.sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.common.util.lang.text.StringChecker;
import com.qqpay.api.QqPayHelper;
import com.snail.pay.sdk.core.alipay.PayResult;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.entry.Platforms;
import com.snail.pay.sdk.core.session.PlatformsSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.http.SnailHttpClient;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayService {

	private static String TAG = SnailPayUtil.getLogTag(PayService.class);

	private static SnailHttpClient httpClient = new SnailHttpClient();

	private static OnPlatformPayFinshListener onPlatformPayFinshListener;

	private static PayService instance;

	/**
	 * Replaced on every getInstance call; the Alipay result handler shows its toasts with
	 * whichever context was passed last.
	 */
	private static Context contextPayService;

	private PayService() {
	}

	public static PayService getInstance(Context context) {
		contextPayService = context;
		if (instance == null) {
			instance = new PayService();
		}
		return instance;
	}

	/**
	 * 获取支付方式
	 * 
	 * @param context
	 * @param requestListener
	 */
	public void getPlatforms(final Context context, final OnRequestListener<Platforms> requestListener) {
		PlatformsSession platformSession = new PlatformsSession(new OnFinishListener<Platforms>() {
			@Override
			public void notifyUIRefresh(Platforms data) {
				if (data != null) {
					LogUtil.i(TAG, data.getMessage());
				}
				List<Platform> platformList = new ArrayList<Platform>();
				List<String> idList = new ArrayList<String>();
				if (data != null && data.getPayStates() != null) {
					for (int i = 0; i < data.getPayStates().size(); i++) {
						// Ids 196 and 224, the WeChat and QQ routes in toPay, are dropped unless
						// the host package is one of two named packages and the build is not the
						// game SDK. All other channels are kept.
						if ((data.getPayStates().get(i).getPlatformId() != 196
								&& data.getPayStates().get(i).getPlatformId() != 224) || ((context
										.getPackageName().equals("com.tortetro.paydemo")
										|| context.getPackageName().equals("com.tortetro.cjg")) && !SnailPayUtil.isGameSDK())) {
							platformList.add(data.getPayStates().get(i));
							// Collects the ids of kept channels whose direct-payment flag is
							// contained in "1"; they are joined by parseIds into onUserPayPlatId.
							if (("1").contains(data.getPayStates().get(i).getcDirectPayment())) {
								idList.add(String.valueOf(data.getPayStates().get(i).getPlatformId()));
							}
						}
					}

					data.setPayStates(platformList);

					RechargeDataCache.getInstance().platforms = platformList;
					RechargeDataCache.getInstance().onUserPayPlatId = parseIds(idList);
				}
				// A response that parses but leaves no usable channel is reported through
				// onFailed, the same as a request error.
				if (platformList.size() <= 0) {
					notifyShowError("获取充值方式失败");
					return;
				}

				requestListener.onSuccess(data);
			}

			@Override
			public void notifyShowError(String content) {
				requestListener.onFailed(content);
			}

		});

		if (SnailPayUtil.isStoreSDK()) {
			platformSession.setShowProgress(false);
		}
		getRequest(context, platformSession);
	}

	/**
	 * Joins ids with '|', for example ["200", "446"] gives "200|446"; an empty list gives "".
	 */
	public String parseIds(List<String> idList) {
		String value = "";
		for (int i = 0; i < idList.size(); i++) {
			if (i == 0) {
				value = idList.get(0);
			} else {
				value += "|" + idList.get(i);
			}
		}
		return value;
	}

	/**
	 * 支付接口
	 * 
	 * @param activity
	 * @param paymentId
	 * @param param
	 * @param listener
	 */
	public void toPay(final Activity activity, final int paymentId, String param,
			OnPlatformPayFinshListener listener) {

		if (listener == null) {
			AlertUtil.show(activity, "请指定回调方法.");
			return;
		}

		if (param == null) {
			listener.onPayFailed("paymentParams error.");
			return;
		}

		if (SnailPayUtil.platformDisabled(paymentId)) {
			listener.onPayFailed("支付渠道已下架,请选择其它充值方式进行支付.");
			return;
		}

		// The waiting dialog is shown for every channel; only the Alipay branch hides it here.
		AlertUtil.showProgress(activity, "等待完成支付....");

		// Keeps the listener in the shared recharge cache so code that receives a result outside
		// this call can still reach it.
		RechargeDataCache.getInstance().paymentParams.finshListener = listener;

		// 支付宝
		if (param != null && (paymentId == 200 && (param != null))) {
			AlertUtil.hideProgress();
			AliPayForApp(activity, param, listener);
		} // 银联
		else if (param != null && paymentId == 446 && (param != null)) {
			UPOMP(activity, param, listener);
		} // 微信
		else if (param != null && paymentId == 196 && (param != null)) {
			WECHAT(activity, param, listener);
		} // QQ
		else if (param != null && paymentId == 224 && (param != null)) {
			QQ_PAY(activity, param, listener);
		} // 其他
		else {
			listener.onPayFailed("渠道还未接入.");
		}
	}

	public <T extends BaseEntry> void postRequest(final Context context, BaseSession<T> session) {
		httpClient.post(context, session);
	}

	public <T extends BaseEntry> void getRequest(final Context context, BaseSession<T> session) {
		httpClient.get(context, session);
	}

	public interface OnRequestListener<E> {
		void onSuccess(E data);

		void onFailed(String message);
	}

	// =====================================下面是支付信息处理=========================================

	private static void AliPayForApp(final Activity activity, final String source,
			OnPlatformPayFinshListener onPlatformPayFinshListener) {

		// Saved statically because mHandler, not this method, delivers the Alipay result.
		PayService.onPlatformPayFinshListener = onPlatformPayFinshListener;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				// PayTask.pay blocks until the user finishes, so it runs on a new thread and the
				// result is posted to mHandler.
				String result = alipay.pay(source, true);

				Message msg = new Message();
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private static void UPOMP(final Activity activity, final String param,
			final OnPlatformPayFinshListener onPlatformPayFinshListener) {
		try {
			LogUtil.i(TAG, String.format("正在使用  %s 支付...", "银联 "));

			String tn = SnailPayUtil.getTn(param);

			// An empty transaction number from the parameters fails at once instead of opening the
			// UnionPay screen.
			if (!StringChecker.isEmpty(tn)) {
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, "00");
			} else {
				if (onPlatformPayFinshListener != null) {
					onPlatformPayFinshListener.onPayFailed("请求参数错误，请重试");
				}
			}

		} catch (Exception ex) {
			if (onPlatformPayFinshListener != null) {
				onPlatformPayFinshListener.onPayFailed(ex.getMessage());
			}
		}
	}

	private static void WECHAT(final Context context, final String paymentParams,
			final OnPlatformPayFinshListener onPlatformPayFinshListener) {
		try {
			LogUtil.i(TAG, String.format("正在使用  %s 支付...", "微信"));
			String[] weChatKeys = { "appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign", "appid" };
			JSONObject orderIdPayKey = new JSONObject(paymentParams);
			// Fails with the name of the first missing key before any field is read.
			String checkResult = checkParamIsOk(weChatKeys, orderIdPayKey);
			if (checkResult != null) {
				onPlatformPayFinshListener.onPayFailed(checkResult);
				return;
			}
			PayReq req = new PayReq();
			req.appId = orderIdPayKey.getString("appid");
			req.partnerId = orderIdPayKey.getString("partnerid");
			req.prepayId = orderIdPayKey.getString("prepayid");
			req.nonceStr = orderIdPayKey.getString("noncestr");
			req.timeStamp = orderIdPayKey.getString("timestamp");
			req.packageValue = "Sign=WXPay";
			req.sign = orderIdPayKey.getString("sign");
			LogUtil.d(TAG, "调起支付的package串：" + req.packageValue);

			IWXAPI api = WXAPIFactory.createWXAPI(context, orderIdPayKey.getString("appid"));
			api.registerApp(orderIdPayKey.getString("appid"));
			if (!api.isWXAppInstalled()) {
				if (onPlatformPayFinshListener != null) {
					onPlatformPayFinshListener.onPayFailed("您尚未安装微信，请安装后再试");
				}
			} else if (!api.isWXAppSupportAPI()) {
				if (onPlatformPayFinshListener != null) {
					onPlatformPayFinshListener.onPayFailed("您的微信版本过低，请升级微信后再试");
				}
			} else {
				api.sendReq(req);
				// Set only once the request has been handed to WeChat; the install and version
				// failures leave it unchanged.
				RechargeDataCache.getInstance().isLocalWXPay = true;
			}
		} catch (Exception ex) {
			if (onPlatformPayFinshListener != null) {
				onPlatformPayFinshListener.onPayFailed(ex.getMessage());
			}
		}
	}

	private static void QQ_PAY(final Context context, final String paymentParams,
			final OnPlatformPayFinshListener onPlatformPayFinshListener) {
		try {
			LogUtil.i(TAG, String.format("正在使用  %s 支付...", "手机QQ"));
			JSONObject orderIdPayKey = new JSONObject(paymentParams);

			String tokenId = null;
			if (orderIdPayKey.has("tokenId")) {
				tokenId = orderIdPayKey.getString("tokenId");
			}

			// 校验tokenId参数
			if (tokenId == null || tokenId.length() < 32) {
				onPlatformPayFinshListener.onPayFailed("参数不合法，请重新下单");
				return;
			}

			// 判断是否安装QQ或版本是否支持
			if (QqPayHelper.isQqPaySupported(context.getApplicationContext())) {
				String version = QqPayHelper.getQqVersion(context.getApplicationContext());
				// QQ 4.2 on API levels below 12, and any 5.1 release, are refused with a failure
				// callback instead of being started.
				if ((version != null && version.startsWith("4.2") && Build.VERSION.SDK_INT < 12)
						|| (version.startsWith("5.1"))) {
					if (onPlatformPayFinshListener != null) {
						onPlatformPayFinshListener.onPayFailed("很抱歉，当前手机QQ版本在此Android版本上不支持支付调用。");
					}
					return;
				} else {
					QqPayHelper.startPay(context.getApplicationContext(), tokenId);
				}
			} else {
				if (onPlatformPayFinshListener != null) {
					onPlatformPayFinshListener.onPayFailed("很抱歉，当前手机未安装QQ或版本不支持。");
				}
			}

		} catch (Exception ex) {
			if (onPlatformPayFinshListener != null) {
				onPlatformPayFinshListener.onPayFailed(ex.getMessage());
			}
		}
	}

	/**
	 * Returns null when every key is present, otherwise a message naming the first missing key; a
	 * null object gives the generic invalid-parameter message.
	 */
	private static String checkParamIsOk(String[] keys, JSONObject object) {
		if (object != null) {
			for (String key : keys) {
				if (!object.has(key)) {
					return String.format("参数中不存在 %s", key);
				}
			}
		} else {
			return "参数不合法，请重新下单";
		}
		return null;
	}

	// =====================================下面是支付宝支付=========================================

	@SuppressLint("HandlerLeak")
	private static Handler mHandler = new Handler() {
		// Runs on the handler's thread, not on the worker that called PayTask. It reads the static
		// listener and context stored by the last AliPayForApp and getInstance calls.
		public void handleMessage(Message msg) {

			PayResult payResult = new PayResult((String) msg.obj);

			String resultInfo = payResult.getResult();// 同步返回需要验证的信息
			String memo = payResult.getMemo();// 错误信息，用于日志记录或显示

			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				if (TextUtils.isEmpty(resultInfo)) {
					resultInfo = "没有返回结果.";
				}
				if (TextUtils.isEmpty(memo)) {
					memo = "未完成支付.";
				}
				LogUtil.i(TAG, String.format("支付宝 —— 支付结果: %s", resultInfo, memo));

				// 回调方法
				if (onPlatformPayFinshListener != null) {
					// A success always reports 1 with the memo, or with a placeholder when the
					// memo is empty.
					onPlatformPayFinshListener.onPaySuccess(1, memo);
				}
				Toast.makeText(contextPayService, "支付成功", Toast.LENGTH_SHORT).show();
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果还在等待确认
				if (TextUtils.isEmpty(resultInfo)) {
					resultInfo = "没有返回结果.";
				}
				if (TextUtils.isEmpty(memo)) {
					memo = "未完成支付.";
				}

				LogUtil.i(TAG, String.format("支付宝 —— 支付结果: %s", resultInfo, memo));
				// 回调方法
				if (onPlatformPayFinshListener != null) {
					onPlatformPayFinshListener.onPayFailed(memo);
				}

				// Every status other than 9000 reaches the listener as a failure; 8000 only
				// changes the toast text to "confirming".
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(contextPayService, "支付结果确认中", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(contextPayService, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
	};
}
