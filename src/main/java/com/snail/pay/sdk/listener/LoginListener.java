/*
 * Default login callback that writes the given account and password hash into the cached
 * importParams. Subclasses call super to keep this behavior.
 */
package com.snail.pay.sdk.listener;

import com.snail.pay.sdk.core.util.RechargeDataCache;

public class LoginListener {
	/**
	 * 设置游戏账户名称
	 * @param accountName 游戏账号名
	 * @param pwdmd5 密码md5
	 */
	public void setAccountName(String accountName,String pwdmd5){
		RechargeDataCache.getInstance().importParams.account=accountName;
		RechargeDataCache.getInstance().importParams.loginInfo=pwdmd5;
	}
}
