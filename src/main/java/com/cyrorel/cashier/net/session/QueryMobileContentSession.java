package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.MobileContentParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.net.session.base.BillingDataInfoHttpSession;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询话费（兔兔币）商品面额
 */
public class QueryMobileContentSession extends BillingDataInfoHttpSession {

	private BillingSecurity billingSecurity;

	public QueryMobileContentSession(BillingSecurity security) {
		this.billingSecurity = security;
		setAddress(String.format("%s/ws/imprest/mobile/content/query.do", DataCache.getInstance().hostParams.hostImprest));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		addBillingPair("time", "" + System.currentTimeMillis());
		buildParamPair();
	}

	@Override
	public BillingSecurity getSecurity() {
		if (billingSecurity != null) {
			return billingSecurity;
		} else if (DataCache.getInstance().isSandbox) {
			return BillingSecurity.securitySandbox2;
		} else if (DataCache.getInstance().isTJbox) {
			return BillingSecurity.securityTJ();
		}
		return BillingSecurity.security();
	}

	/**
	 * Keeps only the face values of the given imprest type, in the order received.
	 */
	public static class Response extends BaseResponse {

		private List<MobileContentParams> mobileData = new ArrayList<MobileContentParams>();

		public Response(String imprestType, String json) {
			super(json);
			if (!isCodeSuccess()) {
				return;
			}
			try {
				JSONArray list = new JSONObject(json).getJSONArray("data");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					if (imprestType != null && !imprestType.equals(item.optString("impresttype"))) {
						continue;
					}
					MobileContentParams params = new MobileContentParams();
					params.setId(item.optString("id"));
					params.setName(item.optString("name"));
					params.setShmoney(item.optString("shmoney"));
					params.setPrice(item.optString("price"));
					mobileData.add(params);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public List<MobileContentParams> getMobileData() {
			return mobileData;
		}
	}
}
