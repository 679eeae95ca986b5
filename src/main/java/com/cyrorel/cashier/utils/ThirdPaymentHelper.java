/*
 * Starts a third-party payment chosen by the platform ID in DataCache and turns each channel's
 * outcome into resultCode and resultMessage in DataCache, plus a payment callback. startPay
 * dispatches to Alipay, WeChat, UnionPay, Braintree or page 6 of the hosting BillingActivity.
 * Alipay runs payV2 on a worker thread and posts its result to mHandler. UnionPay and Braintree
 * results arrive through onActivityResult, which the activity must forward, and Braintree results
 * are verified with the server before the result page opens. WeChat sends its request and finishes
 * the activity.
 */
package com.cyrorel.cashier.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.alipay.PayResult;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentConst;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.net.session.PaymentVerifySession;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;
import com.snialbilling.paypal.PayPalHelper;
import com.snialbilling.paypal.PayPalResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPaymentHelper {

	private Activity mActivity;
	private int platformId;

	/**
	 * Created without a Looper argument, so results are handled on the thread that built this
	 * helper, where the toast and finish calls run.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the map that alipayApp's worker thread got from payV2; "9000" counts as
			// success, and anything else shows the memo as a toast and reports it as the failure
			// message.
			PayResult payResult = new PayResult((Map<String,String>) msg.obj);
			String memo = payResult.getMemo();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 返回支付结果
            	DataCache.getInstance().resultCode = 1;
            	DataCache.getInstance().resultMessage = ResUtil.getString("snailcashier_payment_result_ok");
            } else {
                // 返回支付结果
            	T.shortShow(mActivity, memo);
            	DataCache.getInstance().resultCode = 0;
            	DataCache.getInstance().resultMessage = memo;
            }

            // The activity is finished before the callback fires; resultCode and resultMessage are
            // already set in DataCache by then.
            mActivity.finish();
            //回调支付结果
            DataCache.getInstance().setPaymentCallback("ThirdPaymentHelper.onActivityResult()", 
            		DataCache.getInstance().resultCode, DataCache.getInstance().resultMessage);
		};
	};

	public ThirdPaymentHelper(Activity activity) {
		mActivity = activity;
	}
	
	public void startPay(Bundle bundle) {
		// Kept in a field because onActivityResult picks its branch by it, so startPay must run
		// before results are delivered.
		platformId = DataCache.getInstance().getPaymentParams().platformid;
		
		switch (platformId) {
		case 2002:
			alipayApp();
			break;

		case 2003:
		case 2013:
			wxpayApp();
			break;

		case 2005:
		case 2031:
			upompApp();
			break;
			
		// These IDs are handled by page 6 of the hosting activity, which must be a
		// BillingActivity, with the bundle passed through; IDs not listed do nothing.
		case 2019:
		case 2029:
		case 2036:
			((BillingActivity)mActivity).setPage(6, bundle);
			break;
			
		case 2034:
			goBrainTree();
			break;

		default:
			break;
		}
	}
	
	private void goBrainTree() {
		try {
			// webPayUrl holds a JSON object here; token, orderNo and merchantId are copied into
			// paymentParams, and if token is absent the token already stored there is used. If the
			// string is not valid JSON, nothing is launched.
			JSONObject object = new JSONObject(DataCache.getInstance().webPayUrl);
			if(object.has("token")){
			 String token  = object.getString("token");
			   DataCache.getInstance().paymentParams.token=token;
			}
			if(object.has("productName")){
				String productName = object.getString("productName");
			}
			if(object.has("orderNo")){
				String orderNo = object.getString("orderNo");
				DataCache.getInstance().paymentParams.orderno=orderNo;
			}
			if(object.has("merchantId")){
				String merchantId = object.getString("merchantId");
			    DataCache.getInstance().paymentParams.merchantid=merchantId;
			}
			if(object.has("production")){
				String production = object.getString("production");
			}
			if(object.has("amount")){
				String amount = object.getString("amount");
			}
			PayPalHelper.launchDropIn(mActivity, DataCache.getInstance().paymentParams.token);
			            
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(PaymentConst.isUPOMP(platformId)){
        	// Without extras nothing is reported and the activity stays open.
        	if(data==null || data.getExtras()==null)
        		return;
            // 处理银联手机支付控件返回的支付结果
            String str = data.getExtras().getString("pay_result");
            // Starts as success, and every branch except "success" sets it to 0. Matching ignores
            // case, so "SUCCESS" also gives code 1, while an unrecognized value gives 0 with an
            // empty message.
            int resultcode = 1;
            if(TextUtils.isEmpty(str)){
            	str = ResUtil.getString("snailcashier_payment_result_fail");
            	resultcode = 0;
            }else if (str.equalsIgnoreCase("success")) {
            	str = ResUtil.getString("snailcashier_payment_result_ok");
               } else if (str.equalsIgnoreCase("fail")) {
            	   str = ResUtil.getString("snailcashier_payment_result_fail");
            	   resultcode = 0;
               } else if (str.equalsIgnoreCase("cancel")) {
            	   str = ResUtil.getString("snailcashier_payment_result_cancel");
            	   resultcode = 0;
               } else {
            	   str = "";
            	   resultcode = 0;
               }
             
            DataCache.getInstance().resultCode = resultcode;
            DataCache.getInstance().resultMessage = str;
            //回调支付结果
            DataCache.getInstance().setPaymentCallback("ThirdPaymentHelper.onActivityResult()",
            		DataCache.getInstance().resultCode, DataCache.getInstance().resultMessage);
            // Unlike the Alipay path, the callback fires before the activity is finished.
            mActivity.finish();
            
        }else if(PaymentConst.isBrainTree(platformId)){
        	if(data==null || data.getExtras()==null)
        		return;
        	PayPalResult payPalResult=PayPalHelper.handleActivityResult(requestCode,resultCode,data);
        	// RESULT_OK sends verification; its reply opens the result page, with code 1 only when the
        	// server confirms the payment. A result code of 0 stays on the current page. Any other
        	// code is shown as resultCode.
        	if(payPalResult.getResultCode()==Activity.RESULT_OK){
        		String nonce= payPalResult.getPaymentMethodNonce();
        		// The nonce goes into the shared payment params before verification starts.
        		DataCache.getInstance().getPaymentParams().paymentMethodNonce=nonce;
        		String deviceData= payPalResult.getDeviceData();
        		// The platform ID as text is sent as the payos argument.
        		String payId =platformId+"";
        		//回调处理
        		paymentVerify(payId,deviceData);
        	}else{
        		LogUtil.i("@CyroRel.", "payPalResult.getErrorMessage() = "+payPalResult.getErrorMessage());
        		if(payPalResult.getResultCode()!=0){
        			gotoResultFragment(payPalResult.getResultCode());
        		}
        	  
        	}

			
        }
	}
	/**
	 * 向服务器校验Braintree支付结果
	 * @param payos： 自定义的参数
	 * @param deviceData
	 */
	private void paymentVerify(String payos,String deviceData){
		// The request is tied to the activity, and the listener routes both outcomes to the result
		// page.
		HttpApp httpApp = new HttpApp(mActivity);
		httpApp.setDialogAutoDismiss(true);
		httpApp.setDialogUseful(false);
		httpApp.setOnHttpResultListener(new OnHttpResultListener() {
			@Override
			public void onHttpResult(HttpResult result) {
				// 校验通过才显示支付成功，校验失败或请求失败显示支付失败
				boolean verified = result.isSuccess()
						&& new BaseResponse((String) result.getHttpSession().getResponseData()).isCodeSuccess();
				// Success needs both a successful HTTP result and a success code in the response
				// body; because of the short-circuit, the body of a failed request is never
				// parsed.
				gotoResultFragment(verified ? 1 : 0);
			}
		});
		httpApp.request(new PaymentVerifySession(payos,deviceData));
	}
	
	/** 支付宝支付 */
	public void alipayApp() {
		
        try {
            // Probing the class first lets a build without the Alipay SDK show a toast instead of
            // failing when PayTask is used.
            Class.forName("com.alipay.sdk.app.PayTask");
        } catch (Exception e) {
            e.printStackTrace();
            T.shortShow(mActivity, "支付宝Library工程没有导入");
            return;
        }
		
		// payV2 blocks until the user finishes, so it runs off the UI thread and hands its result
		// map to mHandler.
		new Thread(new Runnable() {
			public void run() {
				String orderInfo = null;
				try {
					JSONObject object = new JSONObject(DataCache.getInstance().orderPaymentParams);
					 // The order string is the "source" field of orderPaymentParams; if that field
					 // is missing or the JSON is invalid, no message is posted, so no result is
					 // reported and the activity stays open.
					 orderInfo  = object.getString("source");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(orderInfo!=null){
					PayTask alipay = new PayTask(mActivity);
					Map<String,String> result=alipay.payV2(orderInfo, true);
					String version = alipay.getVersion();
					LogUtil.i("@CyroRel.AliPay", "version: "+version);
					
					Message msg = new Message();
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
				
			}
		}).start();
	}
	
	/** 银联支付 */
    public void upompApp() {

        try {
            Class.forName("com.unionpay.UPPayAssistEx");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            T.shortShow(mActivity, "银联Library工程没有导入");
            return;
        }

    	try {
    		JSONObject object = new JSONObject(DataCache.getInstance().orderPaymentParams);
			// Without a "tn" field nothing starts. The mode string is "01" when isYLSandbox is set
			// and "00" otherwise, and the outcome returns through onActivityResult.
			if(object.has("tn")){
				String tn = object.getString("tn");
		        UPPayAssistEx.startPay(mActivity, null, null, tn,
		        		DataCache.getInstance().isYLSandbox ? "01" : "00");
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

	/** 微信支付 */
	public void wxpayApp() {
		
		try {
			Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			T.shortShow(mActivity, "微信支付工程没有导入");
			return;
		}
		
		String orderPaymentParams = DataCache.getInstance().orderPaymentParams;
		
		PayReq request = new PayReq();
		// A missing field stops parsing there, and the remaining request fields keep their
		// defaults, but the request is still sent below.
		try {
			JSONObject object = new JSONObject(orderPaymentParams);
			request.appId  = object.getString("appid");
			request.partnerId = object.getString("partnerid");
			request.prepayId= object.getString("prepayid");
			request.nonceStr= object.getString("noncestr");
			request.timeStamp= object.getString("timestamp");
			// Fixed rather than read from the JSON.
			request.packageValue = "Sign=WXPay";
			request.sign= object.getString("sign");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	    IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, request.appId);
	    msgApi.registerApp(request.appId); 
		if (!msgApi.isWXAppInstalled()) {
			T.shortShow(mActivity, "您尚未安装微信，请安装后再试");
		} else if (!msgApi.isWXAppSupportAPI()) {
			T.shortShow(mActivity, "您的微信版本过低，请升级微信后再试");
		}else {
			msgApi.sendReq(request);
			// Finished right after sending, so this class reports no WeChat result itself.
			mActivity.finish();
		}
	}
	
	private void gotoResultFragment(int resultcode) {
		// Stored before switching to page 1, so the code is already in DataCache when that page
		// opens.
		DataCache.getInstance().resultCode=resultcode;
		((BillingActivity)mActivity).setPage(1, null);
		
	}
}
