/*
 * Static helpers for hex text, byte arrays and length fields used when building and reading APDUs.
 * Hex parsing ignores spaces and case, and returns null for anything it cannot decode. Formatting
 * renders bytes as two-digit upper-case hex. Other helpers convert between integers, shorts and
 * big-endian bytes, and split strings or describe exceptions.
 */
package com.dorvarel.smartphone.sdk.utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteUtils {

    private static final String NUMBERS = "0123456789ABCDEF";
    private static final int DEFAULT_BYTES_PER_LINE = 32;

    /**
     * Returns an input itself, not a copy, when the other one is null or empty; two null inputs
     * give null.
     */
    public static byte[] concatTwoByteArrays(byte[] a, byte[] b) {
        if (a == null || a.length == 0) {
            return b;
        } else if (b == null || b.length == 0) {
            return a;
        }
        else {
            byte[] result = Arrays.copyOf(a, a.length + b.length);
            System.arraycopy(b, 0, result, a.length, b.length);
            return result;
        }
    }

    /**
     * Null, empty or odd-length input gives null, as does any character outside NUMBERS. Example:
     * "9a 00" becomes "9A00", then bytes 0x9A and 0x00.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] retArray = null;
        int c1, c2, high, low;

        if (hexString == null) {
            return null;
        }
        hexString = hexString.replaceAll(" ", "").toUpperCase();
        int len = hexString.length();
        if (!hexString.isEmpty() && (len % 2) == 0) {
            retArray = new byte[len / 2];

            for (int i = 0; i < len; i += 2) {
                c1 = NUMBERS.indexOf(hexString.charAt(i));
                if (c1 == -1) {
                    return null;
                }
                c2 = NUMBERS.indexOf(hexString.charAt(i + 1));
                if (c2 == -1) {
                    return null;
                }
                high = c1;
                low = c2;
                // Each digit's index in NUMBERS is its value: "9A" gives 9<<4 | 10 = 154, stored
                // as byte -102.
                retArray[i / 2] = (byte) ((high << 4) | low);
            }
        }
        return retArray;
    }

    /**
     * Reads the first two bytes of the given array as a signed Big Endian short.
     *
     * @param data
     *            an array of at least 2 bytes.
     * @return the signed value held in the first two Big Endian bytes.
     */
    public static int shortBytesToInteger(byte[] data) {
        return ByteBuffer.wrap(data, 0, 2).getShort();
    }

    public static byte[] integerToBytes(int value) {
        // The byte count is half the hex-digit count, rounded up: 0x1FF has 3 digits, giving 2
        // bytes 01 FF. 0 gives the single byte 00, and a negative value gives 4 bytes.
        int hexLength = (Integer.toHexString(value).length()+1)/2;
        byte[] returning = new byte[hexLength];

        for (int i=0; i<hexLength; i++) {
            // Takes the most significant byte first, so the output is big-endian.
            returning[i] = (byte)((value>>>(hexLength - 1 - i)*8)&0xFF);
        }

        return returning;
    }

    /**
     * Left-pads integerToBytes' result to two bytes, so 0x1F becomes 00 1F; values above 0xFFFF
     * give null.
     */
    public static byte[] integerToTwoBytesArray(int n) {
        if (n > 0xFFFF)
            return null; // Overflow
        byte[] src = integerToBytes(n);
        byte[] returning = new byte[2];
        System.arraycopy(src, 0, returning, 2-src.length, src.length);
        return returning;
    }

    /**
     * Writes each byte followed by the separator, or by a newline after every bytesPerLine-th
     * byte, then drops the final character. Example: bytes 01 02 03 with 2 per line give "01
     * 02\n03". Null gives "".
     */
    public static String bytesToHexStringMultiline(byte[] bArray, int bytesPerLine, char separator) {
        if(bArray == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for(int i = 0; i < bArray.length; i++) {
            count++;
            if(count % bytesPerLine == 0) {
                sb.append(String.format("%02X\n", bArray[i]));
            }
            else {
                sb.append(String.format("%02X%c", bArray[i], separator));
            }
        }
        // Remove separator from end
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String bytesToHexStringMultiline(byte[] bArray, int bytesPerLine) {
        return bytesToHexStringMultiline(bArray, bytesPerLine, ' ');
    }

    public static String bytesToHexStringMultiline(byte[] bArray) {
        return bytesToHexStringMultiline(bArray, DEFAULT_BYTES_PER_LINE, ' ');
    }

    public static String bytesToHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < bArray.length; i++) {
            // Masking keeps the value in 0..255, so byte -102 prints as "9A".
            sb.append(String.format("%02X", bArray[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Produces the same output as bytesToHexString.
     */
    public static String bytesToHexStringNoSpaces(byte[] bArray) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < bArray.length; i++) {
            sb.append(String.format("%02X", bArray[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] longToBytes(long x) {
        // ByteBuffer writes big-endian by default, so the eight bytes run from most to least
        // significant.
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        buffer.putLong(x);

        return buffer.array();
    }

    /**
     * Encodes a length in BER style. Below 128 it is one byte; otherwise 0x80 | count comes first,
     * then the value. Example: 300 = 0x12C gives 82 01 2C.
     */
    public static byte[] toLengthOctets(int a) {
        byte[] returning;
        if(a < 128){
            returning =  new byte[1];
            returning[0] = (byte)a;
        } else {
            byte[] ft = integerToBytes(a);
            returning =  new byte[ft.length+1];
            System.arraycopy(ft, 0, returning, 1, ft.length);
            returning[0] = (byte)((byte)ft.length|0x80);
        }
        return returning;
    }

    /**
     * 把tag的十进制数字按十六进制解析成十进制字符串，如果是奇数位的话往前补个0
     */
    public static String getLen(int tag){
        // The decimal digits of tag are reread as hex: 10 gives 16 and "16", while 100 gives 256
        // and then "0256" after padding.
        int tagLen = Integer.parseInt(""+tag, 16);
        String tagString =  tagLen+"";
        if(tagString.length()%2!=0){
            //tag长度必须为偶数，不是则补齐
            tagString = "0"+ tagString;
        }
        L.d("length:"+ tagString);
        return tagString;
    }

    /**
     * Builds lower-case hex of tag, padded to even length, prefixed "81" for 0x80..0xFF and "82"
     * above that. Example: 200 gives "81c8", and 0x1234 gives "821234".
     */
    public static String getLc(int tag){
        String hexLc = Integer.toHexString(tag);
        if (hexLc.length() % 2 != 0) {
            hexLc = "0" + hexLc;
        }
        if ((tag >= 0x80) && (tag <= 0xff)) {
            hexLc = "81" + hexLc;
        } else if (tag > 0xff) {
            hexLc = "82" + hexLc;
        }
        return hexLc;
    }

    /**
     * Cuts data into maxNum-length pieces plus a shorter tail: 10 characters with maxNum 4 give
     * "abcd", "efgh", "ij". Empty data gives an empty list, and maxNum must be positive or the
     * division throws.
     */
    public static List<String> getDivLines(String data, int maxNum){
        // 这些结果用于存储你想要的结果
        List<String> result = new ArrayList<>();
        // 计算余数
        int remainder = data.length() % maxNum;
        // 计算需要几个数组存储
        int number = (int) Math.floor(data.length() / maxNum);
        for(int i = 0; i < number; i++) {
            String subString = data.substring(i * maxNum, i * maxNum + maxNum);
            System.out.println(subString);
            result.add(subString);
        }
        // 补上余数部分
        if (remainder > 0) {
            String subString = data.substring(number * maxNum, data.length());
            result.add(subString);
        }
        return result;
    }

    /**
     * Produces the exception's toString line, then one tab-indented line per stack frame.
     */
    public static String getExceptionDetail(Exception e){
        StringBuffer sb = new StringBuffer();

        sb.append(e.toString() + "\n");

        StackTraceElement[] stackElements = e.getStackTrace();
        int a = 0;
        int n = stackElements.length;
        while(n > a){
            sb.append("\t"+stackElements[a].toString()+"\n");
            a++;
        }

        return sb.toString();
    }

    /**
     * Adding 256 to negative values maps byte -1 to 255, the same as b & 0xFF.
     */
    public static int byteToUINT(byte b){
        int temp = b;
        if(temp < 0){
            temp = temp+256;
        }

        return temp;
    }

    public static short bytesToShort(byte a, byte b){
        // the low byte is taken unsigned
        return (short)(((short)(a<<8))+(b & 0xFF));
    }

    /**
     * Big-endian split: -28672 gives 90 00.
     */
    public static byte[] shortToBytes(short h){
        byte a[] = new byte[2];
        a[1] = (byte)(h&0xff);
        a[0] = (byte)((h&0xff00)>>8);
        return a;
    }
}
