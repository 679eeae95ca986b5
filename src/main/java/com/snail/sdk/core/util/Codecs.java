package com.snail.sdk.core.util;

import android.util.Base64;

import com.snail.sdk.core.entry.Pair;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provide methods for codec: encodes/decodes byte array into a string,
 * or perform a digest calculation.
 * 
 */
public class Codecs  {
	
	public static final String HEX_PREFIX_LOWER = "0x";
	public static final String HEX_PREFIX_UPPER = "0X";
	
	public static final String MD5_ALGORITHM = "MD5";
	public static final String SHA1_ALGORITHM = "SHA-1";
	public static final String SHA256_ALGORITHM = "SHA-256";
	public static final String SHA284_ALGORITHM = "SHA-384";
	public static final String SHA512_ALGORITHM = "SHA-512";
	static final String BLOWFISH_ALGORITHM = "blowfish";
	static final String AES_ALGORITHM = "AES";
	public static final String RC2_ALGORITHM = "RC2";
	
	private static final char[] DIGITS_LOWER = 
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	private static final char[] DIGITS_UPPER = 
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * 字面量编码
	 * @param string
	 * @return
	 */
	public static String unicodeEncode(String string) {
		int off = 0;
        char[] in = string.toCharArray();
    	StringBuilder out = new StringBuilder(in.length * 2);
        for (int i = off; i < in.length; i++) {
        	char[] temp = write(in[i]);
        	out.append(temp);
        }
        
        return out.toString();
	}
	
	/**
	 * 字面量解码
	 * @param string
	 * @return
	 */
	public static String unicodeDecode(String string) {
		return fromUnicode(string.toCharArray(), 0, string.length());
	}
	
    /**
     * Parse a hexadecimal value. The value can be prefixed with "0x" or "0X".
     * If no prefix, assumes decimal number.
     *
     * Gets around the conversion that Integer.decode() does with numbers that
     * have a leading zero: it treats them as authentically octal, but octal
     * isn't hip.
     *
     * @param hex Hex string to convert to integer value.
     * @return An integer representation of the given hex value, or null if it cannot be parsed.
     */
	public static Integer parseHex(String hex) {
    	Integer result = null;
    	try {
    		if (hex.startsWith(HEX_PREFIX_LOWER) || hex.startsWith(HEX_PREFIX_UPPER)) {
    			result = Integer.parseInt(hex.substring(2), 16);
    		} else {
    			result = Integer.parseInt(hex);
    		}
    	} catch(NumberFormatException e) {
    	}
    	return result;
    }
	
	/**
	 * 十进制转十六进制
	 * @param nutmber
	 * @return
	 */
	public static String toHex(Integer nutmber) {
		return "0x" + Integer.toHexString(nutmber);
	}

	/**
	 * Encodes binary data into a string with hex format.
	 * 
	 * @param data The data need to be encoded.
	 * @return Encoded string in hex format.
	 */
	public static String hexEncode(byte[] data) {
		return new String(toHex(data, false));
	}

	/**
	 * Decodes a hex string into binary data.
	 * 
	 * @param data HEX string need to be decoded.
	 * @return Decoded binary data.
	 * @throws IllegalArgumentException If the string is not valid hex.
	 */
	public static byte[] hexDecode(String data) {
		return parseHex(data.toCharArray());
	}
	
	/**
	 * <p>Encodes a string using BASE64 algorithm, returned in hex format.</p>
	 *
	 * @param string The string to encode.
	 * @return Hex string of the Base64-encoded data.
	 */
	public static String base64Encode(String string) {
		return hexEncode(Base64.encode(string.getBytes(), Base64.DEFAULT));
	}

	/**
	 * <p>Decodes hex formatted BASE64 data into human-readable string.</p>
	 *
	 * @param data Hex formatted BASE64 string to decode.
	 * @return Decoded string.
	 */
	public static String base64Decode(String data) {
		return new String(Base64.decode(hexDecode(data), Base64.DEFAULT));
	}

	/**
	 * Apply MD5 digest to a string input, return a fixed length string result made up of hex-based characters.
	 * @param string Input string to be digested.
	 * @return An encoded string representing the digest bytes.
	 */
	public static String md5(String string) {
		MessageDigest md = getDigest(MD5_ALGORITHM);
		md.update(string.getBytes());
		return hexEncode(md.digest());
    }

	/**
	 * Calculate the MD5 digest of the data contained in the given buffer.
	 * @param bytes The buffer that contains the data to compute the digest from.
	 * @return An encoded string representing the digest bytes.
	 */
	public static String md5(ByteBuffer bytes) {
		MessageDigest md = getDigest(MD5_ALGORITHM);
		md.update(bytes);
		return hexEncode(md.digest());
	}
	
	/**
	 * Cipher the input string using 'blowfish' algorithm.
	 */
	public static String blowfishEncrypt(String string, String secret) {
		return encrypt(string, secret, BLOWFISH_ALGORITHM);
	}

	/**
	 * Decipher the input string using 'blowfish' algorithm.
	 */
	public static String blowfishDecrypt(String cipherText, String secret) {
		return decrypt(cipherText, secret, BLOWFISH_ALGORITHM);
	}
	
	/**
	 * Apply 'AES' cipher on the given bytes input using the secret key.
	 */
	public static byte[] aesEncrypt(byte[] bytes, byte[] secret) {
		return cipher(bytes, secret, AES_ALGORITHM, Cipher.ENCRYPT_MODE);
	}

	/**
	 * Decipher with 'AES' ciphering algorithm.
	 */
	public static byte[] aesDecrypt(byte[] bytes, byte[] secret) {
		return cipher(bytes, secret, AES_ALGORITHM, Cipher.DECRYPT_MODE);
	}

	/**
	 * Cipher the given <tt>text</tt> using AES algorithm.
	 */
	public static String aesEncryptHex(String text, String secret) {
		return encrypt(text, secret, AES_ALGORITHM);
	}

	/**
	 * Decipher the given <tt>hex</tt> string using AES algorithm.
	 */
	public static String aesDecryptHex(String hex, String secret) {
		return decrypt(hex, secret, AES_ALGORITHM);
	}
	
	/**
	 * Cipher with given algorithm.
	 */
	public static String encrypt(String string, String secret, String algorithm) {
		byte[] data = cipher(string.getBytes(), secret.getBytes(), algorithm, Cipher.ENCRYPT_MODE);
		return hexEncode(data);
	}
	
	/**
	 * Decipher with given algorithm.
	 */
	public static String decrypt(String string, String secret, String algorithm) {
		byte[] data = cipher(hexDecode(string), secret.getBytes(), algorithm, Cipher.DECRYPT_MODE);
		return new String(data);
	}

	/**
	 * Join the given two 32 integer values to a 64 long value.
	 */
	public static long longJoinHeightLowerBit(int height, int lower) {
		return ((long) height << 32) | (lower & 0xffffffffL);
	}
	
	/**
	 * Split the given 64 long value to heigh and lower 32 integer values.
	 */
	public static Pair<Integer, Integer> longSplitHeightLowerBit(long value) {
		return new Pair<Integer, Integer>((int) (value >>> 32), (int) value);
	}
	
	static MessageDigest getDigest(String algorithm) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md;
	}
	
	static byte[] cipher(byte[] bytes, byte[] secret, String algorithm, int opmode) {
		byte[] data = null;
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			SecretKeySpec keySpec = new SecretKeySpec(secret, cipher.getAlgorithm());
			cipher.init(opmode, keySpec);
			data = cipher.doFinal(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}

	static byte[] parseHex(char[] hex) {
		int size = hex.length;
		if ((size & 0x1) != 0) {
			throw new IllegalArgumentException("Odd number of characters.");
		}
		byte[] bytes = new byte[size >> 1];
		for (int i = 0, j = 0; j < size; i++) {
			int f = toDigit(hex[j], j) << 4;
			j++;
			f = f | toDigit(hex[j], j);
			j++;
			bytes[i] = (byte) (f & 0xFF);
		}
		return bytes;
	}
	
	static char[] toHex(byte[] data, boolean toLowerCase) {
		char[] digits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
		int l = data.length;
        char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }
        return out;
	}
	
	static int toDigit(char ch, int index) {
		int digit = Character.digit(ch, 16);
		if (digit == -1) {
			throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
		}
		return digit;
	}
	
    static String fromUnicode(char[] in, int off, int len) {
        char aChar;

        StringBuilder result = new StringBuilder(len);
        for (int i = off, outLen = off + len; i < outLen;) {
            aChar = in[i++];
            if (aChar == '\\') {
                aChar = in[i++];
                if(aChar == 'u') {
                    // Read the xxxx
                	char[] temp = new char[4];
                	System.arraycopy(in, i, temp, 0, temp.length);
                    result.append(read(temp));
                    i += 4;
                }
                else if(aChar == 'x') {
                    // Read the \xXX
                	char[] temp = new char[2];
                	System.arraycopy(in, i, temp, 0, temp.length);
                    result.append(read(temp));
                    i += 2;
                } else {
                	result.append(aChar);
                }
            } else {
                result.append(aChar);
            }
        }
        
        return result.toString();
    }
	
	/**
	 * Encodes a char value to \\uxxxx (or \\xXX) escape sequence format.
	 * @param in
	 * @return A hex format characters array which contains the encoded result.
	 */
	public static char[] write(char in) {
		char[] out = null;
        if (in > 32 && in < 127) {
        	if (in == '\\') {
        		out = new char[] {'\\', '\\'};
        	} else {
        		out = new char[] {in};
        	}
        } else {
            if (in >= 0x100) {
            	char[] temp = new char[6];
                temp[0] = '\\';
            	temp[1] = 'u';
                temp[4] = toHex((in >> 4) & 0xF);
                temp[5] = toHex(in & 0xF);
                in >>= 8;
                temp[2] = toHex((in >> 4) & 0xF);
                temp[3] = toHex(in & 0xF);
                out = temp;
            } else {
            	out = new char[] {'\\', 'x', toHex((in >> 4) & 0xF), toHex(in & 0xF)};
            }
        }
        
        return out;
    }
	
	/**
	 * Decodes a hex digit sequence (as found after \\u or \\x) to char value.
	 * @param in The hex characters array.
	 * @return The char value of the sequence.
	 */
    static char read(char[] in) {
        char aChar = 0;
        for (int i = 0; i < in.length; i++) {
          switch(in[i]) {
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
            aChar = (char)((aChar << 4) + in[i] - '0');
            break;
          case 'a':
          case 'b':
          case 'c':
          case 'd':
          case 'e':
          case 'f':
            aChar = (char)((aChar << 4) + 10 + in[i] - 'a');
            break;
          case 'A':
          case 'B':
          case 'C':
          case 'D':
          case 'E':
          case 'F':
            aChar = (char)((aChar << 4) + 10 + in[i] - 'A');
            break;
          default:
              throw new IllegalArgumentException("Malformed \\uxxxx encoding.");
          }
        }
        
        return aChar;
    }
    
	static char toHex(int nibble) {
		return DIGITS_UPPER[(nibble & 0xF)];
	}

}
