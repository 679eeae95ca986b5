/*
 * Asks the register host for a random user name sequence without any billing pairs, and
 * getUserName pulls the userName field out of the reply. getSecurity picks sandbox or live
 * credentials from DataCache.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.session.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSquenceSession extends DataInfoHttpSession {
	
	public RegisterSquenceSession(){
		init();
	}
	
	private void init(){
		setAddress(String.format("%s/fbi/ws/randompassport/queryRandomSquence.do", DataCache.getInstance().hostParams.hostRegister));
        buildParamPair();
	}
	
	/**
	 * Returns an empty string rather than null when the code is not 1, the field is missing or the
	 * JSON cannot be parsed.
	 */
	public static String getUserName(String json) {
		BaseResponse response = new BaseResponse(json);
		try {
			if (response.getCode() == 1) {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.has("userName")) {
					return jsonObject.getString("userName");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	@Override
	public BillingSecurity getSecurity() {
		BillingSecurity securitySelect;
		if (DataCache.getInstance().isSandbox) {
            securitySelect = BillingSecurity.securitySandbox;
		} else {
            securitySelect = BillingSecurity.security;
		}
		return securitySelect;
	}

}
