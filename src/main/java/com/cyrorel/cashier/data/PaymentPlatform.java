package com.cyrorel.cashier.data;

/**
 * 一个支付方式：渠道id、显示名称，点卡类渠道另有卡类型（content）
 */
public class PaymentPlatform {

	private int platformId;
	private String platformName;
	private String content;

	public int getPlatformId() {
		return platformId;
	}

	public void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	/**
	 * A non-numeric id throws NumberFormatException.
	 */
	public void setPlatformId(String platformId) {
		this.platformId = Integer.parseInt(platformId.trim());
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "PaymentPlatform{" + platformId + "," + platformName + "}";
	}
}
