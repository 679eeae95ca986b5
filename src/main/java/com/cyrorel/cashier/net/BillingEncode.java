/*
 * Hex-encoding helpers: enCode writes a string's bytes in a named charset as uppercase hex, and
 * MD5 hashes the UTF-8 bytes and renders the digest through toHex. Both return an empty string on
 * any exception.
 */
package com.cyrorel.cashier.net;

import java.security.MessageDigest;
import java.util.Locale;

public class BillingEncode {
	private final static char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

/**
 * Used to build output as Hex
 */
	private final static char[] DIGITS_UPPER = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static String enCode(String s, String request_encode_type){

		String ss="";
		try { 

			byte[] b = s.getBytes(request_encode_type);
			if(b==null)
				return "";

			int intval=0;
			String strval="";
			for(byte bb : b)
			{
				intval=bb;

				// Turns a negative byte into its unsigned value: -1 gives 128 + 127 = 255, printed
				// as FF.
				if(intval<0)
					intval=(128+(intval & 0x7F));

				strval=Integer.toHexString(intval);

				// Pads single digits so each byte yields two characters: 10 gives "a", then "0A".
				if(strval.length()<2) strval="0"+strval;

				strval=strval.toUpperCase(Locale.getDefault());

				ss+=strval;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

		return ss;
	}
	public static String MD5(String s) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(s.getBytes("UTF-8"));
			return new String(toHex(messageDigest.digest(), false));
		} catch (Exception e) {
			return "";
		}
	}

	private static char[] toHex(byte[] data, boolean lowerCase) {
		final char[] toDigits = lowerCase ? DIGITS_LOWER : DIGITS_UPPER;
		final int l = data.length;
		// Two characters per byte, high nibble first; 0xA5 becomes 'A','5'.
		final char[] out = new char[l << 1];
		int outIndex = 0;
		for (int i = 0; i < l; i++) {
			out[outIndex++] = toDigits[(0xF0 & data[i]) >>> 4];
			out[outIndex++] = toDigits[0x0F & data[i]];
		}
		return out;
	}
}
