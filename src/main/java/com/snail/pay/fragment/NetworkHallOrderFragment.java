/*
 * Shows the order summary held in DataCache. When Pay is tapped, it starts the payment SDK chosen
 * by paymentParams.platformId and feeds it paymentParams.extra. Ids 200, 198, 196, 197 and 224 map
 * to PayTask, PluginHelper, a WXAPI request, UmpayActivity and QqPayHelper; any other id only
 * shows a toast. onStart caches the host activity and registers a PayResultReceiver for
 * PAY_RESULT_RECEIVER, which onDestroy unregisters. UmpayActivity answers through
 * onActivityResult, which repackages its result as a PAY_RESULT_RECEIVER broadcast.
 */
package com.snail.pay.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.pay.PayTask;
import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.util.util.ResUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umpay.creditcard.android.UmpayActivity;
import com.unionpay.upomp.lthj.util.PluginHelper;

import org.json.JSONObject;

public class NetworkHallOrderFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Action used both for the receiver's filter and for the broadcast built in onActivityResult,
	 * so the UmpayActivity result reaches the same receiver.
	 */
	public static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";
	private TextView titleText;
	private View backButton;
	private TextView orderIdText;
	private TextView productNameText;
	private TextView accountText;
	private TextView areaNameText;
	private TextView moneyText;
	private TextView priceText;
	public View buttonPay;
	/**
	 * Set in onStart; onClick and onDestroy use it, so they depend on onStart having run first.
	 */
	BaseFragmentActivity activity;

	/**
	 * Created and registered once in onStart; the null check stops a second registration when the
	 * fragment starts again.
	 */
	private PayResultReceiver resultReceiver;
	private IntentFilter resultFilter;

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			activity.onBackPressed();
		} else if (v.equals(buttonPay)) {
			// Any exception, such as a missing JSON key in extra, is printed, and the tap does
			// nothing further.
			try {
				DataCache data = DataCache.getInstance();
				int platformId = data.paymentParams.platformId;
				if(platformId == 200) {
					// For 200, extra is the whole order string handed to PayTask.
					String orderInfo = data.paymentParams.extra;
					PayTask alipay = new PayTask(activity, new PayTaskCallback(this));
					alipay.pay(orderInfo);
				} else if(platformId == 198) {
					// For 198, extra is passed as bytes under the xml key, with test set to false.
					byte[] xml = data.paymentParams.extra.getBytes();
					Bundle bundle = new Bundle();
					bundle.putByteArray("xml", xml);
					bundle.putString("action_cmd", "cmd_pay_plugin");
					bundle.putBoolean("test", false);
					PluginHelper.LaunchPlugin(activity, new PluginCallback(this), bundle);
				} else if(platformId == 196) {
					
					// For 196, extra is a JSON object whose appid, partnerid, prepayid, noncestr,
					// timestamp and sign fill the PayReq; the package value is fixed.
					JSONObject json = new JSONObject(data.paymentParams.extra);
					WXAPIFactory.createWXAPI(activity, json.getString("appid"));
					PayReq req = new PayReq();
					req.appId = json.getString("appid");
					req.partnerId = json.getString("partnerid");
					req.prepayId = json.getString("prepayid");
					req.nonceStr = json.getString("noncestr");
					req.timeStamp = json.getString("timestamp");
					req.packageValue = "Sign=WXPay";
					req.sign = json.getString("sign");
					Log.i("d", "调起支付的package串：" + req.packageValue);
					IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, json.getString("appid"));
					msgApi.registerApp(json.getString("appid"));
					// The request is sent only when the app is installed and supports the API;
					// otherwise a toast says why.
					if(!msgApi.isWXAppInstalled()) {
						Toast.makeText(activity, "您尚未安装微信，请安装后再试", Toast.LENGTH_SHORT).show();
					} else if(!msgApi.isWXAppSupportAPI()) {
						Toast.makeText(activity, "您的微信版本过低，请升级微信后再试", Toast.LENGTH_SHORT).show();
					} else {
						msgApi.sendReq(req);
					}
					
				} else if(platformId == 197) {
					// For 197, only trade_no is taken from extra; request code 197 is what
					// onActivityResult checks for.
					String tradeNo = new JSONObject(data.paymentParams.extra).getString("trade_no");
					Intent intent=new Intent();
					intent.putExtra("tradeNo", tradeNo);
					intent.putExtra("payType", 9);
					intent.setClass(activity, UmpayActivity.class);
					startActivityForResult(intent, 197);
				} else if(platformId == 224) {
					String tokenId = new JSONObject(data.paymentParams.extra).getString("tokenId");
					// A tokenId shorter than 32 characters is rejected before QqPayHelper is
					// called.
					if(tokenId != null && tokenId.length() >= 32) {
						if(com.qqpay.sdk.QqPayHelper.isQqPaySupported(activity.getApplicationContext())) {
							String version = com.qqpay.sdk.QqPayHelper.getQqVersion(activity.getApplicationContext());
							// Version 4.2.x is refused only below API level 12, while 5.1.x is
							// refused on any level; for example, 4.2.1 on API 15 goes on to pay.
							if((version != null && version.startsWith("4.2") && Build.VERSION.SDK_INT < 12) || version.startsWith("5.1")) {
								Toast.makeText(activity, "很抱歉，当前手机QQ版本在此Android版本上不支持支付调用。", Toast.LENGTH_SHORT).show();
							} else {
								com.qqpay.sdk.QqPayHelper.pay(activity.getApplicationContext(), tokenId);
							}
						} else {
							Toast.makeText(activity, "很抱歉，当前手机未安装QQ或版本不支持。", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activity, "参数不合法，请重新下单", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity, "不确定的支付渠道！", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View myView = inflater.inflate(
				ResUtil.getLayoutId("snailpay_order_activity"), container, false);
		myView.requestFocus();

		titleText = (TextView) myView.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);
		backButton = myView.findViewById(ResUtil
				.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		orderIdText = (TextView) myView.findViewById(ResUtil.getViewId("snailpay_order_text_order_id"));
		productNameText = (TextView) myView
				.findViewById(ResUtil.getViewId("snailpay_order_text_product_name"));
		accountText = (TextView) myView.findViewById(ResUtil.getViewId("snailpay_order_text_account"));
		areaNameText = (TextView) myView
				.findViewById(ResUtil.getViewId("snailpay_order_text_areaname"));
		moneyText = (TextView) myView.findViewById(ResUtil.getViewId("snailpay_order_text_money"));

		priceText = (TextView) myView.findViewById(ResUtil.getViewId("snailpay_order_text_price"));

		buttonPay = myView.findViewById(ResUtil
				.getViewId("snailpay_order_button_pay"));

		DataCache data = DataCache.getInstance();
		// An empty platformName hides the pay button and never attaches its listener, so no
		// payment can start.
		if ("".equals(data.paymentParams.platformName)) {
			orderIdText.setText("不确定的支付渠道！");
			buttonPay.setVisibility(View.GONE);
		} else {
			// If a lookup throws, the later texts stay unset, but the pay button is still wired
			// below.
			try {
				orderIdText.setText("订单号为: " + data.paymentParams.orderNo);
				productNameText.setText("充值产品: " + data.paymentParams.productName);
				accountText.setText("充值账号: " + data.importParams.account);
				areaNameText.setVisibility(View.GONE);
				// The same money value fills both the amount and the price line.
				moneyText.setText("充值金额: " + data.paymentParams.money + "元");
				priceText.setText("应付金额: " + data.paymentParams.money + "元");
			} catch (Exception e) {
				e.printStackTrace();
			}
			buttonPay.setOnClickListener(this);
		}
		 return myView;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (activity == null) {
			activity = ((BaseFragmentActivity) getActivity());
		}
		if (resultReceiver == null) {
			resultFilter = new IntentFilter(PAY_RESULT_RECEIVER);
			resultReceiver = new PayResultReceiver(this);
			activity.registerReceiver(resultReceiver, resultFilter);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (resultReceiver != null) {
			// Uses the activity cached in onStart, since the receiver was registered on that
			// object.
			activity.unregisterReceiver(resultReceiver);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the UmpayActivity request with result code 88888 is handled; other results are
		// ignored.
		if(requestCode==197&&resultCode==88888){
			String resultCd =data.getStringExtra("umpResultCode");
			Intent intent = new Intent(PAY_RESULT_RECEIVER);
			intent.putExtra("typecode", 197);
			// Result 0000 becomes code 0; anything else, including null, becomes -1 with the
			// message. Both cases carry typecode 197.
			if("0000".equals(resultCd)){
				intent.putExtra("code", 0);
			}
			else{
				intent.putExtra("code", -1);
				intent.putExtra("msg", data.getStringExtra("umpResultMessage"));
			}
			activity.sendBroadcast(intent);
		}
	}
}
