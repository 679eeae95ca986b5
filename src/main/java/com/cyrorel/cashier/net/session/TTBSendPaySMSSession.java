package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONObject;

/**
 * 发送兔兔币支付短信验证码到账号绑定的手机
 */
public class TTBSendPaySMSSession extends HttpSession {

	public TTBSendPaySMSSession() {
		setAddress(String.format("%s/ttb/sms/send", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		addParam("orderno", pp.orderno);
		addParam("account", pp.account);
		addParam("aid", pp.aid);
		addParam("mobile", pp.mobileNo);
	}

	public static class Response extends PhoneCardPaymentSession.Response {

		private int remainderCounts = -1;

		public Response(String json) {
			super(json);
			remainderCounts = remainderCounts(json);
		}

		/**
		 * 今天还能发送的次数；-1 表示应答没有给出
		 */
		public int getRemainderCounts() {
			return remainderCounts;
		}
	}

	static int remainderCounts(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			if (jo.has("data")) {
				jo = jo.getJSONObject("data");
			}
			return jo.optInt("remainderCounts", -1);
		} catch (Exception e) {
			return -1;
		}
	}
}
