/*
 * Chooses between a Chinese and an English string by whether the default locale's language is
 * "zh".
 */
package com.albedex.wechat;

import java.util.Locale;

public class ShareUtil {


	public static String getDefaulLanguage(String chLanguage, String enLanguage) {
		String language;
		if (!Locale.getDefault().getLanguage().equals("zh")) {
			language = enLanguage;
		} else {
			language = chLanguage;
		}
		return language;
	}
}
