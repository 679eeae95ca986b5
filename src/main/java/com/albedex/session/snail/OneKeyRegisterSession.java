/*
 * Builds the one-key registration request on the business host. The GBK-encoded user name, an
 * empty password, game id, pid, register type and a from-value derived from the SIM-based uuid go
 * in as billing pairs. After buildParamPair, the fixed extendValue is added as a plain parameter.
 * The two constructors differ only in whether the game id comes from DataCache or from the caller.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.utils.CommonUtil;

/**
 * 一键注册接口
 * 
 * 
 */
public class OneKeyRegisterSession extends BuzHttpSession {
	public OneKeyRegisterSession(String userName) {
		setAddress(String.format("%s/passport/oneKeyToRegister.do", DataCache.getInstance().hostParams.hostBusiness));

		addBillingPair("userName", BillingEncode.enCode(userName, "GBK"));
		addBillingPair("pwd", "");
		addBillingPair("gid", DataCache.getInstance().importParams.gameId);
		addBillingPair("pid", DataCache.getInstance().importParams.pid);
		addBillingPair("fromType", DataCache.getInstance().importParams.oneKeyRegisterType);
		addBillingPair("fromValue", CommonUtil.getFromValue(CommonUtil.getUUIDBySim()));
		buildParamPair();
		// Added after buildParamPair, so it stays outside the billing pairs.
		addParam("extendValue", "AN");
	}

	public OneKeyRegisterSession(String userName, String gameId) {
		setAddress(String.format("%s/passport/oneKeyToRegister.do", DataCache.getInstance().hostParams.hostBusiness));

		addBillingPair("userName", BillingEncode.enCode(userName, "GBK"));
		addBillingPair("pwd", "");
		addBillingPair("gid", gameId);
		addBillingPair("pid", DataCache.getInstance().importParams.pid);
		addBillingPair("fromType", DataCache.getInstance().importParams.oneKeyRegisterType);
		addBillingPair("fromValue", CommonUtil.getFromValue(CommonUtil.getUUIDBySim()));
		buildParamPair();
		addParam("extendValue", "AN");
	}
}
