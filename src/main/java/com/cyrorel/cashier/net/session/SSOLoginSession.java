package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

/**
 * 单点登录取票（TGT）：成功时应答为带 action=".../tickets/TGT-..." 的表单页
 */
public class SSOLoginSession extends HttpSession {

	public SSOLoginSession(String account, String password) {
		setAddress(String.format("%s/v1/tickets", DataCache.getInstance().hostParams.hostSSO));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setHttpMethod(HttpMethod.POST);
		addParam("username", account);
		addParam("password", password);
	}

	public static class Response extends BaseResponse {

		public Response(String json) {
			super(json);
		}
	}
}
