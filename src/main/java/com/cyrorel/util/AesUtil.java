/*
 * Encrypts and decrypts strings with AES and exchanges the ciphertext as hex text. The
 * one-argument encrypt and decrypt take their key from the native key() method, which becomes
 * callable once the static block has loaded the native library. The overloads use the key string's
 * bytes directly. Encryption encodes the plaintext with the platform default charset, runs it
 * through cipher and turns the result into upper-case hex. Decryption parses the hex back to bytes
 * and builds a String from the plain bytes.
 */
package com.cyrorel.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
	public static String encrypt(String _str) {
		return AesUtil.aesEncryptHex(_str, key());
	}
	
	public static String decrypt(String _src) {
		return AesUtil.aesDecryptHex(_src, key());
	}

	public static String aesEncryptHex(String src, String password) {

		final String algorithm = "AES";
		return encrypt(src, password, algorithm);
	}

	public static String aesDecryptHex(String src, String password) {

		final String algorithm = "AES";
		return decrypt(src, password, algorithm);
	}

	public static String encrypt(String src, String password, String algorithm) {

		return toHexString(cipher(src.getBytes(), password.getBytes(),
				algorithm, Cipher.ENCRYPT_MODE));
	}

	public static String decrypt(String src, String password, String algorithm) {

		return new String(cipher(hexToBytes(src), password.getBytes(),
				algorithm, Cipher.DECRYPT_MODE));
	}

	private static byte[] cipher(byte[] content, byte[] password,
			String algorithm, int opmode) {

		final byte[] raw;
		try {

			Cipher cipher = Cipher.getInstance(algorithm);
			final String password_algorithm = cipher.getAlgorithm();

			// The password bytes are used directly as the key, so their length must suit AES (16,
			// 24 or 32 bytes). Otherwise init throws and this method returns null.
			final SecretKey key = new SecretKeySpec(password, password_algorithm);
			cipher.init(opmode, key);

			raw = cipher.doFinal(content);
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}

		return raw;
	}

	private static String toHexString(byte[] content) {
		return new String(encodeHex(content, false));
	}

	private static byte[] hexToBytes(String content) {
		return hexToBytes(content.toCharArray());
	}

	/**
	 * Example: "0A1f" gives {0x0A, 0x1F}. An odd count is rejected up front because each byte
	 * needs two characters.
	 */
	private static byte[] hexToBytes(char[] data) {

		int character_length = data.length;
		if ((character_length & 0x01) != 0) {
			throw new IllegalArgumentException("Odd number of characters.");
		}

		final byte[] result = new byte[character_length >> 1];
		for (int i = 0, j = 0; j < character_length; i++) {
			int f = toDigit(data[j], j) << 4;
			j++;
			f = f | toDigit(data[j], j);
			j++;
			result[i] = (byte) (f & 0xFF);
		}

		return result;
	}

	private static int toDigit(char ch, int index) {
		final int digit = Character.digit(ch, 16);
		if (digit == -1) {
			throw new IllegalArgumentException("Illegal hexadecimal character "
					+ ch + " at index " + index);
		}
		return digit;
	}

	/**
	 * Passing false selects the upper-case table, which is what toHexString does. Example: byte
	 * 0x3C becomes '3','C'. The mask and the unsigned shift keep negative bytes in the 0..15 index
	 * range.
	 */
	private static char[] encodeHex(byte[] bytes, boolean isUpperOrLower) {

		final char[] encodeDigits = isUpperOrLower ? lowerHexDigits : upperHexDigits;

		final int byte_length = bytes.length;
		final char[] result = new char[byte_length << 1];
		for (int i = 0, j = 0; j < byte_length; i += 2, j++) {
			int index = i;
			result[index] = encodeDigits[(bytes[j] & 0xF0) >>> 4];
			result[++index] = encodeDigits[bytes[j] & 0x0F];
		}
		return result;
	}

	private final static char[] lowerHexDigits = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private final static char[] upperHexDigits = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	static {
		System.loadLibrary("snail-billing");
	}

	/**
	 * Implemented in the native library loaded above and called on every one-argument encrypt or
	 * decrypt.
	 */
	public native static String key();
}
