package com.tortetro.sdkcore.util;

import java.util.regex.Pattern;

public class SnailTool {

	private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** Whether the text is an e-mail address (name@domain.tld). */
	public static boolean isMailFormat(String text) {
		return text != null && MAIL.matcher(text).matches();
	}
}
