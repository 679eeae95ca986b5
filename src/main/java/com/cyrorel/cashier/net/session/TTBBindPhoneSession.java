package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

/**
 * 兔兔币账号绑定手机：type 为 "1" 时发送验证码，为 "2" 时用验证码确认绑定
 */
public class TTBBindPhoneSession extends HttpSession {

	public TTBBindPhoneSession(String type, String aid, String mobile, String code) {
		setAddress(String.format("%s/ttb/mobile/bind", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setHttpMethod(HttpMethod.POST);
		addParam("type", type);
		addParam("aid", aid);
		addParam("mobile", mobile);
		addParam("code", code);
		addParam("account", DataCache.getInstance().getPaymentParams().account);
	}

	public static class Response extends BaseResponse {

		private int remainderCounts;

		public Response(String json) {
			super(json);
			remainderCounts = TTBSendPaySMSSession.remainderCounts(json);
		}

		public int getRemainderCounts() {
			return remainderCounts;
		}
	}
}
