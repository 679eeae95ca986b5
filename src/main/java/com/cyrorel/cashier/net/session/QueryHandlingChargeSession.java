package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONObject;

/**
 * 手续费查询：paymentId 为费率所属的支付渠道，discountType 1 为优惠、2 为手续费，
 * calcStandard 1 表示 value 为百分比、2 表示 value 为金额
 */
public class QueryHandlingChargeSession extends HttpSession {

	public QueryHandlingChargeSession() {
		setAddress(String.format("%s/payment/handlingcharge/query", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		addParam("merchantid", pp.merchantid);
		addParam("platformid", pp.platformid + "");
	}

	public static class Response extends BaseResponse {

		private int paymentId;
		private int discountType;
		private int calcStandard;
		private Double value = 0d;

		public Response(String json) {
			super(json);
			try {
				JSONObject jo = new JSONObject(json);
				if (jo.has("data")) {
					jo = jo.getJSONObject("data");
					paymentId = jo.optInt("paymentId");
					discountType = jo.optInt("discountType");
					calcStandard = jo.optInt("calcStandard");
					value = jo.optDouble("value", 0d);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public int getPaymentId() {
			return paymentId;
		}

		public int getDiscountType() {
			return discountType;
		}

		public int getCalcStandard() {
			return calcStandard;
		}

		public Double getValue() {
			return value;
		}
	}
}
