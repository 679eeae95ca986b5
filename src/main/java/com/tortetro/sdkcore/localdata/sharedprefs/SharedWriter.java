package com.tortetro.sdkcore.localdata.sharedprefs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tortetro.sdkcore.model.AccountListCache;
import com.tortetro.sdkcore.open.DownLoadPicListener;
import com.tortetro.sdkcore.util.Codecs;
import com.tortetro.cjg.sdklogin.tool.ImageUtils;
import com.albedex.SnailSDK;

/**
 * @brief Save SharedPreferences Data
 */
public class SharedWriter extends SharedSuper {

	/** AES key for the encrypted values */
	private static final String SHARED_KEY = "YOUR_16_BYTE_KEY";

	public void saveInit(boolean bool)	{
		ShareUtil.save(context, "i_s", bool);
	}

	/**
	 * save data:originalDeviceMessage, means for last simCard number-imsi*/
	public void saveLastSimCardInfo(String data) {
		// Every encrypted setter stores hex ciphertext that the matching SharedReader getter
		// decrypts, so both classes must use the same SHARED_KEY.
		String encryptData = Codecs.aesEncryptHex(data, SHARED_KEY);
		ShareUtil.save(context, "o_d_m", encryptData);
	}
	
	/**
	 * save alias (nickName) to sharedPerferences
	 * @param alias
	 */
	public void saveAlias(String alias) {
		alias = Codecs.aesEncryptHex(alias, SHARED_KEY);
		String key = "alias";
		ShareUtil.save(context, key, alias);
	}
	
	/** account , compute from origin Account */
	/** 
	 * save acc_1 (the fist one-third of account)
	 * 
	 * @param acc_1
	 */
	public void saveAcc_1(String acc_1) {
		acc_1 = Codecs.aesEncryptHex(acc_1, SHARED_KEY);
		String key = "a_o";
		ShareUtil.save(context, key, acc_1);
	}

	/**
	 * @description save replace account string to sp
	 * @param acc_replace
	 */
	private void saveAcc_replace(String acc_replace) {
		acc_replace = Codecs.aesEncryptHex(acc_replace, SHARED_KEY);
		String key = "a_r";
		ShareUtil.save(context, key, acc_replace);
	}

	/**
	 * save acc_3 (last one-third of account)
	 * 
	 * @param acc_3
	 */
	private void saveAcc_3(String acc_3) {

		acc_3 = Codecs.aesEncryptHex(acc_3, SHARED_KEY);
		String key = "a_t";
		ShareUtil.save(context, key, acc_3);
	}
	
	/**
	 * @description mask the middle of the account string
	 * @param account original account
	 * @return masked accountString
	 */
	private String encryptAccount(String account) {

		String acc_1 = null, acc_replace = null, acc_3 = null;
		// A null account throws here; accounts shorter than three characters are returned
		// unmasked.
		int accLength = account.length();
		int temp = account.length() % 2;
		// Three characters mask the middle one: "abc" becomes "a*c" with parts "a", "b", "c".
		if (accLength == 3) {
			acc_1 = account.substring(0, 1);
			acc_3 = account.substring(2, 3);
			acc_replace = account.substring(1, 2);
			account = acc_1 + "*" + acc_3;

		} else if (accLength > 3) {
			if (temp == 0) {
				// An even length hides the middle two: "abcdefgh" becomes "abc***fgh" with
				// replaced part "de".
				acc_1 = account.substring(0, (accLength - 2) / 2);
				acc_3 = account.substring((accLength + 2) / 2, accLength);
				acc_replace = account.substring((accLength - 2) / 2,
						(accLength + 2) / 2);
				account = acc_1 + "***" + acc_3;
			} else if (temp == 1) {
				// An odd length hides the middle three: "abcdefg" becomes "ab***fg" with replaced
				// part "cde".
				acc_1 = account.substring(0, (accLength - 3) / 2);
				acc_3 = account.substring((accLength + 3) / 2, accLength);
				acc_replace = account.substring((accLength - 3) / 2,
						(accLength + 3) / 2);
				account = acc_1 + "***" + acc_3;
			}
		}
		/**
		 * save the parts only when all three exist
		 */
		if (!TextUtils.isEmpty(acc_1) && !TextUtils.isEmpty(acc_replace)
				&& !TextUtils.isEmpty(acc_3)) {
			// Accounts under three characters leave the three saved parts untouched.
			saveAcc_1(acc_1);
			saveAcc_replace(acc_replace);
			saveAcc_3(acc_3);
		}

		return account;
	}

	/** 
	 * save account to sharedPerference for remember usename and password.
	 * 
	 * @param account String normal account, its middle part replaced by * 
	 */
	public void saveAccount(String account) {
		// "p_n" holds the masked form, not the full account; getPlainAccount rebuilds the full one
		// from the parts.
		String plainAccount = encryptAccount(account);
		plainAccount = Codecs.aesEncryptHex(plainAccount, SHARED_KEY);
		/** save the masked username, 
		 * for logining next time, get the account to present in the login view */
		String key = "p_n";
		ShareUtil.save(context, key, plainAccount);
	}
	
	 /**
	 * save account, password array to use
	 * @param account account input by user
	 * param password password for corresponding account
	 */
	public void saveAccountArray(String account, String password, boolean isEmail) {
		// accounts are kept in lower case
		if (TextUtils.isEmpty(account)) {
			return;
		}
		// Lower-cased to match the keys SharedReader.getPassword and SharedDeleter.removeAccount
		// use.
		account = account.toLowerCase();
		AccountListCache.getInstance(context).saveAccount(context, account, password, isEmail);
	}

	/**
	 * save aid to sharedPerference
	 * @param aid
	 */
	public void saveAid(String aid)	{
		aid = Codecs.aesEncryptHex(aid, SHARED_KEY);
		String key = "a_i";
		ShareUtil.save(context, key, aid);
	}

	/**
	 * @description save password
	 * @param password
	 */
	public void savePassword(String password) {
		// Upper-cased before encryption, so getPassword returns the upper-case form.
		password = password.toUpperCase();
		password = Codecs.aesEncryptHex(password, SHARED_KEY);
		String key = "n_n_u";
		ShareUtil.save(context, key, password);
	}

	/**
	 * save boolean isAccountLogin to cheeck if is account login.
	 * read by getShowAlias in SharedReader*/
	public void saveBoolAccountLogin(boolean isAccountLogin) {
		ShareUtil.save(context, "is_acc_login", isAccountLogin);
	}
	
	/**
	 * @param fromRandomReg whether registered by random register
	 */
	public void saveBoolFromRandomReg(boolean fromRandomReg) {
		ShareUtil.save(context, "i_f_r_r", fromRandomReg);
	}

    /**
     * @description save isOneKey
     * @param isOneKey
     */
    public void saveBoolIsOneKey(boolean isOneKey) {
        ShareUtil.save(context, "o_k", isOneKey);
    }
    
    /**
     * @description save isEamilAccount
     * @param isEmailAccount
     */
    public void saveBoolAcIsEmail(boolean isEmailAccount) {
    	ShareUtil.save(context, "i_em", isEmailAccount);
    }
	
	/**
	 * save uuid to sharedPerference
	 * @param uuid
	 */
	public void saveUuid(String uuid)	{
		uuid	=	Codecs.aesEncryptHex(uuid, SHARED_KEY);
		ShareUtil.save(context, "ca_u", uuid);
	}

	/**
	 * save boolean isImsiLogin to cheeck if is imsi login.
	 * use associated with getIsImsiLogin in SharedReader
	 * */
	public void saveBoolImsiLogin(boolean isImsiLogin)	{
		ShareUtil.save(context, "i_i_l", isImsiLogin);
	}

	/**
	 * save imsiForLogin to sharedPerference
	 * @param imsi
	 */
	public void saveImsiForLogin(String imsi)	{
		imsi	=	Codecs.aesEncryptHex(imsi, SHARED_KEY);
		ShareUtil.save(context, "i_f_l", imsi);
	}
	
	/**
	 * save phoneNumForImsiLogin to sharedPerference
	 * @param phoneNum
	 */
	public void savePhoneNumForImsiLogin(String phoneNum)	{
		phoneNum	=	Codecs.aesEncryptHex(phoneNum, SHARED_KEY);
		ShareUtil.save(context, "i_p_n", phoneNum);
	}
	
	/**
	 * save real_name status to sharedPreference
	 * @param realNameState
	 * 0 for have realName， 1 for not realName
	 */
	public void saveRealNameState(int realNameState) {
		// The state is saved only when an aid exists, under aid + "r_l_s", so saveAid must run
		// first.
		SharedReader sharedReader = new SharedReader();
		if (sharedReader.checkAid()) {
			String realNameStateStr = Codecs.aesEncryptHex(String.valueOf(realNameState),SHARED_KEY);
			ShareUtil.save(context,sharedReader.getAid() + "r_l_s",realNameStateStr);
		}
	}

	/**
	 * save certification(RealName) name & passwd & phoneno to sharedPreference
	 * 
	 */
	public void saveCertificationNameAndPasswd(String certificateName,
			String certificatePasswd, String certificatePhoneno) {
		SharedReader sharedReader = new SharedReader();
		// Without a saved aid, none of the three values is stored.
		if (sharedReader.checkAid()) {
			String cName = Codecs.aesEncryptHex(certificateName, SHARED_KEY);
			ShareUtil.save(context, sharedReader.getAid() + "c_c_n", cName);
			
			String cPasswd = Codecs.aesEncryptHex(certificatePasswd,SHARED_KEY);
			ShareUtil.save(context, sharedReader.getAid() + "c_c_p", cPasswd);
			
			String cPhoneno = Codecs.aesEncryptHex(certificatePhoneno, SHARED_KEY);
			ShareUtil.save(context, sharedReader.getAid() + "c_c_p_n", cPhoneno);
		}
	}

	/**
	 * save single sign-on session_id to the login sdk and sharedPerference
	 * @param sessionId
	 */
	public void saveSsoSessionId(String sessionId) {
		// The SDK gets the plain id and preferences get the ciphertext; getSsoSessionId reads the
		// SDK first.
		SnailSDK.setSessionID(sessionId);
		sessionId = Codecs.aesEncryptHex(sessionId, SHARED_KEY);
		ShareUtil.save(context, "sso_s_i", sessionId);
	}
	
	/**
	 * download the head icon and save it as base64 string
	 * @param cPhoto
	 */
	private void saveHeadIcon(String cPhoto) {
		final String photoUri = cPhoto;
		// The download runs on a new thread, so the preference is written later, under the aid
		// current when it finishes.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ImageUtils.downloadPic(photoUri, new DownLoadPicListener() {
					
					@Override
					public void result(int code, String str) {}
					
					@Override
					public void result(byte[] data) {
						Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						// The icon is stored as base64 without AES, matching
						// SharedReader.getHeadIcon.
						ShareUtil.save(context, "c_headIcon" + new SharedReader().getAid(), ImageUtils.getBitmapStrBase64(bitmap));
					}
				});
			}
		}).start();
	}
	
	/**
	 * save mobile photo through snail sdk, 
	 * @param cPhoto
	 */
	public void savePhoto(String cPhoto) {
		// save changing headicon  success
		saveHeadIcon(cPhoto);
		// The photo string is saved at once, while the head icon arrives later from the download
		// thread.
		String photo = Codecs.aesEncryptHex(cPhoto, SHARED_KEY);
		/**
		 * photo is saved per aid
		 */
		SharedReader sharedReader = new SharedReader();
		ShareUtil.save(context, "c_p" + sharedReader.getAid(), photo);
	}

	/**
	 * @description save changePassword flag
	 * @param flag
	 */
	public void saveChangPwdFlag(boolean flag) {

		ShareUtil.save(context, "m_h", flag);
	}

	/**
	 * save session_id to sharedPerference
	 * @param sessionId
	 */
	public void saveSessionId(String sessionId) {
		sessionId = Codecs.aesEncryptHex(sessionId,  SHARED_KEY);
		ShareUtil.save(context, "s_i", sessionId);
	}
	
	/**
	 * save role-session_id to sharedPerference
	 * @param roleSession
	 */
	public void saveRoleSession(String roleSession) {
		roleSession = Codecs.aesEncryptHex(roleSession,  SHARED_KEY);
		ShareUtil.save(context, "r_o_s", roleSession);
	}
	
	/**
	 * save role-accountId to sharedPerference
	 * @param roleUserId
	 */
	public void saveRoleUserId(String roleUserId) {
		roleUserId = Codecs.aesEncryptHex(roleUserId,SHARED_KEY);
    	ShareUtil.save(context, "r_a_u", roleUserId);
	}

	/**
	 * save uid to sharedPerference
	 * @param uid
	 */
	public void saveUid(String uid) {
		uid = Codecs.aesEncryptHex(uid, SHARED_KEY);
    	ShareUtil.save(context, "u_d", uid);
	}
	
	/**
	 * save  nickName(game signature-name) to sharedPreference
	 * 
	 * @param nickName String 
	 */
	public void saveNickName(String nickName) {
		// save nick name to sharedPreference
		nickName = Codecs.aesEncryptHex(nickName,SHARED_KEY);
		ShareUtil.save(context, "n_n", nickName);
	}
	
	/**
	 * save deviceUUID
	 * 
	 * @param deviceUUID
	 */
	public void saveMobileUuid(String deviceUUID) {
		// save cMobileUUID to sharedPrefrence;
		String key = "de_u";
		// Stored as plain text; getMobileUuid reads it without decryption.
		ShareUtil.save(context, key, deviceUUID);
	}

	/**
	 * save encryptedImei
	 * 
	 * @param encryptedImei
	 */
	public void saveCImei(String encryptedImei) {
		// save cEImei to sharedPrefrence;
		String key = "e_c_e";
		ShareUtil.save(context, key, encryptedImei);
	}
	
	/**
	 * 
	 * 保存设备UUID（内部计算生成）
	 * 
	 * @param deviceUUID
	 */
	public void saveDeviceUuid(String deviceUUID) {
		
		String key = "snailsdk_u_d_s";
		ShareUtil.save(context, key, deviceUUID);
	}

	/**
	 * save channelId to sharedPerference
	 * @param channelId channelid String 
	 */
	public void saveChannelId(String channelId) {
		String key = "c_channelid";
		ShareUtil.save(context, key, channelId);
	}
	/**
	 * save login channel to sharedPreference
	 * @param msg
	 */
	public void saveLoginChannel(String msg) {
		String key = "c_f_l";
		ShareUtil.save(context, key, msg);
	}
	
	/**
	 * save the sso cookie from server
	 * @param sso sso cookie
	 */
	public void saveSso(String sso) {
		String key = "sso";
		ShareUtil.save(context, key, sso);
	}

	/**
	 * @description set set floatPosition True
	 */
	public void saveSetFloatPosTrue() {
		String key = "h_s_f_p";
		// This only ever stores true; nothing here resets the flag.
		ShareUtil.save(context, key, true);
	}
	
	public void saveLogoutData(String logoutData)	{
		logoutData = Codecs.aesEncryptHex(logoutData, SHARED_KEY);
		ShareUtil.save(context, "l_g_d_a", logoutData);
	}
}
