/*
 * Computes MD5 digests as hex strings, either of a string's bytes or of a file's contents read in
 * 1 KB chunks. Both paths feed MessageDigest and pass the 16-byte result to toHex, which gives 32
 * characters. encrypt uses uppercase digits and getMD5 uses lowercase.
 */
package com.tortetro.sdkcore.util;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f'};

    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
            'D', 'E', 'F'};

    private MD5() {
    }

    public static String encrypt(String str) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // Encodes with the platform default charset, so the digest of non-ASCII text follows
            // that setting. A null str throws NullPointerException, which is not caught here.
            digest.update(str.getBytes(Charset.defaultCharset()));
            byte[] signBytes = digest.digest();
            return new String(toHex(signBytes, false));

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }


    public static String getMD5(File file) {
        String ret = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            int len;
            while ((len = in.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, len);
            }
            // Any failure, including a missing file, is printed and leaves ret null, so callers
            // get null rather than an empty string.
            ret = new String(toHex(messagedigest.digest(), true));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {

            }
        }

        return ret;
    }


    static char[] toHex(byte[] data, boolean lowercase) {
        final char[] digits = lowercase ? DIGITS_LOWER : DIGITS_UPPER;

        final int l = data.length;

        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masks before shifting because bytes are signed: for 0xAB (-85), 0xF0 & data gives
            // 0xA0, which shifts to 10 for 'a', and 0x0F & data gives 11 for 'b'.
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];
        }

        return out;
    }
}
