/*
 * Holds the string fields of a payment request with no validation, so each field starts null.
 * toString renders most of them on one line for logging, with the instance hash code in front.
 */
package com.cyrorel.cashier.net;

/** 
 * 此为支付请求参数
 */ 

public class PaymentParams {
	public String orderno;
	public String account;
	public String aid;
	public String money;
	public String backendurl;
	public String fontendurl;
	public String merchantid;
	public String gameid;
	public String productname;
	public String mode;
	public String imprestmode;
	public String cardno;
	public String cardpwd;
	public String cardtype;
	public String bankcd;
	public String payexpired;
	public String clientip;
	public String platformid;
	public String ext;
	public String sign;
	public String smscode;
	public String key;
	public String showhead;
	public String callback;
	public String ttbAccount;
	public String ttbTGT;
	public String ttbpwd;

	@Override
	public String toString() {
		// The card number and password print as *** when set and null otherwise; aid, key,
		// ttbAccount, ttbTGT and ttbpwd are left out of the output.
		return "[" + hashCode() + "]" + "[" + "callback=" + callback + "orderno=" + orderno + ",merchantid=" + merchantid + ",money=" + money
				+ ",platformid=" + platformid + ",bankcd=" + bankcd + ",payexpired=" + payexpired + ",clientip=" + clientip + ",productname="
				+ productname + ",backendurl=" + backendurl + ",fontendurl=" + fontendurl + ",gameid=" + gameid + ",account=" + account
				+ ",imprestmode=" + imprestmode + ",mode=" + mode + ",showhead=" + showhead + ",ext=" + ext + ",smscode=" + smscode
				+ ",cardtype=" + cardtype + ",cardno=" + (cardno == null ? null : "***") + ",cardpwd=" + (cardpwd == null ? null : "***") + "," + "mode=" + mode + "," + "sign=" + sign + "]";
	}
}
