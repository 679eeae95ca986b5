/*
 * Holds one account string; toString starts with the instance hash code.
 */
package com.cyrorel.cashier.net;

/** 
 * 此为发送蜗牛币短信验证码请求参数
 */ 

public class SendCoinCheckCodeParams {
	public String fcbaccount;
	
	@Override
	public String toString() {
		return "[" + hashCode() + "]" + "[" + "fcbaccount=" + fcbaccount + "]";
	}
}
