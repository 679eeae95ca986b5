/*
 * Static helpers that turn strings into uppercase hexadecimal text. enCode hex-encodes the bytes
 * of a string in a given charset. MD5 hashes the UTF-8 bytes and hex-encodes the 16-byte digest
 * through toHexChars. Both return an empty string instead of throwing when encoding or hashing
 * fails, for example on a null input.
 */
package com.cyrorel.net;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 加密
 *
 */
public class BillingEncode {
	
	/**
	 * GetBytes编码
	 * @param data 需要编码数据
	 * @param charsetName 编码方式
	 * @return
	 */
	public static String enCode(String data,String charsetName){
		String ret = "";
		try {
			byte[] bData= data.getBytes(charsetName);
			if (bData == null){
				return ret;
			}
			int l = bData.length;
			for (int i = 0; i<l; i++){
				// Bytes are signed, so negative values are shifted into 0..255: -1 becomes 255 and
				// is written "FF", and single-digit values get a leading zero, so 10 becomes "0A".
				int k = bData[i];
				if (k < 0){
					k = 256 + k;
				}
				String kHex = Integer.toHexString(k);
				if (kHex.length() < 2){
					kHex = "0" + kHex;
				}
				ret += kHex.toUpperCase(Locale.getDefault());
			}
		} catch (Exception e) {
			e.printStackTrace(); 
			ret = "";
		}
		return ret;
	}

	/**
	 * MD5编码
	 * @param src
	 * @return
	 */
	public static String MD5(String src){
		String ret = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bufUTF8 = src.getBytes("UTF-8");
			md.update(bufUTF8);
			byte[] b = md.digest();

			// Passing false selects the uppercase digits, so the result is always 32 characters.
			ret = new String(toHexChars(b, false));

		} catch (Exception e) {
		}
		return ret;
	}
	private static final char[] HEX_LOWER_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private static final char[] HEX_UPPER_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	/**
	 * 字节转换字符串
	 * 
	 * @param bytes 字节数组
	 * @param toLower true转换成小写
	 * @return
	 */
	private static char[] toHexChars(byte[] bytes, boolean toLower) {
		char[] digits = toLower ? HEX_LOWER_DIGITS : HEX_UPPER_DIGITS;
		int l = bytes.length;
		char[] out = new char[l << 1];// 两个字符表示一个字节
		int i = 0;
		for (int j = 0; i < l; i++) {
			// Masking before the unsigned shift keeps the index in 0..15 despite sign extension:
			// byte 0xAB (-85) yields 'A' and then 'B'.
			out[j++] = digits[(0xF0 & bytes[i]) >>> 4];// 字节高4位
			out[j++] = digits[0x0F & bytes[i]];// 字节低4位
		}
		return out;
	}
	
}
