/*
 * Holds string request fields; toString starts with the instance hash code so log lines from
 * different instances can be told apart.
 */
package com.cyrorel.cashier.net;

/** 
 * 此为获取联动通道请求参数
 */ 

public class GetPaymentTypesParams {
	public String gameid;
	public String orderno;
	public String account;
	public String type;
	public String ext;
	public String merchantid;

	@Override
	public String toString() {
		return "[" + hashCode() + "]" + "[" + "orderno=" + orderno + ",merchantid=" + merchantid + ",type=" + type
				+ ",gameid=" + gameid + ",account=" + account + ",ext=" + ext + "]";
	}
}
