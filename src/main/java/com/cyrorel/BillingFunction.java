/*
 * Answers which login providers and payment methods the current build supports, each through a
 * switch on DataCache's billingVersion. Every check reads the singleton on each call, so it
 * reflects any later change to it. A version not listed in a switch falls to default and yields
 * false. A null billingVersion would make the switch throw NullPointerException.
 */
package com.cyrorel;

import com.cyrorel.data.DataCache;

public class BillingFunction {

	// 是否支持Facebook账号登陆功能(快乐蝴蝶、谷歌、亚马逊、naver等版本支持)
	public static boolean isLoginFacebook() {
		boolean isSupport = false;
		// Nine versions enable Facebook login: the three BUTTERFLY ones, the three GOOGLE ones,
		// AMAZON, NAVER and ONE_STORE.
		switch (DataCache.getInstance().billingVersion) {
		case BUTTERFLY_GOOGLE:
		case BUTTERFLY_GOOGLE_JAPAN:
		case BUTTERFLY_MORE_PAYMENT:
		case GOOGLE:
		case GOOGLE_RUSSIA:
		case GOOGLE_KOREA:
		case AMAZON:
		case NAVER:
		case ONE_STORE:
			isSupport = true;
			break;
		default:
			break;
		}
		return isSupport;
	}
	
	

	// 是否支持Google账号登陆功能(快乐蝴蝶、谷歌等版本)
	public static boolean isLoginGoogle() {
		boolean isSupport = false;
		// These are the same six Google-based versions as in the Facebook check, without AMAZON,
		// NAVER and ONE_STORE.
		switch (DataCache.getInstance().billingVersion) {
		case BUTTERFLY_GOOGLE:
		case BUTTERFLY_GOOGLE_JAPAN:
		case BUTTERFLY_MORE_PAYMENT:
		case GOOGLE:
		case GOOGLE_RUSSIA:
		case GOOGLE_KOREA:
			isSupport = true;
			break;
		default:
			break;
		}
		return isSupport;
	}
	// 是否支持Amazon账号登陆功能(亚马逊版本)
		public static boolean isLoginAmazon() {
			boolean isSupport = false;
			switch (DataCache.getInstance().billingVersion) {
			case AMAZON:
				isSupport = true;
				break;
			default:
				break;
			}
			return isSupport;
		}
	
	// 是否支持VK账号登陆功能（VKontakte），只支持俄罗斯版本
	public static boolean isLoginVK() {
		// GOOGLE_RUSSIA is the only version that enables VK login.
		boolean isSupport = false;
		switch (DataCache.getInstance().billingVersion) {
		case GOOGLE_RUSSIA:
			isSupport = true;
			break;
		default:
			break;
		}
		return isSupport;
	}

	// 是否存在对应的支付方式
	public static boolean hasPaymentId(int id) {
		// Each known id maps to the versions that offer it; an id outside 100–104 and 200–205
		// always returns false.
		boolean isHas = false;
		// Id 100 is shared by the six Google-based versions, while 101 to 104 each belong to a
		// single version: AMAZON, YANDEX, NAVER and ONE_STORE in that order.
		if (id == 100) {
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_GOOGLE:
			case BUTTERFLY_GOOGLE_JAPAN:
			case BUTTERFLY_MORE_PAYMENT:
			case GOOGLE:
			case GOOGLE_RUSSIA:
			case GOOGLE_KOREA:
				isHas = true;
				break;
			default:
				break;
			}
		} else if (id == 101) {
			switch (DataCache.getInstance().billingVersion) {
			case AMAZON:
				isHas = true;
				break;
			default:
				break;
			}
		} else if (id == 102) {
			switch (DataCache.getInstance().billingVersion) {
			case YANDEX:
				isHas = true;
				break;
			default:
				break;
			}			
		} else if (id == 103) {                            //naver支付
			switch (DataCache.getInstance().billingVersion) {
			case NAVER:
				isHas = true;
				break;
			default:
				break;
			}
	
		} else if (id == 104) {                            //onestore支付
		switch (DataCache.getInstance().billingVersion) {
		case ONE_STORE:
			isHas = true;
			break;
		default:
			break;
		}

	} else if (id == 200) {
			// Ids 200 through 205 are available only under BUTTERFLY_MORE_PAYMENT; for example,
			// hasPaymentId(203) is true there and false under GOOGLE.
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_MORE_PAYMENT:
				isHas = true;
				break;
			default:
				break;
			}
		} else if (id == 201) {
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_MORE_PAYMENT:
				isHas = true;
				break;
			default:
				break;
			}
		} else if (id == 202) {
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_MORE_PAYMENT:
				isHas = true;
				break;
			default:
				break;
			}
		}  else if (id == 203) {
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_MORE_PAYMENT:
				isHas = true;
				break;
			default:
				break;
			}
		}  else if (id == 204) {
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_MORE_PAYMENT:
				isHas = true;
				break;
			default:
				break;
			}
		}  else if (id == 205) {
			switch (DataCache.getInstance().billingVersion) {
			case BUTTERFLY_MORE_PAYMENT:
				isHas = true;
				break;
			default:
				break;
			}
		}
		 
		return isHas;
	}
	
	
}
