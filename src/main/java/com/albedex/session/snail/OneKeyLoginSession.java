/*
 * Builds the one-key login request to the login host, sending the GBK-encoded uuid with the cached
 * account id and game id as billing pairs.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.utils.CommonUtil;

/**
 * 一键登陆接口
 * 
 * 
 */
public class OneKeyLoginSession extends BuzHttpSession {

	public OneKeyLoginSession(String uuid){
		setAddress( String.format( "%s/passport/oneKeyToLogin.do", DataCache.getInstance().hostParams.hostLogin ) );

		addBillingPair("uuid", BillingEncode.enCode( uuid, "GBK" ));
		// Reading account.aid dereferences the cached account, so it has to be set before this
		// session is built.
		addBillingPair("aid", DataCache.getInstance().account.aid+"");
		addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
		buildParamPair();
		addBillingPair("extendValue", CommonUtil.getExtendValueGid(""));
	}
}
