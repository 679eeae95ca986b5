package com.tortetro.sdkcore.localdata.sharedprefs;

import android.text.TextUtils;

import com.tortetro.sdkcore.model.AccountListCache;

/**
 * @brief Delete SharedPreferences Data
 */
public class SharedDeleter extends SharedSuper {

	/**
	 * @brief delete aid
	 */
	public void clearAid() {
		String key = "a_i";
		ShareUtil.clear(context, key);
	}
	/**
	 * @brief delete alias (nickName)
	 */
	public void clearAlias() {
		String key = "alias";
		ShareUtil.clear(context, key);
	}
	
	/**
	 * @brief delete imsiForLogin
	 */
	public void clearImsiForLogin() {
		String key = "i_f_l";
		ShareUtil.clear(context, key);
	}
	
	/**
	 * @brief delete  phoneNumForImsiLogin
	 */
	public void clearPhoneNumForImsiLogin() {
		String key = "i_p_n";
		ShareUtil.clear(context, key);
	}
	
	/**
	 * @brief delete lastSimCardInfo
	 */
	public void clearLastSimCardInfo() {
		String key = "o_d_m";
		ShareUtil.clear(context, key);
	}
	
	/**
	 * remove account and password from sharedpreferces
	 * 
	 * @param account account to remove from shared preferences
	 */
	public void removeAccount(String account) {
		// accounts are kept in lower case
		if (TextUtils.isEmpty(account)) {
			// A null or empty account returns here without touching the account cache.
			return;
		}
		// Lower-cased so the key matches the one saveAccountArray stored; mixed-case input removes
		// the same entry.
		account = account.toLowerCase();
		AccountListCache.getInstance(context).removeAccount(context, account);
	}
	
	/**
	 * clear login data
	 */
	public void clearLoginData() {
        // Clearing s_i, sso_s_i and u_d makes SharedReader.isLogin false, while aid, the masked
        // account "p_n" and the saved password survive.
        ShareUtil.clear(context, "t_k");
        ShareUtil.clear(context, "s_i");
        ShareUtil.clear(context, "sso_s_i");
        ShareUtil.clear(context, "sso");
        ShareUtil.clear(context, "u_d");
        ShareUtil.clear(context, "r_a_u");
        ShareUtil.clear(context, "r_o_s");
        ShareUtil.clear(context, "i_em");
        ShareUtil.clear(context, "c_p");
        ShareUtil.clear(context, "n_n");
	}
}
