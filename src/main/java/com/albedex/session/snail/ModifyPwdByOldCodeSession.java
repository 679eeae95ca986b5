/*
 * Builds the password-change request. Each constructor points the session at the updatePwd.do path
 * on the login host and adds the cached session id, account id and game id from the DataCache
 * singleton, along with the caller's uuid. It then adds the old and new passwords as MD5 hashes,
 * each GBK-encoded. buildParamPair runs last, once every billing pair is in place.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

/**
 * 修改密码接口
 * 
 */
public class ModifyPwdByOldCodeSession extends BuzHttpSession {
	public ModifyPwdByOldCodeSession(String oldPassword, String newPassword, String uuid ){
		setAddress( String.format( "%s/passport/login/updatePwd.do",
				DataCache.getInstance().hostParams.hostLogin ) );
		addBillingPair("sessionId", BillingEncode.enCode( DataCache.getInstance().account.sessionId, "GBK" ));
		addBillingPair("uuid", BillingEncode.enCode( uuid, "GBK" ));
		addBillingPair("aid", DataCache.getInstance().account.aid+"");
		addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
		addBillingPair("oldpwd", BillingEncode.enCode(BillingEncode.MD5( oldPassword ), "GBK" ));
		addBillingPair("newpwd", BillingEncode.enCode(BillingEncode.MD5( newPassword ), "GBK"));
		buildParamPair();
	}
	
	/**
	 * @param isMd5 旧密码是否已经过MD5处理
	 */
	public ModifyPwdByOldCodeSession(String oldPassword, String newPassword, String uuid,Boolean isMd5){
		setAddress( String.format( "%s/passport/login/updatePwd.do",
				DataCache.getInstance().hostParams.hostLogin ) );
		addBillingPair("sessionId", BillingEncode.enCode( DataCache.getInstance().account.sessionId, "GBK" ));
		addBillingPair("uuid", BillingEncode.enCode( uuid, "GBK" ));
		addBillingPair("aid", DataCache.getInstance().account.aid+"");
		addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
		// isMd5 is unboxed here, so passing null throws NullPointerException. When it is true,
		// oldPassword is sent as given and is expected to be a hash already, while the new
		// password is still hashed.
		if( isMd5 ){
			addBillingPair("oldpwd", BillingEncode.enCode(oldPassword, "GBK" ));
		} else {
			addBillingPair("oldpwd", BillingEncode.enCode(BillingEncode.MD5( oldPassword ), "GBK" ));
		}
		addBillingPair("newpwd", BillingEncode.enCode(BillingEncode.MD5( newPassword ), "GBK"));
		buildParamPair();
	}
}
