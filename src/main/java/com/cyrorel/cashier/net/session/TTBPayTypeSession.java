package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.TTBParams;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 兔兔币余额与代金券查询；应答写入 DataCache 的 ttbLeftParams、ttbVoucherParamsList 与 ttbIsSMS
 */
public class TTBPayTypeSession extends HttpSession {

	public TTBPayTypeSession() {
		setAddress(String.format("%s/ttb/paytype/query", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		addParam("orderno", pp.orderno);
		addParam("merchantid", pp.merchantid);
		addParam("account", pp.account);
		addParam("aid", pp.aid);
		addParam("tgt", pp.tgt);
	}

	public static class Response extends PhoneCardPaymentSession.Response {

		public Response(String json) {
			super(json);
			if (getDataCode() != 1) {
				return;
			}
			try {
				JSONObject data = new JSONObject(json).getJSONObject("data");
				TTBParams left = new TTBParams();
				left.typeID = "o";
				left.amount = data.optString("balance", "");
				DataCache.getInstance().ttbLeftParams = left;
				if (DataCache.getInstance().ttbVoucherParamsList == null) {
					DataCache.getInstance().ttbVoucherParamsList = new java.util.ArrayList<TTBParams>();
				}
				DataCache.getInstance().ttbVoucherParamsList.clear();
				JSONArray vouchers = data.optJSONArray("vouchers");
				for (int i = 0; vouchers != null && i < vouchers.length(); i++) {
					JSONObject v = vouchers.getJSONObject(i);
					TTBParams voucher = new TTBParams();
					voucher.typeID = v.optString("typeId");
					voucher.name = v.optString("name");
					voucher.amount = v.optString("amount", "");
					DataCache.getInstance().ttbVoucherParamsList.add(voucher);
				}
				DataCache.getInstance().ttbIsSMS = "1".equals(data.optString("isSms"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
