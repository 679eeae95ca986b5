/*
 * Each template takes the host as its first %s; captchaUrl also takes an account id as a second
 * one.
 */
package com.snail.pay.session;

// 网络请求URL模板
public class HttpFormatUrl {

	public static final String captchaUrl = "http://%s/Captcha.jpg?accountid=%s&asid=300&asty=9";
	/**
	 * The URLs below embed the same values as literals, so changing these constants alone does not
	 * change them.
	 */
	public static final String accessid = "300";
	public static final String accesstype = "9";
	public static final String snailCardUrl = "http://%s/app/300/9/wncard";
	public static final String mobileCardUrl = "http://%s/app/300/9/phonecard";
	public static final String orderUrl = "http://%s/app/300/9/order/create";
	public static final String orderUrl2 = "http://%s/app/300/9/shenfsms/order/create";
}
