package com.tortetro.sdkcore.util;

/**
 * AES with hex text, the same as StringCipher.encryptAes/decryptAes.
 */
public class Codecs {

	public static String aesEncryptHex(String plain, String key) {
		return StringCipher.encryptAes(plain, key);
	}

	public static String aesDecryptHex(String hex, String key) {
		return StringCipher.decryptAes(hex, key);
	}
}
