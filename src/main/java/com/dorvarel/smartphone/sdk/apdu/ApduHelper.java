/*
 * Holds the fixed command fields, application identifier and status words that LocalTe uses to
 * build APDUs and judge replies; the class only carries constants.
 */
package com.dorvarel.smartphone.sdk.apdu;

import com.dorvarel.smartphone.sdk.utils.ByteUtils;

public class ApduHelper {

    public static final int INT_CLA = 0x80;
    public static final int INT_INS_R = 0xca;
    public static final int INT_INS_W = 0xf4;
    public static final int INT_P1 = 0x6f;
    public static final int INT_P2 = 0x07;
    public static final int INT_P3 = 0x09;
    public static final int INT_P = 0x00;

    public static final byte[] ISD_R_AID = ByteUtils.hexStringToBytes("D176000005687561686F6E67617070");
    /**
     * getStatusWord returns a signed short widened to int, so 0x9000 arrives as -28672; the short
     * cast makes SW_OK widen to that same value when it is compared.
     */
    public static final short SW_OK = (short)0x9000;
    public static final short SW_NULL = (short)0x0000;
    public static final short SW_Error = (short)0x9804;
    public static final short SW_Error_G = (short)0x6982;

    public static final int INT_P1_I = 0x2f;
    public static final int INT_P2_I = 0xe2;
    public static final int INT_P3_I = 10;

    public static final int INT_P2_IMEI = 0x01;
    public static final int INT_P3_W = 18;

    public static final int INT_P2_S = 0x03;
    public static final int INT_P3_S = 8;

    private ApduHelper() {
        super();
    }
}
