package com.tortetro.sdkcore.util;

import android.util.Base64;

import com.tortetro.mobilesdk.Pair;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description 字符串混淆与加密解密
 */
public final class StringCipher {

	/**
	 * Integer的16进制前缀小写值
	 */
	private static String lowerHexPrefix = "0x";

	/**
	 * Integer的16进制前缀大写值
	 */
	private static String upperHexPrefix = "0X";

	/**
	 * MD5算法
	 */
	private static String md5Algorithm = "MD5";

	/**
	 * SHA1算法
	 */
	private static String sha1Algorithm = "SHA-1";

	/**
	 * SHA256算法
	 */
	private static String sha256Algorithm = "SHA-256";

	/**
	 * SHA384算法
	 */
	private static String sha384Algorithm = "SHA-384";

	/**
	 * SHA512算法
	 */
	private static String sha512Algorithm = "SHA-512";

	/**
	 * BlowFish算法
	 */
	private static String blowfishAlgorithm = "blowfish";

	/**
	 * AES算法
	 */
	private static String aesAlgorithm = "AES";

	/**
	 * RC2算法
	 */
	private static String rc2Algorithm = "RC2";

	/**
	 * 编码的16进制字符数组
	 */
	private static final char[] lowerHexDigits = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	/**
	 * 编码的16进制大写字符数组
	 */
	private static final char[] upperHexDigits = { '0', '1', '2', '3', '4',
		'5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * 字符串转码
	 * 
	 * @param str
	 *            原始字符串，将空格、控制字符、非ASCII字符转换成\x或\\u的表示法，反斜杠转换成双反斜杠。
	 * @return 转码后的值
	 */
	private static String escapeString(String str) {
		int strLen = str.length();
		StringBuilder sb = new StringBuilder(strLen << 1);
		for (int i = 0; i < strLen; ++i) {
			char aChar = str.charAt(i);
			sb.append(escapeChar(aChar));
		}
		return sb.toString();
	}
	
	/**
	 * 字符逆转码
	 * 
	 * @param str
	 *            原始字符串，一般是调用escapeString的反操作。
	 *            调用此方法前，先判断是否可逆，此方法不做是否可逆判断。
	 * @return 将转码后的值恢复成原始字符串
	 */
	private static String unescapeString(String str) {
		char aChar;
		int len = str.length();
		char[] chars = str.toCharArray();
		StringBuilder buffer = new StringBuilder(len);
		int offset = 0;
		while (offset < len) {
			aChar = chars[offset++];
			if (aChar == '\\') {
				aChar = chars[offset++];
				if (aChar == 'u') {
					char[] uniCode = new char[4];
					System.arraycopy(chars, offset, uniCode, 0, 4);
					aChar = parseUnicodeEscape(uniCode);
					offset += 4;
				} else if (aChar == 'x') {
					char[] uniCode = new char[2];
					System.arraycopy(chars, offset, uniCode, 0, 2);
					aChar = parseUnicodeEscape(uniCode);
					offset += 2;
				}
				buffer.append(aChar);
			} else {
				buffer.append(aChar);
			}
		}
		return buffer.toString();
	}
	
	/**
	 * 转换String成Integer数值.
	 * @param strValue String类型值
	 * @return Integer类型值。如果String的格式不正确，则返回值为null
	 */
	private static Integer parseInteger(String strValue){
		Integer intValue = null;
		try {
			if(strValue.startsWith(lowerHexPrefix) || strValue.startsWith(upperHexPrefix)){
				intValue = Integer.parseInt(strValue.substring(2), 16);
			}else{
				intValue = Integer.parseInt(strValue);
			}
		} catch (NumberFormatException e) {
		}
		return intValue;
	}

	/**
	 * 转换Integer成16进制字符串.
	 * @param intValue 原始数值
	 * @return 返回Integer的16进制小写格式，如： 0xffff03
	 */
	private static String toHexString(Integer intValue){
		return "0x"+Integer.toHexString(intValue);
	}
	
	

	/**
	 * 转换Byte数组成Hex字符串
	 * @param bytes 要转换的Byte值
	 * @return Hex字符串，格式为大写，如：232F0331A2
	 */
	private static String bytesToHex(byte[] bytes) {
		return new String(bytesToHexChars(bytes,false));
	}

	/**
	 * 转换Hex字符串成Byte数组
	 * @param inputString 要转换的Hex字符串
	 * @return  Byte数组值。
	 */
	private static byte[] hexToBytes(String inputString) {
		byte[] out = hexCharsToBytes(inputString.toCharArray());
		return out;
	}

	/**
	 * BASE64编码
	 * @param inputString 要编码的字符串
	 * @return BASE64编码后再转换成Hex的字符串。
	 */
	private static String base64Encode(String inputString) {
		String encode = bytesToHex(Base64.encode(inputString.getBytes(), Base64.DEFAULT));
		return encode;
	}

	/**
	 * BASE64解码
	 * @param inputString 要解码的Hex字符串
	 * @return 解码后的字符串。
	 */
	private static String base64Decode(String inputString) {
		String decode = new String(Base64.decode(hexToBytes(inputString), Base64.DEFAULT));
		return decode;
	}

	
	//摘要算法
	
	/**
	 * MD5摘要算法，单向非可逆
	 * @param inputString 要摘要的字符串
	 * @return 摘要后的值
	 */
	private static String md5(String inputString) {
        MessageDigest md = getDigest(md5Algorithm);
        md.update(inputString.getBytes());
        byte[] digest = md.digest();
        String encode = bytesToHex(digest);
        return encode;
    }
	
	/**
	 * MD5摘要算法，单向非可逆
	 * @param byteBuffer 要摘要 的ByteBuffer值
	 * @return 摘要后的值
	 */
	private static String md5Buffer(ByteBuffer byteBuffer) {
        MessageDigest md = getDigest(md5Algorithm);
        md.update(byteBuffer);
        byte[] digest = md.digest();
        String encode = bytesToHex(digest);
        return encode;
    }
	
	//加密解密算法

	/**
	 * BlowFish加密算法
	 * @param inputString 要加密的字符串。
	 * @param keyString 密钥
	 * @return 加密后的值。
	 */
	private static String encryptBlowfish(String inputString,String keyString) {
		return encryptWithAlgorithm(inputString, keyString, blowfishAlgorithm);
	}

	/**
	 * BlowFish解密算法
	 * @param inputString 要解密的字符串
	 * @param keyString 密钥
	 * @return 解密后的值。
	 */
	private static String decryptBlowfish(String inputString,String keyString) {
		return decryptWithAlgorithm(inputString, keyString, blowfishAlgorithm);
	}
	
	/**
	 * AES加密算法
	 * @param inputByteBuffer 要加密的Byte数组。
	 * @param keyByteBuffer 密钥 的Byte数组值
	 * @return 加密后的值。
	 */
	private static byte[] encryptAesBytes(byte[] inputByteBuffer,byte[] keyByteBuffer) {
		return cipherBytes(inputByteBuffer, keyByteBuffer, aesAlgorithm, Cipher.ENCRYPT_MODE);
	}
	
	/**
	 * AES解密算法
	 * @param encryptByteBuffer 要解密的Byte数组。
	 * @param keyByteBuffer 密钥 的Byte数组值
	 * @return 解密后的值。
	 */
	private static byte[] decryptAesBytes(byte[] encryptByteBuffer,byte[] keyByteBuffer) {
		return cipherBytes(encryptByteBuffer, keyByteBuffer, aesAlgorithm, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * AES加密算法
	 * @param inputString 要加密的字符串。
	 * @param keyString 密钥
	 * @return 加密后的值。
	 */
	public static String encryptAes(String inputString,String keyString) {
		return encryptWithAlgorithm(inputString, keyString, aesAlgorithm);
	}
	
	/**
	 * AES加密，同 encryptAes
	 */
	public static String encrypt(String inputString, String keyString) {
		return encryptAes(inputString, keyString);
	}

	/**
	 * AES解密，同 decryptAes
	 */
	public static String decrypt(String encryptString, String keyString) {
		return decryptAes(encryptString, keyString);
	}

	/**
	 * AES解密算法
	 * @param encryptString 要解密的Hex字符串。
	 * @param keyString 密钥
	 * @return 解密后的值。
	 */
	public static String decryptAes(String encryptString,String keyString) {
		return decryptWithAlgorithm(encryptString, keyString, aesAlgorithm);
	}

	/**
	 * 指定加密算法进行加密，仅支持可逆的加密算法（对称加密）。
	 * @param inputString 要加密的字符串。
	 * @param keyString 密钥
	 * @param algo 加密算法
	 * @return 加密后的值。
	 */
	private static String encryptWithAlgorithm(String inputString,String keyString,String algo) {
		return bytesToHex(cipherBytes(inputString.getBytes(), keyString.getBytes(), algo, Cipher.ENCRYPT_MODE));
	}

	/**
	 * 指定加密算法进行解密，仅支持可逆的加密算法（对称加密）。
	 * @param inputString 要解密的字符串。
	 * @param keyString 密钥
	 * @param algo 加密算法
	 * @return 解密后的值。
	 */
	private static String decryptWithAlgorithm(String inputString,String keyString,String algo) {
		return new String(cipherBytes(hexToBytes(inputString), keyString.getBytes(), algo, Cipher.DECRYPT_MODE));
	}
	
	
	/**
	 * 接收两个int参数然后把它们打包成一个long类型
	 * 
	 * @param a
	 *            高32位，第1个int
	 * @param b
	 *            低32位，第2个int
	 * @return 打包后的值
	 */
	private static long packInts(int a,int b){
		long result = (((long) a) << 32L) | (((long) b) & 0xFFFFFFFFL);
		return result;
	}
	
	/**
	 * 接收一个long类型并把它分解成两个int类型值
	 * @param c 组合值
	 * @return 两个int类型值的Pair值，第一个是高位值，第二个是低位值
	 */
	private static Pair<Integer, Integer> unpackInts(long c){
		
		Pair<Integer, Integer> result = new Pair<Integer, Integer>((int) (c >>> 32L),
				(int) c);
		return result;
	}
	
	//base method
	

	private static MessageDigest getDigest(String algo){
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance(algo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md;
	}
	
	
	private static byte[] cipherBytes(byte[] inputBuffer,byte[] keyBuffer,String algo,int opmode){
		byte[] out = null;
		try {
			Cipher cipher = Cipher.getInstance(algo);
			cipher.init(opmode, new SecretKeySpec(keyBuffer, cipher.getAlgorithm()));
			out = cipher.doFinal(inputBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * 将16进制Chars数组转换成byte数组
	 * 
	 * @param hexChars
	 * @return
	 */
	private static byte[] hexCharsToBytes(char[] hexChars) {
		final int hexCharsLength = hexChars.length;
		if ((hexCharsLength & 1) != 0) {
			throw new IllegalArgumentException("Odd number of characters.");
		}
		byte[] out = new byte[hexCharsLength >> 1];
		for (int i = 0, j = 0; j < hexCharsLength; i++) {
			int hexDigitValue = hexDigitValue(hexChars[j], j);
			j++;
			int f = hexDigitValue << 4;
			f |= hexDigitValue(hexChars[j], j);
			j++;
			out[i] = (byte) f;
		}
		return out;
	}

	// 转换byte数组成字符数组
	/**
	 * 将byte数组转换成16进制chars数组，始终使用大写字符
	 * 
	 * @param data
	 * @param uppercase
	 * @return
	 */
	private static char[] bytesToHexChars(byte[] data, boolean uppercase) {
		final char[] digits = upperHexDigits;
		final int length = data.length;
		final char[] out = new char[length << 1];
		for (int i = 0, j = 0; i < length; i++) {
			out[j++] = digits[(0xF0 & data[i]) >>> 4];
			out[j++] = digits[0x0F & data[i]];
		}
		return out;
	}

	/**
	 * Converts hex char to an integer value.
	 * 
	 * @param c
	 *            hex char
	 * @param pos
	 *            char position in a string
	 * @return integer value
	 * @throws IllegalArgumentException
	 */
	private static int hexDigitValue(char c, int pos) {
		int i = Character.digit(c, 16);
		if (i == -1) {
			throw new IllegalArgumentException(
					"Illegal hexadecimal character " + c + " at index " + pos);
		}
		return i;
	}

	private static String unescapeRange(char[] array, int offset,
                                        int length) {
		final StringBuilder sb = new StringBuilder(length);
		char aChar;
		int len = length;
		while (offset < len) {
			aChar = array[offset++];
			if (aChar == '\\') {
				aChar = array[offset++];
				if (aChar == 'u') {
					char[] uniCode = new char[4];
					// Read the xxxx
					System.arraycopy(array, offset, uniCode, 0, 4);
					aChar = parseUnicodeEscape(uniCode);
					offset += 4;
				} else if (aChar == 'x') {
					char[] uniCode = new char[2];
					// Read the xx
					System.arraycopy(array, offset, uniCode, 0, 2);
					aChar = parseUnicodeEscape(uniCode);
					offset += 2;
				}
				sb.append(aChar);
			} else {
				sb.append(aChar);
			}
		}
		return sb.toString();
	}

	/**
	 * Converts backslashes, spaces, control and non-ascii chars to escape sequences.
	 */
	private static char[] escapeChar(char aChar) {
		if ((aChar > 0x20) && (aChar < 0x7f)) {
			if (aChar == '\\') {
				return new char[] { '\\', '\\' };
			}
			return new char[] { aChar };
		}
		if (aChar > 0x100) {
			char[] chr = new char[6];
			chr[0] = '\\';
			chr[1] = 'u';
			chr[2] = hexNibble(aChar >> 12);
			chr[3] = hexNibble(aChar >> 8);
			chr[4] = hexNibble(aChar >> 4);
			chr[5] = hexNibble(aChar);
			return chr;
		}
		char[] chr = new char[4];
		chr[0] = '\\';
		chr[1] = 'x';
		chr[2] = hexNibble(aChar >> 4);
		chr[3] = hexNibble(aChar);
		return chr;
	}

	private static char parseUnicodeEscape(char[] chars) {
		int value = 0;
		for (char aChar : chars) {
			switch (aChar) {
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				value = (value << 4) + aChar - '0';
				break;
			case 'a':
			case 'b':
			case 'c':
			case 'd':
			case 'e':
			case 'f':
				value = (value << 4) + 10 + aChar - 'a';
				break;
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
				value = (value << 4) + 10 + aChar - 'A';
				break;
			default:
				throw new IllegalArgumentException(
						"Malformed \\uxxxx encoding.");
			}
		}
		return (char) value;
	}

	private static char hexNibble(int nibble) {
		return upperHexDigits[nibble & 0xF];
	}


}
