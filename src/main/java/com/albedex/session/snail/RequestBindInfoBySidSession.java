/*
 * Builds the request for the current account's validation and binding info on the login host,
 * sending the GBK-encoded session id and uuid along with the cached account id and game id.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

/**
 * 请求绑定信息接口
 * 
 * 
 */
public class RequestBindInfoBySidSession extends BuzHttpSession {
	public RequestBindInfoBySidSession(String uuid){
		setAddress( String.format( "%s/passport/login/getValidateInfo.do",
				DataCache.getInstance().hostParams.hostLogin ) );
		addBillingPair("sessionId",BillingEncode.enCode( DataCache.getInstance().account.sessionId, "GBK" ));
		addBillingPair("uuid", BillingEncode.enCode( uuid, "GBK" ));
		addBillingPair("aid", DataCache.getInstance().account.aid+"");
		addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
		buildParamPair();
	}
}
