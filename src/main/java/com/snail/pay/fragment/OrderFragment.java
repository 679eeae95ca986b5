/*
 * Shows a confirmation screen for an order already stored in DataCache and, when the pay button is
 * pressed, hands the order to the payment channel selected by paymentParams.platformId.
 * onCreateView reads the orderResponse JSON and the selected card to fill in order number,
 * product, account, credited amount and price. onClick parses the same JSON again under its
 * paymentParams object and launches the matching SDK, activity or PayWebViewFragment. Results come
 * back by several routes: onActivityResult for started activities, onError as the Huafubao
 * listener, callback objects holding this fragment, and a broadcast receiver registered in onStart
 * and removed in onDestroy. The activity field is set only in onStart, so the methods that use it
 * assume the fragment has started.
 */
package com.snail.pay.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.pay.PayTask;
import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonCards.Card;
import com.snail.util.util.ResUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umpay.creditcard.android.UmpayActivity;
import com.umpay.huafubao.Huafubao;
import com.umpay.huafubao.HuafubaoListener;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderFragment extends BaseFragment implements View.OnClickListener,
		HuafubaoListener {
	public View buttonPay;
	private View backButton;
	private TextView titleText;
	private TextView orderIdText;
	private TextView productNameText;
	private TextView accountText;
	private TextView areaNameText;
	private TextView moneyText;
	private TextView priceText;
	private IWXAPI wxApi;
	/**
	 * Action string for the filter built in onStart, so broadcasts with this action reach
	 * PayResultReceiver2.
	 */
	public static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";
	private IntentFilter receiverFilter;
	/**
	 * Also acts as the registration flag: non-null means it is registered with activity and must
	 * be unregistered in onDestroy.
	 */
	private PayResultReceiver2 payResultReceiver;
	/**
	 * Passed to PluginHelper.LaunchPlugin in the UnionPay branch of onClick as its handler
	 * argument.
	 */
	Handler handler = new OrderPayHandler(this);

	private ProgressDialog progressDialog;
	/**
	 * Host activity cast to BaseFragmentActivity; it stays null until onStart, so click handling,
	 * dialogs and receiver calls rely on the fragment having started.
	 */
	BaseFragmentActivity activity;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				ResUtil.getLayoutId("snailpay_order_activity"), container,
				false);
		view.requestFocus();

		this.titleText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);
		this.backButton = view.findViewById(ResUtil
				.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		this.orderIdText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_order_text_order_id"));
		this.productNameText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_order_text_product_name"));
		this.accountText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_order_text_account"));
		this.areaNameText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_order_text_areaname"));
		this.moneyText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_order_text_money"));
		this.priceText = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_order_text_price"));
		this.buttonPay = view.findViewById(ResUtil
				.getViewId("snailpay_order_button_pay"));

		DataCache dataCache = DataCache.getInstance();
		// Any failure here, such as a missing imprestOrder key or a null card name, lands in the
		// catch below, and the text views not yet set keep their layout text.
		try {
			Card card = dataCache.paymentParams.card;

			JSONObject jsonObject = new JSONObject(
					dataCache.paymentParams.orderResponse);
			jsonObject = jsonObject.getJSONObject("imprestOrder");
			String orderNo = jsonObject.getString("orderNo");
			orderIdText.setText("订单号为: " + orderNo);
			productNameText.setText("充值产品: "
					+ getNameWithoutDigits(card.getCardName()));
			accountText.setText("充值账号: " + dataCache.importParams.account);
			areaNameText.setVisibility(View.GONE);
			// The credited amount is the card's money times the order amount, followed by the
			// card's currency name.
			moneyText.setText("充值金额: "
					+ card.getMoney() * dataCache.paymentParams.amount
					+ card.getCurrencyName());
			// The price is multiplied as a BigDecimal, so a price of 6 and an amount of 2 shows
			// 应付金额: 12元.
			priceText.setText("应付金额: "
					+ card.getPrice().multiply( 
							new BigDecimal( dataCache.paymentParams.amount )
							)
					+ "元");
		} catch (Exception e) {
			e.printStackTrace();
		}

		buttonPay.setOnClickListener(this);

		try {
			// For platform 212 the c_2 call is made once here with the activity and 0, before any
			// payment; any exception it throws is ignored so the view is still returned.
			if(DataCache.getInstance().paymentParams.platformId==212){
				com.unicom.dcLoader.c_2.a().a(getActivity(), 0);
			}
		} catch (Exception e) {
		}

		return view;
	}

	public void onStart() {
		super.onStart();
		if (activity == null) {
			activity = (BaseFragmentActivity) getActivity();
		}
		// onStart runs each time the fragment becomes visible, but the receiver is created and
		// registered only on the first run.
		if (payResultReceiver == null) {
			receiverFilter = new IntentFilter(PAY_RESULT_RECEIVER);
			payResultReceiver = new PayResultReceiver2(this);
			activity.registerReceiver(payResultReceiver, receiverFilter);
		}
	}

	public void onResume() {
		super.onResume();
		
		
	}
	
	public void onPause() {
		super.onPause();
		
	}


	/**
	 * Unregisters only when onStart registered the receiver; activity is always set by then,
	 * because onStart assigns it before registering.
	 */
	public void onDestroy() {
		super.onDestroy();
		if (payResultReceiver != null) {
			activity.unregisterReceiver(payResultReceiver);
		}
	}

	// 截取名称中第一个数字之前的部分
	private String getNameWithoutDigits(String name) {
		// Cuts at the first character in '0'..'9' (codes 48 to 57): "元宝100" gives "元宝", a name
		// with no digits comes back whole, and one starting with a digit gives an empty string; a
		// null name throws, which the catch in onCreateView absorbs.
		int index = name.length();
		for (int i = 0; i < name.toCharArray().length; i++) {
			short ascIICode = (short) name.toCharArray()[i];
			if (48 <= ascIICode && ascIICode <= 57) {
				index = i;
				break;
			}
		}
		return name.substring(0, index);
	}

	public void onClick(View view) {
		if (view.equals(backButton)) {
			// The back button pops once, or twice for platform 229.
			activity.onBackPressed();
			if(DataCache.getInstance().paymentParams.platformId==229){
				activity.onBackPressed();
			}
		} else if (view.equals(buttonPay)) { // 支付渠道
			DataCache dataCache = DataCache.getInstance();

			try {
				// Every branch reads the paymentParams object of orderResponse; a missing key or
				// malformed JSON throws, the catch at the end only logs it, and nothing is shown
				// to the user. A platformId not listed here does nothing.
				int platformId = dataCache.paymentParams.platformId;
				String orderResponse = dataCache.paymentParams.orderResponse;
				if (platformId == 200) {// 支付宝
					JSONObject jsonObject = new JSONObject(orderResponse);
					jsonObject = jsonObject.getJSONObject("paymentParams");
					String source = jsonObject.getString("source");
					// AlipayCallback, built with this fragment, receives the outcome; source is
					// passed to pay unchanged.
					PayTask payTask = new PayTask(this.activity,
							new AlipayCallback(this));
					payTask.pay(source);
				} else if (platformId == 198) { // 银联插件支付
					JSONObject jsonObject = new JSONObject(orderResponse);
					JSONObject jsonObject1 = jsonObject
							.getJSONObject("paymentParams");
					String str = jsonObject1
							.getString("unionMobilePayImprestSubmit");
					// The submit XML is sent as bytes in the platform default charset under "xml",
					// with the plugin's test flag off.
					byte xml[] = str.getBytes();
					Bundle bundle = new Bundle();
					bundle.putByteArray("xml", xml);
					bundle.putString("action_cmd", "cmd_pay_plugin");
					bundle.putBoolean("test", false);
					PluginHelper.LaunchPlugin(this.activity, handler, bundle);
				} else if (platformId == 197) {// 联动优势
					JSONObject jsonObject = new JSONObject(orderResponse);
					jsonObject = jsonObject.getJSONObject("paymentParams");
					String tradeNo = jsonObject.getString("trade_no");
					Intent intent = new Intent();
					intent.putExtra("tradeNo", tradeNo);
					intent.putExtra("payType", 9);
					intent.setClass(activity, UmpayActivity.class);
					// onActivityResult matches request code 197 to read the result of this flow.
					this.startActivityForResult(intent, 197);
				} else if (platformId == 171) {
					// Platforms 171, 188 and 229 all continue in PayWebViewFragment.
					this.activity.startFragment(new PayWebViewFragment());
				} else if (platformId == 188) {
					this.activity.startFragment(new PayWebViewFragment());
				} else if (platformId == 229) {
					this.activity.startFragment(new PayWebViewFragment());
				} else if (platformId == 202) {// 话付宝，直接调用SDK支付
					JSONObject json = new JSONObject(orderResponse)
							.getJSONObject("paymentParams");
					int goodsId = json.getInt("goodsId");
					String goodsIds = "";
					// A goodsId below 100 gets one leading zero: 42 becomes "042", 5 becomes "05",
					// and 150 stays "150".
					if (goodsId < 100) {
						goodsIds = "0" + String.valueOf(goodsId);
					} else {
						goodsIds = String.valueOf(goodsId);
					}
					// This fragment is the HuafubaoListener, so errors from this request come back
					// through onError.
					Huafubao huafubao = new Huafubao(activity, this);
					Map<String, String> param = new HashMap<String, String>();
					param.put("merId", json.getString("MerId"));
					param.put("goodsId", goodsIds);
					param.put("orderId", json.getString("orderId"));
					param.put("merDate", json.getString("merDate"));
					param.put("amount", json.getString("amount"));
					param.put("merPriv", json.getString("merPriv"));
					param.put("expand", json.getString("expand"));
					param.put("goodsInf", json.getString("goodsInf"));
					huafubao.setRequest(param, true);
				} else if (platformId == 212) {// 联通
					// The dialog is shown before the parameters are parsed; since it is not
					// cancelable, it stays up until dismissProgressDialog runs.
					createProgressDialog();  
					showProgressDialog(); 
					JSONObject json = new JSONObject(orderResponse)
							.getJSONObject("paymentParams");
					String APPid = json.getString("appid");
					String CPid = json.getString("cpId");
					String CODEid = json.getString("channelid");
					String company = json.getString("company");
					String Chargetpoint = json.getString("vacCode");
					String Props = json.getString("props");
					int origprice = json.getInt("money");
					// money is divided by 100 with integer division, so 1200 becomes "12" and any
					// remainder below 100 is dropped.
					String Price = String.valueOf(origprice / 100);
					String oriderID = json.getString("oriderid");
					// The outcome is delivered to UnicomPayCallback, which holds this fragment.
					com.unicom.dcLoader.c_2.a().a(
							getActivity(),// 上下文
							APPid, // appid
							CPid, // cpid
							CODEid, // channel
							company, // company
							Chargetpoint, // vacCode
							Props, // props
							Price, // price
							oriderID, // oriderid
							new UnicomPayCallback(this));// 支付结果回调
				}else if(platformId == 196){//微信支付
					PayReq req = new PayReq();
					JSONObject json = new JSONObject(orderResponse)
					.getJSONObject("paymentParams");
					req.appId = json.getString("appid");
					req.partnerId = json.getString("partnerid");
					req.prepayId = json.getString("prepayid");
					req.nonceStr  = json.getString("noncestr");
					req.timeStamp  = json.getString("timestamp"); 
					// packageValue is the fixed string "Sign=WXPay"; the other request fields come
					// straight from paymentParams.
					req.packageValue  = "Sign=WXPay";
					req.sign  = json.getString("sign");
					// 调用支付的方法
					Log.i("d", "调起支付的package串：" + req.packageValue);
					// The API is created and registered with the same appid as the request. The
					// request is sent only when the WeChat app is installed and supports the API;
					// otherwise a toast explains why.
					wxApi = WXAPIFactory.createWXAPI(activity, json.getString("appid"));
					wxApi.registerApp(json.getString("appid"));
					if(!wxApi.isWXAppInstalled()){
						Toast.makeText(activity, "您尚未安装微信，请安装后再试",
								Toast.LENGTH_SHORT).show();
						
					}else if(!wxApi.isWXAppSupportAPI()){
						// 判断是否支持微信支付
						Toast.makeText(activity, "您的微信版本过低，请升级微信后再试",
								Toast.LENGTH_SHORT).show();
					}else{
						wxApi.sendReq(req);
					}
				}else if(platformId == 224){// 手机QQ支付
					JSONObject json = new JSONObject(orderResponse).getJSONObject("paymentParams");
					String serialNumber = json.getString("tokenId");
					// tokenId must be at least 32 characters; a shorter one asks the user to place
					// the order again.
					if(null!=serialNumber && serialNumber.length()>=32){
						if(com.d.a.a_2.a(activity.getApplicationContext())){
							String mobileQQVersion = com.d.a.a_2.b(activity.getApplicationContext());
							// When the one-argument a call is true, the string from b is rejected
							// if it starts with "4.2" on SDK levels below HONEYCOMB_MR1, or with
							// "5.1" on any level. Otherwise the two-argument a call receives the
							// token.
							if (mobileQQVersion != null && ((mobileQQVersion.startsWith("4.2") && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) || mobileQQVersion.startsWith("5.1"))) {
								Toast.makeText(activity, "很抱歉，当前手机QQ版本在此Android版本上不支持支付调用。", Toast.LENGTH_SHORT).show();
							} else {
								com.d.a.a_2.a(activity.getApplicationContext(), serialNumber);
							}
						}else{
							Toast.makeText(activity, "很抱歉，当前手机未安装QQ或版本不支持。", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(activity, "参数不合法，请重新下单", Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onStop() {
		super.onStop();
	}

 
	/**
	 * Created lazily once and then reused; setCancelable(false) stops the back key from closing
	 * it.
	 */
	private void createProgressDialog() {
        if (progressDialog == null) { 
        	progressDialog = new ProgressDialog(activity);  
        	progressDialog.setMessage("正在支付...");  
        	progressDialog.setIndeterminate(true);  
        	progressDialog.setCancelable(false);  
        }  
    }
	
	private void showProgressDialog(){
		if(progressDialog!=null) progressDialog.show();
	}
	
	/**
	 * Does nothing if the dialog was never created.
	 */
	final void dismissProgressDialog() {  
        if (progressDialog != null) {  
        	progressDialog.dismiss();  
        }  
    }
	
	@Override
	public boolean onError(int statusCode, String errorMessage) {
		boolean b = true;
		switch (statusCode) {
		case 1:
			b = false;
			break;
		case 2:
			b = false;
			break;
		case 4:
			b = false;
			break;
		case 5:
			b = true;
			break;
		case 6:
			b = true;
			break;
		case 7:
			b = true;
			break;
		default:
			b = false;
			break;
		}
		if (b == false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle("商户提示").setMessage(errorMessage)
					.setPositiveButton("确定", null);
			builder.create().show();
		}
		return b;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Handles the Umpay request (code 197) only with result code 88888: "0000" opens
		// PaymentOkFragment, and any other code toasts umpResultMessage.
		if (requestCode == 197 && resultCode == 88888) {
			String umpResultCode = intent.getStringExtra("umpResultCode");
			if ("0000".equals(umpResultCode)) {
				activity.startFragment(new PaymentOkFragment());
			} else {
				String umpResultMessage = intent
						.getStringExtra("umpResultMessage");
				Toast.makeText(activity, umpResultMessage, Toast.LENGTH_LONG)
						.show();
			}
		}else if(requestCode==5554){
			if (intent==null) { 
				Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
		      }else{
		    	  Bundle bundle =intent.getExtras();
					boolean f = bundle.getBoolean("succ");
					if(f){
						activity.startFragment(new PaymentOkFragment()); 
					}else{
						Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
					}
		      }
		}
	}

}
