/*
 * Asks the cashier host which payment methods the current order can use, and parses the reply into
 * PaymentPlatform lists. The constructor takes the host and order fields from the DataCache
 * singleton and sends them to {hostCashier}/payments/android. Response walks data.payments. It
 * keeps AM and AQ entries in their own lists and puts one group entry for each type into the main
 * list. It then appends the first fcbList entry.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentPlatform;
import com.cyrorel.cashier.net.BaseResponse;
import com.cyrorel.cashier.net.PaymentParams;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPaymentTypesSession extends HttpSession {

	public GetPaymentTypesSession() {
		String host = DataCache.getInstance().hostParams.hostCashier;
		String address = String.format("%s/payments/android", host);
		if (DataCache.getInstance().isIgnoreSSL) {
			HttpsConfig.run();
		}
		setAddress(address);
		// All five params come from importParams.paymentParams in DataCache, so that must be
		// filled before this session is built.
		PaymentParams params = DataCache.getInstance().importParams.paymentParams;
		addParam("orderno", params.orderno);
		addParam("merchantid", params.merchantid);
		addParam("gameid", params.gameid);
		addParam("account", params.account);
		addParam("ext", params.ext);
	}

	public static class Response extends BaseResponse {
		private Boolean hasSnailCard;
		private Boolean hasMobileCard;
		private List<PaymentPlatform> list;
		private List<PaymentPlatform> snailCardList;
		private List<PaymentPlatform> mobileCardList;

		public Response(String jsonStr) {
			super(jsonStr);

			// Lists start empty and the flags start false. A code other than 1, a reply without
			// data, or an early JSON error leaves empty lists rather than null.
			hasSnailCard = false;
			hasMobileCard = false;
			list = new ArrayList<>();
			snailCardList = new ArrayList<>();
			mobileCardList = new ArrayList<>();

			try {
				if (getCode() == 1) {
					JSONObject jsonObject = new JSONObject(jsonStr);
					if (jsonObject.has("data")) {

						// A data object without payments throws JSONException, which is caught
						// below, so nothing gets parsed.
						JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("payments");

						list.clear();
						snailCardList.clear();
						mobileCardList.clear();

						hasSnailCard = false;
						hasMobileCard = false;

						// Entries without type are skipped. Example: types AM, AM, AQ, X give
						// mobileCardList 2 items and snailCardList 1. They give list 3 items in
						// this order: the 2009 group entry, the 2008 group entry, then X.
						for (int i = 0; i < jsonArray.length(); i++) {
							PaymentPlatform information = new PaymentPlatform();
							JSONObject datas = jsonArray.getJSONObject(i);

							if (!datas.has("type")) {
								continue;
							}
							if (datas.getString("type").equals("AM")) {
								if (datas.has("bankPlatformId")) {
									information.setPlatformId(datas.getString("bankPlatformId"));
								}

								if (datas.has("name")) {
									information.setPlatformName(datas.getString("name"));
								}

								mobileCardList.add(information);

								// The flag puts the 2009 group entry into list once, at the
								// position of the first AM entry, however many AM entries follow.
								if (!hasMobileCard) {
									hasMobileCard = true;

									PaymentPlatform newInfo = new PaymentPlatform();
									newInfo.setPlatformId("2009");
									newInfo.setPlatformName("手机充值卡");

									list.add(newInfo);
								}
							} else if (datas.getString("type").equals("AQ")) {
								if (datas.has("bankPlatformId")) {
									information.setPlatformId(datas.getString("bankPlatformId"));
								}

								if (datas.has("name")) {
									information.setPlatformName(datas.getString("name"));
								}

								if (datas.has("content")) {
									information.setContent(datas.getString("content"));
								}
								snailCardList.add(information);

								if (!hasSnailCard) {
									hasSnailCard = true;

									PaymentPlatform newInfo = new PaymentPlatform();
									newInfo.setPlatformId("2008");
									newInfo.setPlatformName("蜗牛充值卡");
									list.add(newInfo);
								}
							} else {
								// For other types the platform id is read from content, where the
								// AM and AQ branches read bankPlatformId.
								if (datas.has("content")) {
									information.setPlatformId(datas.getString("content"));
								}

								if (datas.has("name")) {
									information.setPlatformName(datas.getString("name"));
								}

								list.add(information);
							}
						}
						// Only the first fcbList element is used, and it goes at the end of list.
						// A missing fcbList or key throws after the payments entries were added,
						// so those entries stay.
						JSONArray fcbList = jsonObject.getJSONObject("data").getJSONArray("fcbList");
						if (fcbList.length() != 0) {
							JSONObject data = fcbList.getJSONObject(0);
							PaymentPlatform information = new PaymentPlatform();
							information.setPlatformId(data.getString("bankPlatformId"));
							information.setPlatformName(data.getString("name"));
							list.add(information);
						}

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Besides returning list, this stores snailCardList in DataCache, so
		 * DataCache.snailCardList is updated only once a caller asks for getList.
		 */
		public List<PaymentPlatform> getList() {
			DataCache.getInstance().snailCardList = snailCardList;
			return list;
		}

		public List<PaymentPlatform> getSnailCardList() {
			return snailCardList;
		}

		public List<PaymentPlatform> getMobileCardList() {
			return mobileCardList;
		}
	}
}
