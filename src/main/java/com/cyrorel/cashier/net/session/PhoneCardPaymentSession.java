/*
 * Submits a phone card payment to the cashier host and parses the reply. The constructor copies
 * the order fields, card number, card password, code and display fields from DataCache's
 * PaymentParams, and adds a UUID from CommonUtil as accountid. It signs the same way as
 * PaymentSession: CommonUtil.sign when isRecharge is set, otherwise pp.sign. The Response reads
 * the reply as PaymentSession.Response does but keeps only dataCode, dataMessage and createDate.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.cyrorel.utils.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCardPaymentSession extends HttpSession {
	public PhoneCardPaymentSession() {
		String host = DataCache.getInstance().hostParams.hostCashier;
		String address = String.format(
				"%s/wap/api/phonecard/dp/jsonp ", host);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setAddress(address);

		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		
		addParam("orderno", pp.orderno);
		addParam("merchantid", pp.merchantid);
		addParam("money", pp.money);
		addParam("platformid", pp.platformid + "");
		addParam("clientip", pp.clientip);
		addParam("productname", pp.productname);
		addParam("backendurl", pp.backendurl);
		addParam("fontendurl", pp.fontendurl);
		addParam("gameid", pp.gameid);
		addParam("account", pp.account);
		addParam("cardtype", pp.cardtype);
		addParam("cardNo", pp.cardno);
		addParam("cardPwd", pp.cardpwd);
		// The smscode field is sent under the name captchaValue.
		addParam("captchaValue", pp.smscode);
		addParam("imprestmode", pp.imprestmode);
		addParam("mode", pp.mode);
		addParam("showhead", pp.showhead);
		// accountid comes from CommonUtil.getUUID on each construction rather than from
		// PaymentParams.
		addParam("accountid", CommonUtil.getUUID());
		addParam("aid", pp.aid);
		addParam("ext", pp.getExt());
		
		if (DataCache.getInstance().isRecharge) {
			addParam("sign", CommonUtil.sign(pp));
		} else {
			addParam("sign", pp.sign);
		}
	}

	public static class Response extends BaseResponse {

		private int dataCode;
		private String dataMessage = "";
		private long createDate;

		public Response(String json) {
			super(json);
			try {
				// A null or empty body gives dataCode 0 and the localized unknown-error message
				// without any parsing.
				if (json == null || json.equals("")) {
					dataCode = 0;					
					dataMessage = ResUtil.getString("snailcashier_toast_error_unknown");
					return;
				}

				JSONObject jo = new JSONObject(json);
				if (jo.has("data")) {
					jo = jo.getJSONObject("data");
					if (jo.has("message")) {
						dataMessage = jo.getString("message");
					}
					if (jo.has("msgcode")) {
						dataCode = jo.getInt("msgcode");
					}
					if (jo.has("paymentOrder")) {
						jo = jo.getJSONObject("paymentOrder");
						
                        // Only createDate is read here; a create key is ignored, and createDate
                        // stays 0 when the key is missing.
                        if(jo.has("createDate")) {
                            createDate = jo.getLong("createDate");
                        }
					}
				} else {
					// Without a data object, the base response code and message fill the data
					// fields.
					dataCode = getCode();
					dataMessage = getMessage();
				}
			} catch (JSONException e) {
				// A JSON error leaves the fields set so far; the rest keep their defaults of 0, an
				// empty message and 0.
				e.printStackTrace();
			}
		}		

		public int getDataCode() {
			return dataCode;
		}

		public String getDataMessage() {
			return dataMessage;
		}
		
		public long getCreateDate() {
			return createDate;
		}
		
	}
}
