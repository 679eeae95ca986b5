/*
 * Sends the main payment request to the cashier's jsonp endpoint and parses the reply. Both
 * constructors set the address and then fill the order fields from DataCache's PaymentParams
 * through normal. The String constructor first adds an SMS code and the tgt. The Response reads
 * the nested data object. For two platform ids it writes the returned order number back into the
 * shared PaymentParams, so later requests that read orderno from DataCache, such as the no-arg
 * order query, send that number.
 */
package com.cyrorel.cashier.net.session;

import android.text.TextUtils;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSession extends HttpSession {

    public PaymentSession() {
    	String addr = String.format("%s/wap/api/jsonp",
				DataCache.getInstance().hostParams.hostCashier);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setAddress(addr);

		normal(DataCache.getInstance().getPaymentParams());
    }
	
	/**
	 * fcbsmscode and tgt are added before the shared fields; all other fields come from normal.
	 */
	public PaymentSession(String fcbSmsCode) {
		String addr = String.format("%s/wap/api/jsonp",
				DataCache.getInstance().hostParams.hostCashier);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setAddress(addr);
		PaymentParams pp =  DataCache.getInstance().getPaymentParams();
		
		addParam("fcbsmscode", fcbSmsCode);
		addParam("tgt", pp.tgt);

		normal(pp);
    	
    }
    
    /**
     * Adds every order field and skips currency only when it is null or empty. When
     * DataCache.isRecharge is set, the sign is computed locally with CommonUtil.sign; otherwise
     * the pp.sign already held in PaymentParams is sent unchanged.
     */
    private void normal(PaymentParams pp) {
    	addParam("orderno", pp.orderno);
		addParam("merchantid", pp.merchantid);
		addParam("money", pp.money);
		addParam("platformid", pp.platformid + "");
		addParam("bankcd", pp.bankcd);
       	addParam("payexpired", pp.payexpired);
     		addParam("clientip", pp.clientip);
        	addParam("productname", pp.productname);
       	addParam("backendurl", pp.backendurl);
       	addParam("fontendurl", pp.fontendurl);
		addParam("gameid", pp.gameid);
		addParam("account", pp.account);
		addParam("imprestmode", pp.imprestmode);
		addParam("mode", pp.mode);
		if( !TextUtils.isEmpty(pp.currency) ){
			addParam("currency", pp.currency);
		}
		addParam("showhead", pp.showhead);
		addParam("aid", pp.aid);
		addParam("ext", pp.getExt());
		
		if (DataCache.getInstance().isRecharge) {
			addParam("sign", CommonUtil.sign(pp));
		} else {
			addParam("sign", pp.sign);
		}
	}
    
    private String sign(PaymentParams pp) {
		StringBuilder builder = new StringBuilder();
		Map<String, String> paramMap = new TreeMap<String, String>();
		if (pp.orderno != null) {
			paramMap.put("orderno", pp.orderno);
		}
		if (pp.merchantid != null) {
			paramMap.put("merchantid", pp.merchantid);
		}
		if (pp.money != null) {
			paramMap.put("money", pp.money);
		}
		if (pp.clientip != null) {
			paramMap.put("clientip", pp.clientip);
		}
		if (pp.productname != null) {
			paramMap.put("productname", pp.productname);
		}
		if (pp.backendurl != null) {
			paramMap.put("backendurl", pp.backendurl);
		}
		if (pp.fontendurl != null) {
			paramMap.put("fontendurl", pp.fontendurl);
		}
		if (pp.gameid != null) {
			paramMap.put("gameid", pp.gameid);
		}
		if (pp.account != null) {
			paramMap.put("account", pp.account);
		}
		if (pp.aid != null) {
			paramMap.put("aid", pp.aid);
		}
		if (pp.ext != null || pp.createMobileOrderExt != null) {
			paramMap.put("ext", pp.getExt());
		}
		if (pp.imprestmode != null) {
			paramMap.put("imprestmode", pp.imprestmode);
		}

		for (String key : paramMap.keySet()) {
			builder.append(key);
			builder.append(paramMap.get(key));
		}
		builder.append(pp.key);
		String origin = builder.toString();
		if (DataCache.getInstance().isSandbox) {
			LogUtil.d("@CyroRel.", "origin:" + origin);
		}

		return BillingEncode.MD5(origin);
	}
    
    public static class Response extends BaseResponse {
    	
        /**
         * dataCode and dataMessage come from data.msgcode and data.message, or from the base code
         * and message when the reply has no data object.
         */
        private int dataCode;
        private String dataMessage = "";
        private long createDate;
        /**
         * Stays "fail" unless paymentParams holds a code key.
         */
        private String paramsCode = "fail";
        private String qrUrl;
        private String tenPayUrl;
        private String paymentParams;
        private JSONObject dataJson;    //data的jsonobject

        public Response(String json) {
            super(json);
            try{
            	// A null or empty body sets dataCode 0 and a localized unknown-error message, and
            	// returns before any JSON parsing.
            	if( TextUtils.isEmpty(json) ){
            		dataCode = 0;
                    dataMessage = ResUtil.getString("snailcashier_toast_error_unknown");
            		return;
            	}
            	
                JSONObject jo = new JSONObject(json);
                if (jo.has("data")) {
                    jo = jo.getJSONObject("data");
                    dataJson = jo;
                    if (jo.has("message")) {
                        dataMessage = jo.getString("message");
                    }
                    if (jo.has("msgcode")) {
                        dataCode = jo.getInt("msgcode");
                    }
                    if (jo.has("paymentOrder")) {
                        jo = jo.getJSONObject("paymentOrder");
                        // Both create and createDate are read; when both exist, createDate is read
                        // second and its value is kept.
                        if(jo.has("create")){
							createDate = jo.getLong("create");
                        }
                        if (jo.has("createDate")) {
                            createDate = jo.getLong("createDate");
                        }

                        if (jo.has("payPlatformId")) {
							int payPlatformId = jo.getInt("payPlatformId");
							// these platforms return the order number to use from now on
							if (payPlatformId == 2034
									|| payPlatformId == 2036) {
								if (jo.has("orderNo")) {
									String orderNo = jo.getString("orderNo");
									DataCache.getInstance().getPaymentParams().orderno = orderNo;
								}
							}
						}
                    }
                    // payUrl and paymentParams are read from dataJson because jo may already point
                    // at paymentOrder.
                    if (dataJson.has("payUrl")) {
						tenPayUrl = dataJson.getString("payUrl");
                    }
                    
					// The value is kept as a raw string and also read as an object; if it is not a
					// JSON object, getJSONObject throws, the catch below ends parsing, and
					// paramsCode and qrUrl keep their defaults.
					if (dataJson.has("paymentParams")) {
						//json 字符串
						paymentParams = dataJson.getString("paymentParams");
						jo = dataJson.getJSONObject("paymentParams");
						
						if( jo.has("code") ){
							paramsCode = jo.getString("code");
							
							// code_url is read only when code is present, so a reply with code_url
							// but no code leaves qrUrl null.
							if(jo.has("code_url")){
								qrUrl = jo.getString("code_url");
							}
						}
					}
				} else {
					// Without a data object, the top-level code and message from BaseResponse are
					// copied, so callers can read the same getters in either case.
					dataCode = getCode();
					dataMessage = getMessage();
				}
			}
			catch (JSONException e) {
				// A JSON error stops parsing partway; fields set before it keep their values and
				// the rest keep their defaults.
				e.printStackTrace();
			}
		}

        public int getDataCode() { return dataCode; }
        public String getDataMessage() { return dataMessage; }
        public String getPaymentParams() { return paymentParams; }
        public long getCreateDate() {
            return createDate;
        }
        public String getParamsCode() { return paramsCode; }
        public String getQRUrl() { return qrUrl; }
        public String getTenPayUrl(){return tenPayUrl;}
        public JSONObject getDataJson() { return dataJson; }
        
    }
}
