/*
 * Static helpers that convert between text, hex, Base64, message digests and symmetric ciphers,
 * and that pack two ints into one long. Most string-facing methods pass through hexEncode and
 * hexDecode, so cipher output, digests and Base64 bytes all travel as uppercase hex, while
 * hexDecode reads either case. Digest and cipher lookups swallow their exceptions and return null.
 * unicodeEncode and unicodeDecode form a matched pair: write emits backslash-x and backslash-u
 * escapes, and unicodeDecodeChars reads them back through parseUnicodeEscape.
 */
package com.snail.statistic.code;

import android.util.Base64;
import android.util.Pair;

import java.nio.ByteBuffer;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encoding and decoding utilities for text and binary.
 */
public class Codecs {

	public final static String MD5_ALGORITHM = "MD5";
	public final static String SHA1_ALGORITHM = "SHA-1";
	public final static String SHA256_ALGORITHM = "SHA-256";
	public final static String SHA284_ALGORITHM = "SHA-384";
	public final static String SHA512_ALGORITHM = "SHA-512";

	public final static String RC2_ALGORITHM = "RC2";

	public final static String HEX_PREFIX_LOWER = "0x";
	public final static String HEX_PREFIX_UPPER = "0X";

	/**
	 * Indexed by nibble value 0 to 15; bytesToHexChars picks one of the two tables per call, and
	 * write always uses the uppercase table through upperHexDigit.
	 */
	private final static char[] HEX_DIGITS_LOWER =
			{'0', '1', '2', '3', '4', '5', '6', '7',
			 '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private final static char[] HEX_DIGITS_UPPER =
			{'0', '1', '2', '3', '4', '5', '6', '7',
			 '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	
	/**
	 * Each char is escaped by write and the pieces are joined, so "a b" becomes a, \x20, b. The
	 * len * 2 capacity is only a starting size.
	 */
	public static String unicodeEncode(String value) {
		int len = value.length();
		StringBuilder b = new StringBuilder(len * 2);
		for(int i = 0; i < len; i++) {
			b.append(write(value.charAt(i)));
		}
		return b.toString();
	}

    /**
     * A trailing lone backslash or a cut-off escape makes unicodeDecodeChars index past the array
     * and throw.
     */
    public static String unicodeDecode(String value) {
		return unicodeDecodeChars(value.toCharArray(), 0, value.length());
    }

	/**
	 * Only a 0x or 0X prefix switches to base 16; anything else is read as decimal, so "0x1f" and
	 * "31" both give 31 while "1f" gives null. Unparsable text, including a bare "0x", returns
	 * null because NumberFormatException is swallowed, but a null argument is not caught.
	 */
	public static Integer parseHex(String hex) {
		Integer decimal = null;
		try {
			if(hex.startsWith(HEX_PREFIX_LOWER)|| hex.startsWith(HEX_PREFIX_UPPER)) {
				decimal = Integer.parseInt(hex.substring(2), 16);
			}
			else {
				decimal = Integer.parseInt(hex);
			}
		} catch (NumberFormatException e) {
		}
		return decimal;
	}

	/**
	 * Negative values come out in two's complement, so -1 gives 0xffffffff, which parseHex returns
	 * as null because it is beyond int range.
	 */
	public static String toHex(Integer decimal) {
		return HEX_PREFIX_LOWER + Integer.toHexString(decimal);
	}

	/**
	 * Passing false selects the uppercase table, so the bytes {0x3C, -1} give "3CFF".
	 */
	public static String hexEncode(byte[] data) {
		return new String(bytesToHexChars(data, false));
	}

	/**
	 * Throws IllegalArgumentException on an odd length or on any non-hex character.
	 */
	public static byte[] hexDecode(String hexData) {
		return hexStringToBytes(hexData.toCharArray());
	}

	/**
	 * The text is encoded with the platform default charset and Base64-encoded, and those Base64
	 * bytes are then hex-encoded, so the result is hex text and not Base64 text; base64Decode
	 * expects exactly this form.
	 */
	public static String base64Encode(String rawData) {
		byte[] data = Base64.encode(rawData.getBytes(), Base64.DEFAULT);
		return hexEncode(data);
	}

	public static String base64Decode(String encodedHex) {
		byte[] encodedData = hexDecode(encodedHex);
		return new String(Base64.decode(encodedData, Base64.DEFAULT));
	}

	public static String md5(String rawValue) {
		MessageDigest messageDigest = getMessageDigest(MD5_ALGORITHM);
		messageDigest.update(rawValue.getBytes());
		return hexEncode(messageDigest.digest());
	}

	/**
	 * MessageDigest reads the buffer from its position to its limit, so the caller's buffer is
	 * left with its position at its limit.
	 */
	public static String md5(ByteBuffer rawValue) {
		MessageDigest messageDigest = getMessageDigest(MD5_ALGORITHM);
		messageDigest.update(rawValue);
		return hexEncode(messageDigest.digest());
	}

	public static String blowfishEncrypt(String rawValue, final String key) {
		return encrypt(rawValue, key, "blowfish");
	}

	public static String blowfishDecrypt(String encodedValue, final String key) {
		return decrypt(encodedValue, key, "blowfish");
	}

	/**
	 * The bare name AES leaves mode and padding to the provider default; a key whose length is not
	 * 16, 24 or 32 bytes makes init fail, and doCipher then returns null.
	 */
	public static byte[] aesEncrypt(byte[] data, final byte[] key) {
		return doCipher(data, key, "AES", Cipher.ENCRYPT_MODE);
	}

	public static byte[] aesDecrypt(byte[] data, final byte[] key) {
		return doCipher(data, key, "AES", Cipher.DECRYPT_MODE);
	}

	public static String aesEncryptHex(String rawValue, final String key) {
		return encrypt(rawValue, key, "AES");
	}

	public static String aesDecryptHex(String encodedValue, final String key) {
		return decrypt(encodedValue, key, "AES");
	}

	/**
	 * Both plaintext and key are turned into bytes with the platform default charset. If doCipher
	 * fails and returns null, hexEncode throws NullPointerException.
	 */
	public static String encrypt(String rawValue, final String key, final String algorithm) {
		return hexEncode(doCipher(rawValue.getBytes(), key.getBytes(),
				algorithm, Cipher.ENCRYPT_MODE));
	}

	/**
	 * Expects the hex produced by encrypt with the same key and algorithm; a failed decryption
	 * gives null from doCipher, and the String constructor then throws NullPointerException.
	 */
	public static String decrypt(String encodedValue, final String key, final String algorithm) {
		return new String(doCipher(hexDecode(encodedValue),
				key.getBytes(), algorithm, Cipher.DECRYPT_MODE));
	}

	/**
	 * Masking lower stops sign extension: height 1 and lower -1 give 0x00000001FFFFFFFF, whereas
	 * an unmasked -1 would set all 64 bits.
	 */
	public static long longJoinHeightLowerBit(int height, int lower) {
		return (((long) height) << 32) | (((long) lower) & 0xffffffffL);
	}

	/**
	 * The unsigned shift takes the top 32 bits and the int cast keeps the bottom 32, which undoes
	 * longJoinHeightLowerBit exactly.
	 */
	public static Pair<Integer, Integer> longSplitHeightLowerBit(long data) {
		return new Pair<Integer, Integer>((int) (data >>> 32), (int) data);
	}

	/**
	 * Any failure, such as an unknown algorithm name, yields null.
	 */
	static MessageDigest getMessageDigest(String algorithm) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance(algorithm);
		}
		catch(Exception e) {
		}
		return messageDigest;
	}

	/**
	 * The key spec is named with cipher.getAlgorithm(), which is the same string that was passed
	 * in. Every exception, whether from the lookup, a bad key length or bad padding on decryption,
	 * is swallowed and null is returned.
	 */
	static byte[] doCipher(byte[] data, byte[] key, String algorithm, int opmode) {
		byte[] transformed = null;
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			Key skey = new SecretKeySpec(key, cipher.getAlgorithm());
			cipher.init(opmode, skey);
			transformed = cipher.doFinal(data);
		}
		catch(Exception e) {
		}
		return transformed;
	}

	static byte[] hexStringToBytes(char[] data) {
		int srcLen = data.length;
		// Each byte needs two chars, so an odd count cannot be split into bytes.
		if((srcLen & 0x01) != 0) {
			throw new IllegalArgumentException("Odd number of characters.");
		}

		int len = srcLen >> 1;
		byte[] binary = new byte[len];

		for(int i = 0, k = 0; k < len; k++) {
			int high = Codecs.hexDigitValue(data[i], i);
			i++;
			int lower = Codecs.hexDigitValue(data[i], i);
			i++;

			// For example, '3' and 'c' give high 3 and lower 12, which is the byte 0x3C.
			binary[k] = (byte) (((high << 4) | lower) & 0xff);
		}
		return binary;
	}

	static char[] bytesToHexChars(byte[] data, boolean lowerCase) {
		char[] digits = lowerCase ? HEX_DIGITS_LOWER : HEX_DIGITS_UPPER;
		int len = data.length;
		char[] chars = new char[len << 1];

		for(int k = 0, i = 0; i < len; i++) {
			// The mask followed by an unsigned shift extracts the high nibble, so byte -89 (0xA7)
			// yields 'A' and then '7'.
			chars[k++] = digits[(data[i] & 0xF0) >>> 4];
			chars[k++] = digits[data[i] & 0x0F];
		}
		return chars;
	}

	/**
	 * Character.digit returns -1 for any char that is not valid in base 16; index is used only in
	 * the error message.
	 */
	static int hexDigitValue(char hexc, int index) {
		int digit = Character.digit(hexc, 16);
		if(digit == -1) {
			throw new IllegalArgumentException("Illegal hexadecimal character "
					+ hexc + " at index " + index);
		}
		return digit;
	}

	static String unicodeDecodeChars(char[] chars, int start, int len) {
		StringBuilder b = new StringBuilder(len);
		int i = start;
		int end = start + len;
		while(i < end) {
			char ch = chars[i++];
			// A backslash consumes the next char: u reads four hex digits, x reads two, and any
			// other char is kept literally, so an escaped double backslash comes back as one
			// backslash.
			if(ch == '\\') {
				char ch2 = chars[i++];
				if(ch2 == 'u') {
					char[] uc = new char[4];
					System.arraycopy(chars, i, uc, 0, 4);
					b.append(Codecs.parseUnicodeEscape(uc));
					i += 4;
				}
				else if(ch2 == 'x') {
					char[] xc = new char[2];
					System.arraycopy(chars, i, xc, 0, 2);
					b.append(Codecs.parseUnicodeEscape(xc));
					i += 2;
				}
				else {
					b.append(ch2);
				}
			}
			else {
				b.append(ch);
			}
		}
		return b.toString();
	}

	public static char[] write(char ch) {
        char[] esc = null;
        // Printable ASCII from 0x21 to 0x7E is kept as is, except the backslash, which is doubled
        // so the decoder can tell it apart from an escape.
        if((ch > ' ') && (ch < 0x7F)) {
            if(ch == '\\') {
                esc = new char[] { '\\', '\\' };
            }
            else {
                esc = new char[] { ch };
            }
        }
        else if(ch > 0xFF) {
            esc = new char[] {
                    '\\', 'u',
                    upperHexDigit(0xF & (ch >> 12)),
                    upperHexDigit(0xF & (ch >>  8)),
                    upperHexDigit(0xF & (ch >>  4)),
                    upperHexDigit(0xF & ch)
            };
        }
        else {
            esc = new char[] {
                    '\\', 'x',
                    upperHexDigit(0xF & (ch >> 4)),
                    upperHexDigit(0xF & ch)
            };
        }

        return esc;
    }

    /**
     * Folds the digits left to right, four bits each, and accepts any length, which is how both
     * the two-digit and four-digit escapes decode; "4E2D" gives 0x4E2D.
     */
    static char parseUnicodeEscape(char[] hex) {
        int value = 0;
		for(char d : hex) {
	        switch(d) {
	            case '0': case '1': case'2': case '3': case '4':
	            case '5': case '6': case'7': case '8': case '9':
	                value = (value << 4) + d - '0';
	                break;
	            case 'A': case 'B': case'C': case 'D': case 'E': case 'F':
	                value = (value << 4) + 10 + d - 'A';
	                break;
	            case 'a': case 'b': case'c': case 'd': case 'e': case 'f':
	                value = (value << 4) + 10 + d - 'a';
	                break;
	            default:
	                throw new IllegalArgumentException("Malformed \\uxxxx encoding.");
	        }
		}
        return (char) value;
    }

    static char upperHexDigit(int n) {
        return HEX_DIGITS_UPPER[n & 0x0F];
    }
}
