/*
 * Overwrites the account and login info in the cached import parameters, so DataCache must already
 * hold them.
 */
package com.snail.pay;

/**
 * 登录的监听类
 * 
 */
public class LoginListener {

	public void setAccountName(String accountName, String loginInfo) {
		DataCache.getInstance().importParams.account = accountName;
		DataCache.getInstance().importParams.loginInfo = loginInfo;
	}
}
