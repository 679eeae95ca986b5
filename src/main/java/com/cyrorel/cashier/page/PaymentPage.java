/*
 * An invisible dialog page that starts a third-party payment for the order in DataCache and
 * reports the outcome. onCreate picks a flow from paymentParams.platformid. Id 2002 runs the
 * Alipay SDK on a worker thread and gets its result through mHandler. Ids 2003 and 2013 send a
 * WeChat PayReq, id 2005 starts UnionPay and reads its result in onActivityResult, and any other
 * id just finishes the activity. Each flow reads its order data from the JSON in
 * DataCache.orderPaymentParams, and the Alipay and UnionPay results go to DataCache before
 * PaymentResultPage opens.
 */
package com.cyrorel.cashier.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.alipay.PayResult;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ImportParams;
import com.cyrorel.cashier.utils.PermissionRequest;
import com.cyrorel.os.DialogPage;
import com.cyrorel.utils.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

public class PaymentPage extends DialogPage {
	private static final String CURRENT_PAGE_NAME = PaymentPage.class
			.getSimpleName();

	/**
	 * The Alipay order string from orderPaymentParams. alipayApp sets it and payRunnable reads it
	 * on payThread.
	 */
	String source = null;

	/**
	 * Kept from onCreate so onActivityResult can tell which flow produced the result.
	 */
	private String platformId;
	private PermissionRequest permissionRequest;

	@Override
	public View onCreateView() {
		RelativeLayout layout = new RelativeLayout(getContext());
		return layout;
	}

	/**
	 * A 0 by 0 layout keeps the page's own view from taking any screen space.
	 */
	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return new ViewGroup.LayoutParams(0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		platformId = DataCache.getInstance().importParams.paymentParams.platformid;
		if (platformId.equals("2002")) {
			alipayApp();
		} else if (platformId.equals("2003")
                || platformId.equals("2013")) {
			wxpayApp();
		} else if (platformId.equals("2005")) {
			upompApp();
		} else {
			getActivity().finish();
		}

	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode,
                                 final Intent data) {
        int ret = 0;
        String retstring = "";
		// Only the UnionPay flow expects an activity result. For other ids, or when no extras come
		// back, nothing is recorded and the page stays open.
		if (platformId.equals("2005")) {
			if (data != null && data.getExtras() != null) {
				String str = data.getExtras().getString("pay_result");
				// resultCode becomes 1 only for success. Fail and cancel keep 0 with their own
				// message, and any other value keeps 0 with an empty message.
				if (str.equalsIgnoreCase("success")) {
					ret = 1;
					retstring = "支付成功";
				} else if (str.equalsIgnoreCase("fail")) {
					retstring = "支付失败";
				} else if (str.equalsIgnoreCase("cancel")) {
					retstring = "支付取消";
				}
				DataCache.getInstance().resultCode = ret;
				DataCache.getInstance().resultMessage = retstring;
				ImportParams params = DataCache.getInstance().importParams;
				if (params.paymentCallback != null) {
					DataCache.getInstance().importParams.paymentCallback = params.paymentCallback;
				}
				getActivity().finish();
				BillingActivity.startPage(PaymentResultPage.class);
			}
		}
	}

	/**
	 * A no-arg Handler binds to the Looper of the thread that creates the page, so the Toasts and
	 * activity calls below run there rather than on payThread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();
			String resultMemo = payResult.getMemo();
			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
				DataCache.getInstance().resultCode = 1;
				DataCache.getInstance().resultMessage = "支付成功";
			} else {
				Toast.makeText(getContext(), resultMemo, Toast.LENGTH_SHORT).show();
				DataCache.getInstance().resultCode = 0;
				DataCache.getInstance().resultMessage = resultMemo;
			}

			ImportParams params = DataCache.getInstance().importParams;
			if (params.paymentCallback != null) {
				DataCache.getInstance().importParams.paymentCallback = params.paymentCallback;
			}

			getActivity().finish();

			BillingActivity.startPage(PaymentResultPage.class);
		};
	};

	public void alipayApp() {
		try {
			// Checking the class first turns a missing Alipay SDK into a Toast and a finished
			// activity instead of a crash at new PayTask.
			Class.forName("com.alipay.sdk.app.PayTask");
		} catch (Exception e) {
			e.printStackTrace();
			getActivity().finish();
			Toast.makeText(getContext(), "支付宝Library工程没有导入", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		try {
			JSONObject json = new JSONObject(DataCache.getInstance().orderPaymentParams);
			source = json.getString("source");
		} catch (Exception e) {
			e.printStackTrace();
			getActivity().finish();
		}

		// A missing source, whether the JSON failed to parse or lacked the key, ends the page
		// without paying.
		if (TextUtils.isEmpty(source)) {
			getActivity().finish();
			return;
		}

		// pay(source, true) runs on payThread. Its raw result string is posted to mHandler, which
		// parses it with PayResult.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(getActivity());
				String result = alipay.pay(source, true);
				alipay.getVersion();
				Message msg = new Message();
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void upompApp() {
		boolean hasImportUnionpayLibrary = true;
		try {
			Class.forName("com.unionpay.UPPayAssistEx");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			hasImportUnionpayLibrary = false;
			Toast.makeText(getContext(), "银联Library工程没有导入", Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}
		if (!hasImportUnionpayLibrary) {
			return;
		}

		String upompTN = null;
		try {
			JSONObject json = new JSONObject(DataCache.getInstance().orderPaymentParams);
			upompTN = json.getString("unionMobilePayImprestSubmit");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(upompTN)) {
			getActivity().finish();
			return;
		}

		String serialNum = "";
		try {
			// upompTN holds key=value parts joined by &. The first part that starts with tn gives
			// the serial number after its first three characters; e.g. a=1&tn=123&b=2 gives 123.
			// If no part matches, serialNum stays empty and is still passed on.
			String[] pamars = upompTN.split("&");
			String tn = "tn";
			for (String param : pamars) {
				if (param.startsWith(tn)) {
					// 跳过 "tn="
					serialNum = param.substring(3, param.length());
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			getActivity().finish();
			return;
		}

		// Only the last argument differs: 01 when isYLSandbox is set, 00 otherwise.
		boolean isSandbox = DataCache.getInstance().isYLSandbox;
		if (isSandbox) {
			UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null,
					null, serialNum, "01");
		} else {
			UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null,
					null, serialNum, "00");
		}
	}

	public void wxpayApp() {
		try {
			Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getContext(), "微信支付工程没有导入", Toast.LENGTH_SHORT).show();
			getActivity().finish();
			return;
		}

		// packageValue is fixed to Sign=WXPay. Every other PayReq field is copied from the
		// orderPaymentParams key of the same name in lowercase.
		PayReq req = new PayReq();
		String orderPaymentParams = DataCache.getInstance().orderPaymentParams;
		JSONObject json;
		try {
			json = new JSONObject(orderPaymentParams);
			req.appId = json.getString("appid");
			req.partnerId = json.getString("partnerid");
			req.prepayId = json.getString("prepayid");
			req.nonceStr = json.getString("noncestr");
			req.timeStamp = json.getString("timestamp");
			req.packageValue = "Sign=WXPay";
			req.sign = json.getString("sign");
		} catch (Exception e) {
			e.printStackTrace();
			getActivity().finish();
		}
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), req.appId);
		// 将该app注册到微信
		msgApi.registerApp(req.appId);
		// 微信安装情况
		boolean wxInstall = msgApi.isWXAppInstalled();
		// If WeChat is not installed, or its version lacks the pay API, the user goes through
		// otherPay instead of sending the request.
		if (!wxInstall) {
			Toast.makeText(getContext(), "您尚未安装微信，请安装后再试", Toast.LENGTH_SHORT).show();
			otherPay();
			return;
		}
		// 微信的支付接口
		boolean wxpaySupport = msgApi.isWXAppSupportAPI();
		if (!wxpaySupport) {
			Toast.makeText(getContext(), "您的微信版本过低，请升级微信后再试", Toast.LENGTH_SHORT).show();
			otherPay();
			return;
		}

		msgApi.sendReq(req);
		// The page finishes right after sending and writes nothing to DataCache for this flow.
		getActivity().finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionRequest.onResponse(requestCode, permissions, grantResults);
	}

	/**
	 * Closes this page and logs the paymentParams, platformList and callback held in DataCache. It
	 * then passes the same three values to BillingService.showPaymentState.
	 */
	public void otherPay() {
		getActivity().finish();
		String LOG_FORMAT = CURRENT_PAGE_NAME + ".showPaymentState(";
		LOG_FORMAT += ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n";
		LOG_FORMAT += ",platformList=" + DataCache.getInstance().platformList + ",\n";
		LOG_FORMAT += ",Callback=" + DataCache.getInstance().showPaymentStateCallback + ")";
		LogUtil.d("@CyroRel", LOG_FORMAT);
		BillingService.showPaymentState(getContext(), DataCache.getInstance().importParams.paymentParams, DataCache.getInstance().platformList, DataCache.getInstance().showPaymentStateCallback);
    }
}
