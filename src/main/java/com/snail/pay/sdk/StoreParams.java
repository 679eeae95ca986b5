package com.snail.pay.sdk;

/**
 * 商城充值参数: storeCharge 要求三个 Url 都不为空
 */
public class StoreParams extends ChargeParams {

	private int page = 0;
	private String mobileSmsUrl;
	private String gameUrl;
	private String mobileDataWebUrl;
	private String loginInfo;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getMobileSmsUrl() {
		return mobileSmsUrl;
	}

	public void setMobileSmsUrl(String mobileSmsUrl) {
		this.mobileSmsUrl = mobileSmsUrl;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	public void setGameUrl(String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public String getMobileDataWebUrl() {
		return mobileDataWebUrl;
	}

	public void setMobileDataWebUrl(String mobileDataWebUrl) {
		this.mobileDataWebUrl = mobileDataWebUrl;
	}

	public String getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(String loginInfo) {
		this.loginInfo = loginInfo;
	}
}
