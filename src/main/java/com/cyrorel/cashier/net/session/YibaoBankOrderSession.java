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
 * 易宝快捷支付：用已绑定的卡下单，返回易宝订单号
 */
public class YibaoBankOrderSession extends MSHttpSession {

	private static final String PATH = "/yibao/order/create";

	public YibaoBankOrderSession() {
		setAddress(DataCache.getInstance().hostParams.hostCloudApi + PATH);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		BankParams bank = DataCache.getInstance().bankParams;
		addBillingPair("aid", pp.aid);
		addBillingPair("orderno", pp.orderno);
		addBillingPair("merchantid", pp.merchantid);
		addBillingPair("money", pp.money);
		addBillingPair("productname", pp.productname);
		if (bank != null) {
			addBillingPair("bindId", bank.getBindId());
		}
		addHeaderArgs(PATH, getBillingPairList());
	}

	public static class Response extends YibaoBaseResponse {

		private String yibaoOrderNum;
		private long createDate;

		public Response(String json) {
			super(json);
			JSONObject data = YibaoJson.data(json);
			yibaoOrderNum = data.optString("orderId", null);
			createDate = data.optLong("createDate");
		}

		public String getYibaoOrderNum() {
			return yibaoOrderNum;
		}

		public long getCreateDate() {
			return createDate;
		}
	}
}
