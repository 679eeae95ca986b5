/*
 * Queries the cashier host for an order and reports success only when the returned paymentOrder
 * has both paymentState and imprestState equal to "1". The no-arg constructor reads orderno and
 * merchantid from DataCache's payment params. The other constructor sends only the order number it
 * is given. Both call HttpsConfig.run while building the request when DataCache.isIgnoreSSL is
 * set.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONObject;

public class OrderQuerySession extends HttpSession {

	public OrderQuerySession(){
		setAddress(String.format("%s/payment/order/query", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();

		String orderno = DataCache.getInstance().getPaymentParams().orderno;
		String merchantid = DataCache.getInstance().getPaymentParams().merchantid;
		addParam("orderNo", orderno);
		addParam("merchantid", merchantid);
	}

	/**
	 * Unlike the no-arg form, this sends no merchantid.
	 */
	public OrderQuerySession(String orderno){
		setAddress(String.format("%s/payment/order/query", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();

		addParam("orderNo", orderno);
	}

	public static class Response extends BaseResponse {

		/**
		 * Starts false, so a non-1 code, a missing level or key, or any exception all count as a
		 * failed query.
		 */
		private Boolean isSuccess = false;

		public Response(String json) {
			super(json);

			try {
				// Parsing happens only for base code 1, and each nested level must be present:
				// data, then paymentOrder, then both state keys.
				if (getCode() == 1) {
					JSONObject jo = new JSONObject(json);
					if (jo.has("data")) {
						jo = jo.getJSONObject("data");
						if(jo.has("paymentOrder")){
							jo = jo.getJSONObject("paymentOrder");

							if(jo.has("paymentState") && jo.has("imprestState")
									&& jo.getString("paymentState").equals("1")
									&& jo.getString("imprestState").equals("1") ){
								isSuccess = true;
							}
						}
					}
				}
			} catch (Exception e) {
				// Every exception is caught here, not only JSON ones, so a malformed body just
				// leaves isSuccess false.
				e.printStackTrace();
			}
		}

		public Boolean isQuerySuccess() {
			return isSuccess;
		}
	}
}
