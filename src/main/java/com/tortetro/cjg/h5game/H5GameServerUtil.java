/*
 * Runs an H5 game purchase: buy shows one shared progress dialog, posts the order fields to the H5
 * game buy endpoint, and turns each outcome into a call to MiscCallbackListener.finishPayProcess,
 * except code 5112 in synchronous mode, which opens the charge center instead. The static
 * progressDialog is shared by all callers, so showPro dismisses any earlier dialog before opening
 * a new one, and every response path calls cancelPro first. snailUniPay is a separate entry that
 * sends a logged-out user to login and otherwise may show the DialogSnailTicket purchase dialog.
 */
package com.tortetro.cjg.h5game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.charge.ChargeCenterActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.model.H5GameBuyModel;
import com.tortetro.cjg.h5game.model.SnailBuy;
import com.tortetro.cjg.h5game.ui.DialogSnailTicket;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.sdklogin.SnailMainActivity;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.mobilesdk.OnPayProcessListener;
import com.tortetro.mobilesdk.SnailMiscCallbackListener;
import com.tortetro.sdkcore.open.MiscCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class H5GameServerUtil {

	/**
	 * Holds at most one open dialog for the whole process; cancelPro sets it back to null, so a
	 * null value means nothing is showing.
	 */
	private static ProgressDialog progressDialog = null;
	
	public static void showPro(Activity activity){
		LogUtils.d("begin showPro");
		// Dismisses a dialog left from an earlier purchase so dialogs never stack and none is left
		// without a reference.
		cancelPro();
		LogUtils.d("new pro");
		// Created indeterminate and non-cancelable, then switched to cancelable so the back key
		// reaches the cancel listener below.
		progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.snail_sdk_h5game_pay_progress_text),true,false);
	    progressDialog.setCancelable(true);
	    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){

	        @Override
	        public void onCancel(DialogInterface dialog) {
	            // Backing out of the dialog ends the pay process with code -2002.
	            MiscCallbackListener.finishPayProcess(-2002);
	        }
	        
	    });
	}
	
	public static void cancelPro(){
		LogUtils.d("cancelPro");
		if(progressDialog!=null){
			LogUtils.d("pro dismiss");
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * When the user is logged in and openChargeActivity is false, nothing happens; the login
	 * branch only starts login and does not resume the purchase.
	 */
	public static void snailUniPay(SnailBuy snailBuy,final Activity activity,OnPayProcessListener onPayProcessListener, boolean openChargeActivity) {
		if (!LoginSDKUtil.isLogined()) {
			SnailMainActivity.actionStartForLogin(activity);
		} else {
			if (openChargeActivity) {
				snailUniPaySyn(snailBuy, activity, onPayProcessListener,
						false);
			}
		}
	}
	
	private static void snailUniPaySyn(SnailBuy snailBuy,final Activity activity,OnPayProcessListener onPayProcessListener, boolean openChargeActivity) {
		// The listener is registered before the dialog opens so the dialog's later result reaches
		// it.
		SnailMiscCallbackListener.setOnPayProcessListener(onPayProcessListener);
		snailBuy = getSnailBuy(snailBuy);
		DialogSnailTicket dialogSnailTicket = new DialogSnailTicket(activity, snailBuy, true);
		dialogSnailTicket.show();
	}
	
	
	/**
	 * Mutates the caller's object, so the SnailBuy passed to snailUniPay also ends up with count
	 * 1.
	 */
	private static SnailBuy getSnailBuy(SnailBuy snailBuy){
		snailBuy.setCount(1);
		return snailBuy;
	}
	
	/**
	 * isSynchronous decides only how result code 5112 is handled; the progress dialog is shown
	 * before the parameters are built.
	 */
	public static void buy(final Activity activity,final boolean isSynchronous,SnailBuy buy){		
		LogUtils.d("buy====enter");
		showPro(activity);
		LogUtils.d("buy====after showDialog");
		Map<String, String> params = new HashMap<String, String>();
		params.put("cOrderNum", buy.getSerial());
		params.put("cImei", LoginSDKUtil.getCIMEI());
		// These fixed values are sent unchanged with every order.
		params.put("iMerchantId", "1");
		params.put("sAppName", "2");
		params.put("iGoodId", buy.getProductId());
		params.put("sGoodName", buy.getProductName());
		params.put("iGoodNum",buy.getCount()+ "");
		params.put("iOriginalMoney", "0");
		params.put("iOrderMoney", buy.getProductPrice() + "");
		params.put("sOrderDesc", buy.getPayDescription());
		params.put("cTest", "0");
		params.put("cClientVersion", buy.getClientVersion());
		params.put("cOs", "0");
		params.put("cDevice", PhoneUtil.getDeviceUUID(activity));
		params.put("cVoucherNames", "");
		params.put("cIp", com.tortetro.sdkcore.util.PhoneUtil.getIpAddress(activity));
		params.put("cMac", com.tortetro.sdkcore.util.PhoneUtil.getMacAddress(activity));
		
		// Both channel fields are added only when non-empty, so the server gets no key rather than
		// an empty value.
		String cAppChannel = buy.getAppChannel();
		if(!TextUtils.isEmpty(cAppChannel)){
			LogUtils.d("H5 GAME Buy appchannel is " + cAppChannel);
			params.put("cAppChannel", cAppChannel);
		}
			
		String cChannel = ComUtil.getChannelID();
		if (!TextUtils.isEmpty(cChannel)){
			LogUtils.d("H5 GAME Buy cChannel is " + cChannel);
			params.put("cChannel", cChannel);
		}
		
		// This client info is stored by H5GameWebViewActivity.loadData after its login request
		// succeeds.
		params.put("sFClientInfo", GlobalVar.getInstance().getH5GameClientInfo());
		params.put("cFVoucher", "1");
		params.put("cDeductSource", "1");
		params.put("nFAppId", buy.getAppId() + "");
		LogUtils.d("H5 GAME Buy params is " + params.toString());
		
		FSRequestHelper.newPostRequest(JsonUrl.getJsonUrl().URL_H5_GAME_BUY,
				"", H5GameBuyModel.class, new IFSResponse<H5GameBuyModel>() {

					@Override
					public void onException(H5GameBuyModel h5GameBuyModel) {
						cancelPro();
						LogUtils.e(h5GameBuyModel.getMsg());
						// Exceptions, network errors and server errors all end the pay process
						// with the same code, -16.
						MiscCallbackListener.finishPayProcess(-16);
					}

					@Override
					public void onSuccess(H5GameBuyModel h5GameBuyModel) {
						cancelPro();
						try {
							LogUtils.d("GameBuy resultcode is "+h5GameBuyModel.getCode());
							int deCode = h5GameBuyModel.getCode();
							// Example: code 0 reports 0; code 5112 with isSynchronous false
							// reports 5112; any other code is passed through unchanged.
							if (0 == deCode) {
								MiscCallbackListener.finishPayProcess(0);
							} else if(5112 == deCode && isSynchronous){// 同步支付时打开充值中心
								// On this branch finishPayProcess is not called, so the pay
								// process stays open while the charge center runs.
								ChargeCenterActivity.actionStartChargeCenterByPage(activity, 2);
							}else{
								MiscCallbackListener.finishPayProcess(deCode);
							}
						} catch (Exception e) {
							LogUtils.d("buy:" + e.getMessage(), e);
							// Any exception while reading the result is reported as -7.
							MiscCallbackListener.finishPayProcess(-7);
						}
					}

					@Override
					public void onNetWorkError() {
						cancelPro();
						MiscCallbackListener.finishPayProcess(-16);
					}

					@Override
					public void onServerError() {
						cancelPro();
						MiscCallbackListener.finishPayProcess(-16);
					}
				}, params);
	}
}
