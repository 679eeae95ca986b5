/*
 * Computes MD5 digests of a string, a stream or a file and renders them as 32 uppercase hex
 * characters. The stream and file variants read through a DigestInputStream, so the digest is
 * updated as bytes are consumed, and both return an empty string on failure.
 */
package com.snail.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Helper {

	
	
	public static String getMD5Str(String str){
		String MD5String = null;
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII text is hashed in that
			// encoding.
			md.update(str.getBytes());
			byte[] encryption = md.digest();
			MD5String = toHexString(encryption);
		} catch (NoSuchAlgorithmException e) {
			
			e.printStackTrace();
		}
		return MD5String;
	}
	/**
	 * Consumes the stream to its end and closes it on every path, so the caller must not reuse it.
	 */
	public static String getInputStreamMD5(InputStream is){
		String MD5String = null;
		MessageDigest md = null;
		DigestInputStream dis = null;
		try{
			md = MessageDigest.getInstance("MD5");
			dis = new DigestInputStream(is, md);
			byte[] buf = new byte[256 * 1024]; // 256KB buffer
	        while(dis.read(buf) > 0);
	        MD5String = toHexString(dis.getMessageDigest().digest());
		}catch(Exception e){
			e.printStackTrace();
			MD5String = "";
		}finally{
			try{
				if (dis != null){
					dis.close();
				}
				if (is != null) {
					is.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return MD5String;
	}
	
	public static String getFileMD5(File file){
		String MD5String = null;
		MessageDigest md = null;
		DigestInputStream dis = null;
		InputStream is = null;
		try{
			md = MessageDigest.getInstance("MD5");
			is = new FileInputStream(file);
			dis = new DigestInputStream(is, md);
			byte[] buf = new byte[256 * 1024]; // 256KB buffer
	        while(dis.read(buf) > 0);
	        MD5String = toHexString(dis.getMessageDigest().digest());
	        
		}catch(Exception e){
			e.printStackTrace();
			MD5String = "";
		}finally{
			try{
				if (dis != null){
					dis.close();
				}
				if (is != null) {
					is.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return MD5String;
	}
	
	private static String toHexString(byte[] b) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
		      'A', 'B', 'C', 'D', 'E', 'F' };
		char[] resultCharArray = new char[b.length * 2];
        int index = 0;
        for (byte element : b) {
            // The byte is sign-extended to int, so masking after the shift keeps only the high
            // nibble: (byte) 0xAB is -85, and -85 >>> 4 & 0xf is 0xA, giving "AB".
            resultCharArray[index++] = hexDigits[element >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[element & 0xf];
        }
		return new String(resultCharArray);
	}
	
}
