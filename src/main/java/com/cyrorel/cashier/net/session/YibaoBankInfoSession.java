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
 * 易宝快捷支付：按卡号查询发卡行与卡类型
 */
public class YibaoBankInfoSession extends MSHttpSession {

	private static final String PATH = "/yibao/bank/info";

	public YibaoBankInfoSession(String cardNumber) {
		setAddress(DataCache.getInstance().hostParams.hostCloudApi + PATH);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		BankParams bank = DataCache.getInstance().bankParams;
		addBillingPair("cardno", cardNumber);
		addHeaderArgs(PATH, getBillingPairList());
	}

	public static class Response extends YibaoBaseResponse {

		private BankParams bankParams;

		public Response(String json) {
			super(json);
			JSONObject data = YibaoJson.data(json);
			if (data.length() > 0) {
				bankParams = YibaoJson.bank(data);
			}
		}

		public BankParams getBankParams() {
			return bankParams;
		}
	}
}
