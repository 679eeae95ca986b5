/*
 * Computes a file's MD5 as lower-case hex and checks a file named by path against an expected
 * hash. checkMD5 validates its inputs, calls md5Calc and compares the results.
 */
package com.tortetro.cjg.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class MD5Util {
	public static String md5Calc(File filePath) {
		String strHex = null;
		try {
			// Reads the file in 1024-byte chunks. Any exception, such as a missing file, lands in
			// the catch and the method returns null.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			FileInputStream inputStream = new FileInputStream(filePath);
			byte[] buff = new byte[1024];
			int length;
			if ((digest == null) || (inputStream == null)) {
				return strHex;
			}
			while ((length = inputStream.read(buff)) != -1) {
				digest.update(buff, 0, length);
			}
			if (inputStream != null) {
				inputStream.close();
			}
			byte[] d = digest.digest();
			if (d != null) {
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < d.length; i++) {
					// The 0xFF mask turns byte -1 into 255 ("ff"), and a one-digit result such as
					// "a" is padded to "0a", giving 32 characters in all.
					String md5s = Integer.toHexString(0xFF & d[i]);
					if ((md5s == null) || (buf == null)) {
						return strHex;
					}
					if (md5s.length() == 1) {
						buf.append("0");
					}
					buf.append(md5s);
				}
				strHex = buf.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strHex;
	}

	public static synchronized boolean checkMD5(String md5M, String fileName) {
		if (TextUtils.isEmpty(md5M)) {
			Log.w("DownloadManager", "md5M is null or empty");
			return false;
		}

		Log.d("DownloadManager", "fileName=" + fileName);

		if (TextUtils.isEmpty(fileName)) {
			return false;
		}

		File filePath = new File(fileName);

		if (!filePath.exists()) {
			return false;
		}

		String md5N = null;
		md5N = md5Calc(filePath);

		Log.d("DownloadManager", "md5M=" + md5M + ", md5N=" + md5N);

		// The match is exact and case-sensitive, so an upper-case expected hash never matches; a
		// null result from md5Calc also gives false.
		if (!TextUtils.isEmpty(md5N) && md5M.equals(md5N)) {
			return true;
		}

		return false;
	}

	/** MD5 of the text as lower-case hex, as the login screens send passwords (upper-cased there) */
	public static String md5Encrypt(String text) {
		return com.tortetro.sdkcore.util.MD5.encrypt(text);
	}
}
