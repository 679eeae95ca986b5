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
 * 易宝快捷支付：已绑定的银行卡列表
 */
public class YibaoBankListSession extends MSHttpSession {

	private static final String PATH = "/yibao/bank/list";

	public YibaoBankListSession() {
		setAddress(DataCache.getInstance().hostParams.hostCloudApi + PATH);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		BankParams bank = DataCache.getInstance().bankParams;
		addBillingPair("aid", pp.aid);
		addHeaderArgs(PATH, getBillingPairList());
	}

	public static class Response extends YibaoBaseResponse {

		private List<BankParams> bankList = new ArrayList<BankParams>();

		public Response(String json) {
			super(json);
			JSONArray list = YibaoJson.data(json).optJSONArray("bankList");
			for (int i = 0; list != null && i < list.length(); i++) {
				bankList.add(YibaoJson.bank(list.optJSONObject(i)));
			}
		}

		public List<BankParams> getBankList() {
			return bankList;
		}
	}
}
