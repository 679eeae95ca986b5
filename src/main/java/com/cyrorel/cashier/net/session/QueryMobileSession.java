package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONObject;

/**
 * 查询账号是否绑定手机（bindState 为 "1" 表示已绑定）及绑定的号码
 */
public class QueryMobileSession extends HttpSession {

	public QueryMobileSession() {
		setAddress(String.format("%s/ttb/mobile/query", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		addParam("account", pp.account);
		addParam("aid", pp.aid);
	}

	public static class Response extends BaseResponse {

		private String bindState = "";
		private String mobile = "";

		public Response(String json) {
			super(json);
			try {
				JSONObject jo = new JSONObject(json);
				if (jo.has("data")) {
					jo = jo.getJSONObject("data");
					bindState = jo.optString("bindState", "");
					mobile = jo.optString("mobile", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public String getBindState() {
			return bindState;
		}

		public String getMobile() {
			return mobile;
		}
	}
}
