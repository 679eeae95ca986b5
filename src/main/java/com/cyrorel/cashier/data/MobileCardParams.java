package com.cyrorel.cashier.data;

/**
 * 一卡通页面的一张卡：名称、卡类型与是否选中
 */
public class MobileCardParams {

	private String cardName;
	private String cardType;
	private boolean check;

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public boolean getCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
