/*
 * Process-wide holder of login state, parameters and flags, reached through getInstance. Its
 * fields are public and are read or written directly, as the SSO and UI managers do.
 */
package com.albedex.data;

import com.albedex.wechat.WeChatLoginHelper;

import java.util.Locale;

public class DataCache {
	private static DataCache instance;

	public Locale locale;

	// 微信登陆回调
	public WeChatLoginHelper.WeChatLoginResultListener weChatLoginListener;

	// 账号信息
	public Account account;
	public String currentLoginUUID;

	// 参数信息
	public ImportParams importParams;
	// 接入方传递过来的host
	public HostParams hostParams;

	/**
	 * 当前登录类型
	 */
	public int sdkType;
	/**
	 * 是否是测试服
	 */
	public boolean isSandbox;
	/**
	 * 是否忽略https请求中证书校验异常
	 */
	public boolean isIgnoreSSL = false;
	/**
	 * 存储随机注册的账号信息
	 */
	public String randomRegisterName;

	public static DataCache getInstance() {
		// Lazy creation: the first call makes the instance, and later calls return that same
		// object.
		if (instance == null) {
			instance = new DataCache();
		}
		return instance;
	}

	protected DataCache() {
		// The locale is simplified Chinese until a caller changes it.
		locale = Locale.SIMPLIFIED_CHINESE;
	}

	public void setWeChatLoginCallback(int code, String msg, WechatUserParams params) {
		// weChatLoginListener must be set first, or this throws NullPointerException.
		weChatLoginListener.onResult(code, msg, params);
	}

}
