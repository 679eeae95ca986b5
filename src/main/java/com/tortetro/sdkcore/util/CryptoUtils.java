package com.tortetro.sdkcore.util;

import com.albedex.session.base.BillingEncode;

/**
 * The store login's encoding of the device's identifiers for the sign-in service: the GBK bytes as
 * upper-case hex, as the login SDK sends them.
 */
public class CryptoUtils {

	public static String encode(String text) {
		return BillingEncode.enCode(text, "GBK");
	}
}
