/*
 * AES-encrypts and decrypts strings, with the ciphertext carried as uppercase hex text. The
 * one-argument forms use the key string returned by Loader.account(). The two-argument forms turn
 * the key string into raw key bytes with the platform default charset, so its byte length must be
 * one AES accepts. A failure inside the cipher is printed and yields null, and the next step then
 * throws NullPointerException.
 */
package com.albedex.data;

import com.albedex.utils.Loader;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountAes {
	private static final String AES = "AES";

	public static String encrypt(String content) {
		return encrypt(content, Loader.account());
	}

	public static String decrypt(String content) {
		return decrypt(content, Loader.account());
	}

	public static String encrypt(String content, String pwd) {
		byte[] cipherByte = cipher(content.getBytes(), pwd.getBytes(),
				Cipher.ENCRYPT_MODE);
		return hexEncode(cipherByte);
	}

	public static String decrypt(String content, String pwd) {
		// Hex is decoded first, so an odd-length or non-hex string fails with
		// IllegalArgumentException before any cipher work.
		return new String(cipher(hexDecode(content), pwd.getBytes(),
				Cipher.DECRYPT_MODE));
	}

	private static byte[] cipher(byte[] content, byte[] pwd, int type) {
		try {
			// The key bytes are used directly, so decrypting needs the same key string that
			// encrypted.
			SecretKeySpec key = new SecretKeySpec(pwd, AES);
			Cipher cipher = Cipher.getInstance(AES);
			cipher.init(type, key);
			byte[] cipherByte = cipher.doFinal(content);
			return cipherByte;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String hexEncode(byte byteArray[]) {
		return new String(toHex(byteArray, false));
	}

	private static byte[] hexDecode(String content) {
		return parseHex(content.toCharArray());
	}

	private static byte[] parseHex(char[] aData) {
		final int len = aData.length;

		// Each byte needs two characters, so an odd length is rejected: "0A1" fails, while "0A1F"
		// gives two bytes.
		if ((len & 0x01) != 0)
			throw new IllegalArgumentException("Odd number of characters.");

		byte[] out = new byte[len >> 1];

		// two characters form the hex value.
		for (int i = 0, j = 0; j < len; i++) {
			// High nibble first: for "3F", 3 << 4 gives 48, and OR with 15 gives 63.
			int f = toDigit(aData[j], j) << 4;
			j++;
			f = f | toDigit(aData[j], j);
			j++;
			out[i] = (byte) (f & 0xFF);
		}

		return out;
	}

	private static int toDigit(char ch, int index) {
		// Character.digit accepts both letter cases, so lowercase hex decodes even though encoding
		// writes uppercase.
		final int digit = Character.digit(ch, 16);
		if (digit == -1) {
			throw new IllegalArgumentException("Illegal hexadecimal character "
					+ ch + " at index " + index);
		}
		return digit;
	}

	private static final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private static final char[] DIGITS_UPPER = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private static char[] toHex(byte byteArray[], boolean toLowerCase) {
		final char[] toDigits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
		final int len = byteArray.length;
		final char[] out = new char[len << 1];

		// two characters form the hex value.
		for (int i = 0, j = 0; i < len; i++) {
			// For byte 0xAB, (0xF0 & b) >>> 4 gives 10, so 'A', and 0x0F & b gives 11, so 'B';
			// masking first keeps negative bytes in the 0..15 range.
			out[j++] = toDigits[(0xF0 & byteArray[i]) >>> 4];
			out[j++] = toDigits[0x0F & byteArray[i]];
		}
		return out;
	}

}
