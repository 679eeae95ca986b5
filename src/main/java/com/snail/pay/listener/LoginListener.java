/*
 * Copies userId and loginInfo into DataCache's shared importParams, replacing any earlier values.
 */
package com.snail.pay.listener;

import com.snail.pay.util.DataCache;

public class LoginListener {

	public void setAccountName(String userId, String loginInfo) {
		DataCache.getInstance().importParams.account = userId;
		DataCache.getInstance().importParams.loginInfo = loginInfo;
	}
}
