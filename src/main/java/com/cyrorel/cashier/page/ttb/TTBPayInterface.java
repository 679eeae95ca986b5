/*
 * Callbacks for reading and recomputing the amount still due, and for enabling or disabling the
 * pay button.
 */
package com.cyrorel.cashier.page.ttb;

public interface TTBPayInterface {
	/**
	 * 获取需付金额
	 */
	public Double getNeedMoneyCount();

	/**
	 * 重新计算“需付金额”
	 */
	public void reFreshNeedMoneyCount();

	/**
	 * 设置“立即支付”按钮状态
	 * 
	 * @param isEnabled
	 */
	public void setPayButtonEnabled(Boolean isEnabled);
}
