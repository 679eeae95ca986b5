/*
 * Small payment helpers: a short toast on the engine's application context, a disabled-platform
 * check, a log tag builder, and extraction of a tn value from a query-like string.
 */
package com.snail.pay.sdk.core.util;

import android.widget.Toast;

import com.snail.pay.sdk.core.PayConst;
import com.snail.sdk.core.SnailEngine;
import com.snail.sdk.core.util.SnailUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SnailPayUtil extends SnailUtil {

	public static void showToast(String msg) {
		showToast(SnailEngine.getEngine().getApplicationContext(), msg, Toast.LENGTH_SHORT);
	}
	/**
	 * Builds a new set from DISABLED_TYPE on every call, then tests membership of the boxed id.
	 */
	public static boolean platformDisabled(int platformId){
		HashSet<Integer> hashset = new HashSet<Integer>(Arrays.asList(PayConst.Platform.DISABLED_TYPE));
		return hashset.contains(platformId);
	}
	/**
	 * For example, PayBaseFragment.class gives SNAILSDK_PayBaseFragment.
	 */
	public static <T> String getLogTag(Class<T> clazz){
		StringBuilder sb = new StringBuilder();
		sb.append("SNAILSDK_");
		sb.append(clazz.getSimpleName());
		return sb.toString();
	}

	/**
	 * Returns the word characters between &tn= and the next &, e.g. a=1&tn=abc123&b=2 gives
	 * abc123. A tn at the end without a trailing & does not match and yields the empty result.
	 */
	public static String getTn(String str){
		Pattern pattern = Pattern.compile("&tn=(\\w*)&");
		Matcher matcher = pattern.matcher(str);
		String tn = "";
		if(matcher.find()){
			tn = matcher.group(1);
		}
		return tn;
	}
	
}
