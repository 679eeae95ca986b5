package com.tortetro.cjg.event;

/**
 * 签到通知
 *
 */
public class SignEvent extends BaseEvent{
	
	/**
	 * True when the user can still sign in today.
	 */
	boolean bCanSign;
	/**
	 * Cumulative number of sign-in days, per the constructor doc.
	 */
	int iSignNum;
	public void setBCanSign(boolean canSign) {
		bCanSign = canSign;
	}
	public void setISignNum(int signNum) {
		iSignNum = signNum;
	}
	public boolean isBCanSign() {
		return bCanSign;
	}
	public int getISignNum() {
		return iSignNum;
	}
	
	/**
	 * 
	 * @param bCanSign
	 *            用户今日是否可以签到 true 可以 false 表示不可以
	 * @param iSignNum
	 *            表示累计签到天数
	 */
	public SignEvent(boolean bCanSign, int iSignNum) {
		this.bCanSign = bCanSign;
		this.iSignNum = iSignNum;
	}
	
}
