/*
 * Creates a mobile recharge order from ReChargeParams plus an ext value, then parses the order
 * details from the reply. The security set comes from the recharge parameters when present,
 * otherwise from the DataCache flags. Response keeps the raw reply, copies the data fields on
 * success, and writes any returned ext into DataCache's rechargePayParams as a side effect.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.net.session.base.BillingDataInfoHttpSession;
import com.cyrorel.cashier.net.session.base.BillingSecurity;

import org.json.JSONObject;

public class CreateMobileOrderSession extends BillingDataInfoHttpSession {
	
	/**
	 * Taken from reChargeParams; when non-null it overrides every environment-based choice in
	 * getSecurity.
	 */
	private BillingSecurity billingSecurity;

	public CreateMobileOrderSession(ReChargeParams reChargeParams, String ext){
		billingSecurity = reChargeParams.billingSecurity;
		setAddress(String.format("%s/ws/imprest/mobile/content/createorder.do", DataCache.getInstance().hostParams.hostImprest));	
		
		addBillingPair("mobileno", reChargeParams.mobileNum);
		addBillingPair("impresttype", reChargeParams.imprestType);
		// amount and shmoney are turned into strings with "" + value, so they are sent in Java's
		// default number format.
		addBillingPair("amount", "" + reChargeParams.amount);
		addBillingPair("shmoney", "" + reChargeParams.shmoney);
		addBillingPair("ttbiz", reChargeParams.ttbiz);
		addBillingPair("ext", ext);

		// buildParamPair is called after every addBillingPair.
		buildParamPair();
	}

	@Override
	public BillingSecurity getSecurity() {
		// Order of preference is the injected set, then sandbox, then TJbox, then the default.
		if(billingSecurity != null){
			return billingSecurity;
		}else if(DataCache.getInstance().isSandbox){
			return BillingSecurity.securitySandbox2;
		}else if(DataCache.getInstance().isTJbox) {
			return BillingSecurity.securityTJ();
		}else {
			return BillingSecurity.security();
		}
	}

	public static class Response extends BaseResponse {

		/**
		 * The raw reply is kept whatever the outcome, so callers can read it even when parsing
		 * fails.
		 */
		private String responseString;
		
		private String orderNum;
		private String merchantId;
		private String backUrl;
		private String fontendurl;
		private String aid;
		private String account;
		private String gameId;
		private String clientIp;
		private String imprestMode;
		private String productName;
		private String sign;

		public Response(String responseString) {
			super(responseString);
			this.responseString = responseString;
			// Order fields are read only when BaseResponse's combined code equals 1; otherwise
			// they stay null.
			if (isCodeSuccess()) {
				try {
					JSONObject responseJson = new JSONObject(responseString);
					if (responseJson.has("data")) {
						JSONObject dataJson = responseJson.getJSONObject("data");
						if (dataJson.has("orderno")) {
							orderNum = dataJson.getString("orderno");
						}
						if (dataJson.has("aid")) {
							aid = dataJson.getString("aid");
						}
						if (dataJson.has("gameid")) {
							gameId = dataJson.getString("gameid");
						}
						if (dataJson.has("merchantid")) {
							merchantId = dataJson.getString("merchantid");
						}
						if (dataJson.has("backendurl")) {
							backUrl = dataJson.getString("backendurl");
						}
						// The key is read as spelled, fontendurl.
						if (dataJson.has("fontendurl")) {
							fontendurl = dataJson.getString("fontendurl");
						}
						if (dataJson.has("account")) {
							account = dataJson.getString("account");
						}
						if (dataJson.has("clientip")) {
							clientIp = dataJson.getString("clientip");
						}
						if (dataJson.has("imprestmode")) {
							imprestMode = dataJson.getString("imprestmode");
						}
						if (dataJson.has("productname")) {
							productName = dataJson.getString("productname");
						}
						if (dataJson.has("ext")) {
							// Shared state: a successful reply carrying ext overwrites
							// createMobileOrderExt in DataCache's rechargePayParams, which later
							// readers of that cache will see.
							DataCache.getInstance().rechargePayParams.createMobileOrderExt = dataJson.getString("ext");
						}
						if (dataJson.has("sign")) {
							sign = dataJson.getString("sign");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Returns the orderno value from data.
		 */
		public String getTTBOrder() {
			return orderNum;
		}
		
		public String getMerchantId() {
			return merchantId;
		}

		public String getBackUrl() {
			return backUrl;
		}
		
		public String getFontendurl() {
			return fontendurl;
		}
		
		public String getAid() {
			return aid;
		}
		
		public String getAccount() {
			return account;
		}
		
		public String getGameId() {
			return gameId;
		}
		
		public String getClientIp() {
			return clientIp;
		}
		
		public String getResponseString() {
			return responseString;
		}

		public String getImprestMode() {
			return imprestMode;
		}

		public String getProductName() {
			return productName;
		}
		
		public String getSign() {
			return sign;
		}
	}
	

}
