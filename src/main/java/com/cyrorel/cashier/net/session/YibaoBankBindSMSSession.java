package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.base.MSHttpSession;
import com.cyrorel.cashier.net.base.YibaoBaseResponse;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 易宝快捷支付：给绑卡手机发送验证码
 */
public class YibaoBankBindSMSSession extends MSHttpSession {

	private static final String PATH = "/yibao/bank/bind/sms";

	public YibaoBankBindSMSSession(String requestId) {
		setAddress(DataCache.getInstance().hostParams.hostCloudApi + PATH);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		BankParams bank = DataCache.getInstance().bankParams;
		addBillingPair("aid", pp.aid);
		addBillingPair("requestId", requestId);
		addHeaderArgs(PATH, getBillingPairList());
	}

	public static class Response extends YibaoBaseResponse {

		private String requestId;

		public Response(String json) {
			super(json);
			requestId = YibaoJson.data(json).optString("requestId", null);
		}

		public String getRequestId() {
			return requestId;
		}
	}
}
