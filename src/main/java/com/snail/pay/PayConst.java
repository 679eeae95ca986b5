package com.snail.pay;

/**
 * 支付常量信息
 */
public class PayConst {

	/**
	 * Key string for the orientation setting.
	 */
	public static final String ORIENTATION = "orientation";
}
