package com.tortetro.sdkcore.localdata.sharedprefs;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tortetro.sdkcore.model.AccountListCache;
import com.tortetro.sdkcore.util.Codecs;
import com.tortetro.cjg.sdklogin.tool.ImageUtils;
import com.tortetro.sdkcore.util.LogUtil;
import com.albedex.SnailSDK;
import com.albedex.utils.CommonUtil;

/**
 * @brief Read SharedPreferences Data
 */
public class SharedReader extends SharedSuper {

	/** AES key for the encrypted values */
	private static final String SHARED_KEY = "YOUR_16_BYTE_KEY";

	final String TAG = "SharedReader";
	
	public SharedReader() {}
	
	/** get init flag */
	public boolean	getInit()	{
		return ShareUtil.read(context, "i_s", false);
	}
	
	/**
	 * get one-key flag.
	 * defaultVal is default value.
	 */
	public boolean	getIsOneKey(boolean defaultVal) {
		return ShareUtil.read(context, "o_k", defaultVal);
	}
	
	/**
	 * get phoneNumForImsiLogin
	 * */
	public String	getPhoneNumForImsiLogin()	{
		String	phoneNum	=	ShareUtil.read(context, "i_p_n", "");
		if (!TextUtils.isEmpty(phoneNum)) {
			// Encrypted values are stored as AES hex by SharedWriter; the empty default is
			// returned as is instead of being decrypted.
			phoneNum	=	Codecs.aesDecryptHex(phoneNum, SHARED_KEY);
		}
		return phoneNum;
	}
	/**
	 * check phoneNumForImsiLogin is or not null. */
	public boolean	checkPhoneNumForImsiLogin() {
		boolean bool	= false ;
		String	phoneNum	=	getPhoneNumForImsiLogin();
		
		if (!TextUtils.isEmpty(phoneNum)) {
			bool	= true;
		}
		return bool;
	}
	/**
	 * get isImsiLogin DefaultValue= false .
	 */
	public boolean	getIsImsiLogin() {
		return ShareUtil.read(context, "i_i_l", false);
	}
	
	/**
	 * get imsiForLogin */
	public String	getImsiForLogin()	{
		String	imsi	=	ShareUtil.read(context, "i_f_l", "");
		if (!TextUtils.isEmpty(imsi))	{
			imsi	=	Codecs.aesDecryptHex(imsi, SHARED_KEY);
		}
		return imsi;
	}
	
	/**
	 * get uuid */
	public String getUuid()	{
		//如果计费为生成此id，返回此id
		String uuid = "";
		// The login SDK's uuid takes precedence; an exception or an empty result falls back to the
		// local "ca_u" value.
		try {
			uuid = SnailSDK.getLoginUUID();
		} catch (Exception e) {
			LogUtil.e(TAG, "get billing uuid error");
			LogUtil.w(TAG, e);
			uuid = getLocalUuid();
			return uuid;
		}
		
		if (TextUtils.isEmpty(uuid)) {
			uuid = getLocalUuid();
		}
		return uuid;
	}
	
	/** 
	 * get local uuid
	 * @return
	 */
	private String getLocalUuid() {
		String uuid = ShareUtil.read(context, "ca_u", "");
		if (!TextUtils.isEmpty(uuid))	{
			uuid = Codecs.aesDecryptHex(uuid, SHARED_KEY);
		}
		return uuid;
	}
	/** 
	 * check local uuid is or not null
	 */
	public boolean	checkUuid() {
		boolean bool	= false ;
		// Checks only the local copy, not the login SDK value that getUuid prefers.
		String	uuid	=	getLocalUuid();
		
		if (!TextUtils.isEmpty(uuid)) {
			bool	= true;
		}
		return bool;
	}
	
	/**
	 * check imsiForLogin is or not null.*/
	public boolean	checkImsiForLogin()	{
		boolean bool	= false ;
		String	imsi	=	getImsiForLogin();
		
		if (!TextUtils.isEmpty(imsi)) {
			bool	= true;
		}
		return bool;
	}
	
	/**
	 * get lastSimCardInfo */
	public String	getLastSimCardInfo()	{
		String	lastSimCardInfo	=	ShareUtil.read(context, "o_d_m", "");
		if (!TextUtils.isEmpty(lastSimCardInfo))	{
			lastSimCardInfo	=	Codecs.aesDecryptHex(lastSimCardInfo, SHARED_KEY);
		}
		return lastSimCardInfo;
	}

	/**
	 * get aid from sharedPreferences
	 * @return String aid string, empty when not saved
	 */
	public String getAid() {
        String key = "a_i";
        String aid = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(aid)) {
            aid = Codecs.aesDecryptHex(aid, SHARED_KEY);
        } 
        return aid;
    }

	/**
	 * check is or not aid saved in sharedPreference.
	 * @return true for aid is effect, otherwise not
	 */
	public boolean checkAid() {
		boolean result = false;
		String aid = getAid();

		if (!TextUtils.isEmpty(aid)) {
			result = true;
		}
		return result;
	}


	/**
	 * @description get acc_1 
	 * @return
	 */
	private String getAcc_1() {
		String key = "a_o";
        String acc = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(acc)) {
            acc = Codecs.aesDecryptHex(acc, SHARED_KEY);
        }
        return acc;
	}
	
	/**
	 * @description get acc_replace, replace value of the account
	 * @return String 
	 */
	private String getAcc_replace() {
		String value = ShareUtil.read(context, "a_r", "");
		if (!TextUtils.isEmpty(value)) {
			value = Codecs.aesDecryptHex(value, SHARED_KEY);
		}
		return value;
	}
	
	/**
	 * @description get acc_3
	 * @return
	 */
	private String getAcc_3() {
		String key = "a_t";
        String acc = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(acc)) {
            acc = Codecs.aesDecryptHex(acc, SHARED_KEY);
        }
        return acc;
	}
	
	/**
	 * @description get plain account, from sp ,may be replace the value of it
	 * @return String null if three value nonexistence
	 */
	public String getPlainAccount() {
		
		String acc_1 = getAcc_1();
		String acc_replace = getAcc_replace();
		String acc_3 = getAcc_3();

		// Rejoins the parts saved by encryptAccount, e.g. "abc" + "de" + "fgh" gives "abcdefgh";
		// missing parts join as empty text.
		String plainAccount = acc_1 + acc_replace + acc_3;

		// if three part of account is null, return null
		if (TextUtils.isEmpty(acc_1) && TextUtils.isEmpty(acc_replace)
				&& TextUtils.isEmpty(acc_3)) {
			// Null rather than "" when no part is saved; TextUtils.isEmpty treats both alike.
			plainAccount = null;
		}
		return plainAccount;
	}
	/**
	 * check is or not username saved in sharedPreference.
	 * @return true for true for username is effect, otherwise not
	 */
	public boolean checkAccount() {
		boolean result = false;
		String account = getPlainAccount();

		if (!TextUtils.isEmpty(account)) {
			result = true;
		}
		return result;
	}

	/**
	 * get password from sharedPreference
	 * @return String password
	 */
	public String getPassword() {

		String key = "n_n_u";
        String password = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(password)) {
            password = Codecs.aesDecryptHex(password, SHARED_KEY);
        }
        return password;
	}
	
	/** 
	 * check if password saved in sharedPreference, 
	 * @return true for password is effect, otherwise not
	 */
	public boolean checkPassword() {
		boolean result = false;
		String password = getPassword();
		
		if (!TextUtils.isEmpty(password)) {
			result = true;
		}
		return result;
	}

	/**
	 * get password according user name,
	 * @param account account for current login user
	 * @return String password
	 */
	public String getPassword(String account) {
		
		// accounts are kept in lower case
		String password = "";
		if(!TextUtils.isEmpty(account)) {
			// Lower-cased to match the keys saveAccountArray writes; a null or empty account gives
			// "" without reading the cache.
			password = AccountListCache.getInstance(context).getPassword(account.toLowerCase());
		}
		return password;
	}

	/**
	 * get alias (nickName) from sharedPreference
	 * @return String alias
	 */
	public String getAlias() {
		String key = "alias";
        String alias = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(alias)) {
            alias = Codecs.aesDecryptHex(alias, SHARED_KEY);
        }
        return alias;
	}
	
	/** get username(plain text) or when login by email ,get emailAccount displayed in toptextview
	 * @return plain text representation of username usually three part map for account_1, account_replace, account_3  or email account in plain text */
	public String getShowAlias() {
		// Defaults to true, so the plain account is shown until saveBoolAccountLogin(false) is
		// stored.
		boolean isAccountLogin = ShareUtil.read(context, "is_acc_login", true);
		String showAlias = "";
		
		// The alias is used only when this is not an account login and the alias is non-empty;
		// otherwise the result may be null.
		if (isAccountLogin || getAlias() == null || TextUtils.isEmpty(getAlias())) {
			showAlias = getPlainAccount();
		} else { // when is not normal account logining
			showAlias = getAlias();
		}
		return showAlias;
	}
	
	/**
	 * get judge form random register  content
	 * @return boolean true for self form random register to register,
	 *         false for not register by login String aid 
	 */
	public boolean getBoolAboutRandomReg() {
		
		return ShareUtil.read(context, "i_f_r_r", false);
	}

	/**
	 * get realName status from sharedPreference
	 * @return 	realName status
	 * 0 for have realName， 1 for not realName ,maybe be set for
	 *  other value in test pack
	 */
	public int getRealNameState() {
		// Stays 1 when no aid is saved or no state exists for that aid.
		int realNameState = 1;
		if (checkAid()) {
			// The aid prefix gives each account its own state, e.g. aid "123" reads key
			// "123r_l_s".
			String key = getAid() + "r_l_s";
			String realNameStateStr = ShareUtil.read(context, key, "");
			if (!TextUtils.isEmpty(realNameStateStr)) {
				realNameStateStr = Codecs.aesDecryptHex(realNameStateStr,
						SHARED_KEY);
				// parseInt throws NumberFormatException on non-numeric text, and this method lets
				// it propagate.
				realNameState = Integer.parseInt(realNameStateStr);
			}
		}
		return realNameState;
	}
	
	/**
	 * get name(certificateName) from sharedPreference
	 * @return 	certification name
	 */
	public String getCertificationName() {
		// The key is built before the aid check, but it is read only when an aid is saved.
		String key = getAid() + "c_c_n";
		String cNname = "";
		
		if (checkAid()) {
			cNname = ShareUtil.read(context, key, "");
			if (!TextUtils.isEmpty(cNname)) {
				cNname = Codecs.aesDecryptHex(cNname, SHARED_KEY);
			}
		}
		return cNname;
	}
	
	/**
	 * get password(certificatePasswd) from sharedPreference
	 * @return 	certification passwd
	 */
	public String getCertificationPasswd() {
		String key = getAid() + "c_c_p";
		String cpwd = "";
		
		if (checkAid()) {
			cpwd = ShareUtil.read(context, key, "");
			if (!TextUtils.isEmpty(cpwd)) {
				cpwd = Codecs.aesDecryptHex(cpwd, SHARED_KEY);
			}
		}
		return cpwd;
	}
	
	/**
	 * get phone number(certificatePhoneno) from sharedPreference
	 * @return 	certification phoneno
	 */
	public String getCertificationPhoneno() {
		
		String cpno = "";
		if (checkAid()) {
			String key = getAid() + "c_c_p_n";
			cpno = ShareUtil.read(context, key, "");
			if (!TextUtils.isEmpty(cpno)) {
				cpno = Codecs.aesDecryptHex(cpno, SHARED_KEY);
			}
		}
		
		return cpno;
	}

	/**
	 * get single sign-on session_id, from the login sdk or else from sharedPreference
	 * @return String session_id 
	 */
	public String getSsoSessionId() {
		String sessionId = "";
		try {
			// The login SDK's session wins; an exception or empty value falls back to "sso_s_i",
			// which saveSsoSessionId writes alongside the SDK.
			sessionId = CommonUtil.getSessionID();
		} catch (Exception e) {
			LogUtil.e(TAG, "getSsoSessionId error");
			LogUtil.w(TAG, e);
		}

		// can't get sso session id, get from cache
		if (TextUtils.isEmpty(sessionId)) {
			String key = "sso_s_i";
			sessionId = ShareUtil.read(context, key, "");
			if (!TextUtils.isEmpty(sessionId)) {
				sessionId = Codecs.aesDecryptHex(sessionId, SHARED_KEY);
			}
		}
		return sessionId;
	}
	

	/**
	 * get photo from sharedPreference
	 * @return String photo
	 */
	public String getPhoto() {
		/**
		 * photo is saved per aid
		 */
		String key = "c_p" + getAid();
		String photo = ShareUtil.read(context, key, "");
		if (!TextUtils.isEmpty(photo)) {
			photo = Codecs.aesDecryptHex(photo, SHARED_KEY);
		}
		return photo;
	}
	
	/**
	 * get head icon (saved as base64 string)
	 * @return head icon bitmap, null if not saved
	 */
	public Bitmap getHeadIcon() {
		Bitmap headIcon = null;
		// Stored as plain base64, not AES, and written asynchronously by
		// SharedWriter.saveHeadIcon, so it may be absent right after savePhoto.
		String key = "c_headIcon" + getAid();
		String bitmapStr = ShareUtil.read(context, key, "");
		if(!TextUtils.isEmpty(bitmapStr)) {
			headIcon = ImageUtils.getBitmapFromBase64(bitmapStr);
		}
		return headIcon;
	}

	/**
	 * @description get change password flag
	 * @return result of changePwdFlag
	 */
	private boolean getChangPwdFlag() {

		String key = "m_h";

		// default changPwdFlag is false
		boolean result = ShareUtil.read(context, key, false);
        return result;
	}
	/**
	 * @description check if changing password flag existed
	 * @descrption after modified password, clear the login data
	 */
	public void checkChangPwdFlag() {
		// Login data is cleared before the flag is reset; if interrupted between the two, the flag
		// stays set and the next call clears again.
		boolean changPwdFlag = getChangPwdFlag();
		if (changPwdFlag) {
			new SharedDeleter().clearLoginData();
			new SharedWriter().saveChangPwdFlag(false);
		}
	}
	
	/**
	 * get session_id from sharedPreference
	 * @return String session_id 
	 */
	public String getSessionId() {
		String key = "s_i";
        String sessionId = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(sessionId)) {
            sessionId = Codecs.aesDecryptHex(sessionId, SHARED_KEY);
        }
        return sessionId;
	}
	
	/**
	 * get role-session_id from sharedPreference
	 * @return String session_id 
	 */
	public String getRoleSession() {
		String key = "r_o_s";
        String roleSession = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(roleSession)) {
        	roleSession = Codecs.aesDecryptHex(roleSession, SHARED_KEY);
        }
        return roleSession;
	}
	/**
	 * get role-accountId from sharedPreference
	 * @return String aId 
	 */
	public String getRoleUserId() {
		String key = "r_a_u";
        String roleUserId = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(roleUserId)) {
        	roleUserId = Codecs.aesDecryptHex(roleUserId, SHARED_KEY);
        }
        return roleUserId;
	}
	
	/**
	 * get uid from sharedPreference
	 * @return String uid 
	 */
	public String getUid() {
		String key = "u_d";
        String uid = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(uid)) {
            uid = Codecs.aesDecryptHex(uid, SHARED_KEY);
        }
        return uid;
	}

	
	/**
	 * get masked account from sharedPreference
	 * @return String account, still encrypted if decrypting failed
	 */
	public String getAccount() {
		// get userName
		String key = "p_n";

		// This is the masked form written by saveAccount, with the middle replaced by asterisks;
		// getPlainAccount gives the full account.
		String simpleName = ShareUtil.read(context, key, "");
		if (!TextUtils.isEmpty(simpleName)) {
			try {
				simpleName = Codecs.aesDecryptHex(simpleName, SHARED_KEY);
			} catch (Exception e) {
				LogUtil.e(TAG, e.getMessage(), e);
			}
		}
		return simpleName;
	}
	

	/**
	 * @brief get simple nickName
	 * @return String nickName
	 */
	public String getNickName() {
		String key = "n_n";
        String name = ShareUtil.read(context, key, "");
        if (!TextUtils.isEmpty(name)) {
        	name = Codecs.aesDecryptHex(name,SHARED_KEY);
        }
		return name;
	}

	/**
	 * test if sso session_id, aid, account, session_id and uid exist for some functions
	 * @return boolean true for all items exist, otherwise false
	 */
	public boolean isLogin() {
		
		// All five must be non-empty; short-circuiting stops at the first empty one, and the sso
		// check can pass via the login SDK even with "sso_s_i" cleared.
		return !TextUtils.isEmpty(getSsoSessionId())
				&& !TextUtils.isEmpty(getAid())
				&& !TextUtils.isEmpty(getAccount())
				&& !TextUtils.isEmpty(getSessionId())
				&& !TextUtils.isEmpty(getUid());
	}
	/**
	 * @description get login channel from sharedPreference
	 * @return login channel
	 */
	public String getLoginChannel()
	{
		String key = "c_f_l";
		// Stored as plain text, so no decryption; the device uuid, IMEI, device code, channel and
		// sso values below are plain too.
		return ShareUtil.read(context, key, "");
	}

	/**
	 * @description get mobile uuid
	 */
	public String getMobileUuid() {
		String key = "de_u";
		String deviceUuid = ShareUtil.read(context, key, "");
		return deviceUuid;
	}

	/**
	 * @description get cImei
	 */
	public String getCImei() {
		String key =  "e_c_e";
		String cImei  = ShareUtil.read(context, key, "");
		return cImei;
	}
	
	/**
	 * 获取设备code<br>
	 * @return
	 */
	public String getDeviceUuid()
	{
		String key =  "snailsdk_u_d_s";
		String deviceUuid  = ShareUtil.read(context, key, "");
		return deviceUuid;
	}
	
	/**
	 * get channel id from sharedPreference
	 * @return String channel id, "0" if not saved
	 */
	public String getChannelId() {
		final String channelKey = "c_channelid";
		// ManifestReader falls back to this value as the media id when no media_id is found.
		String channelId = ShareUtil.read(context, channelKey, "0");
		return channelId;
	}
	
	/**
	 * get sso from sharedPreference
	 * @return String sso cookie
	 */
	public String getSso() {
		
		String key = "sso";
        String sso = ShareUtil.read(context, key, "");
        return sso;
	}

	/**
	 * get whether the account is an email account
	 * @return boolean true for email account
	 */
	public boolean getIsEmailAccount() {
		// Cleared by SharedDeleter.clearLoginData, which resets it to the false default.
		return ShareUtil.read(context, "i_em", false);
	}

	/**
	 * @description get whether the float position has been set
	 */
	public boolean getHasSetFloatPosition() {

		String key = "h_s_f_p";

		boolean result = ShareUtil.read(context, key, false);
		return result;

	}
	
	public String getLogoutData()
	{
		String key = "l_g_d_a";
		String logoutData = ShareUtil.read(context, key, "");
		if (!TextUtils.isEmpty(logoutData)) {
			// Unlike the plain values above, logout data is stored encrypted by saveLogoutData.
			logoutData = Codecs.aesDecryptHex(logoutData, SHARED_KEY);
		} 
		return logoutData;
	}

}
