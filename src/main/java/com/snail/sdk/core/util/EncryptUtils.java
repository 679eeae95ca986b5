package com.snail.sdk.core.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text helpers: hex encoding of GBK bytes, MD5 digests written as hex, byte-to-hex conversion and
 * lenient reads of JSON string values. The encoding, digest and JSON helpers fall back to an empty
 * string on failure instead of throwing.
 */
public class EncryptUtils {

	/**
	 * GBK编码并转换成16进制字符串
	 */
	public static String encode(String text) {

		byte[] stringBytes = new byte[0];
		try {
			stringBytes = text.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
		}

		String str = "";
		if (stringBytes == null) {
			return str;
		}

		for (byte b : stringBytes) {
			int bInt = b;
			// Turns a negative byte into its unsigned value, e.g. -1 (0xFF) gives 127 + 128 = 255,
			// printed as "FF"; one-digit results get a leading zero, so "A" encodes to "41".
			if (bInt < 0)
				bInt = (bInt & 0x7f) + 128;
			String temp = Integer.toHexString(bInt);
			if (temp.length() < 2)
				temp = "0" + temp;
			str += temp.toUpperCase();
		}
		return str;
	}

	/**
	 * 获取文本的MD5值
	 * 
	 * @param text
	 * @return
	 */
	public static String md5(String text) {
		// An empty charset means the platform default encoding; the digest comes out as 32
		// uppercase hex digits.
		return md5(text, "", true);
	}

	/**
	 * 获取文本的MD5值
	 * 
	 * @param text
	 * @param charset
	 *            文本编码类型
	 * @param upper
	 *            md5值是否要转换成大写
	 * @return
	 */
	public static String md5(String text, String charset, boolean upper) {
		String ret = "";
		// A null text, an unknown charset or any other exception leaves the result as "".
		try {
			if (text != null) {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				digest.update((TextUtils.isEmpty(charset) ? text.getBytes() : text.getBytes(charset)));
				byte[] result = digest.digest();
				ret = toHex(result, upper);
			}
		} catch (Exception ex) {
		}

		return ret;
	}

	/**
	 * 将字节数组转换成16进制字符串
	 * 
	 * @param bytes
	 *            字节数组
	 * @param upper
	 *            是否转大写
	 * @return
	 */
	public static String toHex(byte[] bytes, boolean upper) {
		StringBuilder sb = new StringBuilder("");
		if (bytes != null) {
			for (byte b : bytes) {
				// Masking with 0xff keeps the value in 0-255, e.g. byte 10 gives "a", which is
				// padded to "0a".
				String s = Integer.toHexString(b & 0xff);
				if (s.length() == 1) {
					sb.append("0").append(s);
				} else {
					sb.append(s);
				}
			}
		}

		return upper ? sb.toString().toUpperCase() : sb.toString();
	}

	public static String jsonString(JSONObject object, String key) {
		String value = "";
		try {
			// A missing key or a JSONException yields "" rather than an error.
			if (object.has(key)) {
				value = object.getString(key);
			}
		} catch (JSONException e) {
		}

		return value;
	}

}
