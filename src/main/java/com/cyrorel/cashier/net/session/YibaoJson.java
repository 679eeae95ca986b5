package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.BankParams;

import org.json.JSONObject;

/**
 * Reads the Yibao answers: the "data" object and one bank card in it.
 */
final class YibaoJson {

	private YibaoJson() {
	}

	/**
	 * The "data" object of an answer, or an empty object when there is none.
	 */
	static JSONObject data(String json) {
		try {
			JSONObject data = new JSONObject(json).optJSONObject("data");
			return data == null ? new JSONObject() : data;
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	static BankParams bank(JSONObject jo) {
		BankParams bank = new BankParams();
		if (jo == null) {
			return bank;
		}
		bank.setCardNum(jo.optString("cardNo", null));
		bank.setCardName(jo.optString("cardName", null));
		bank.setCardLastNum(jo.optString("cardLastNo", null));
		bank.setCardLogoName(jo.optString("cardLogo", null));
		bank.setCardQuota(jo.optInt("cardQuota"));
		bank.setCardType(jo.optInt("cardType"));
		bank.setBankCode(jo.optString("bankCode", null));
		bank.setBindId(jo.optString("bindId", null));
		return bank;
	}
}
