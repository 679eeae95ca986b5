/*
 * Sends fixed-format APDUs over the logical channel held in an IccOpenLogicalChannelResponse and
 * turns each hex reply into a ResponseAPDU. execute is the single transport step. Each read helper
 * builds a request from ApduHelper constants, calls execute, and returns the data bytes only when
 * the status word equals SW_OK, otherwise null. The write helpers return the card's status word
 * instead, with SW_NULL for no reply. No method here opens or closes the channel, so the caller
 * owns it across all calls.
 */
package com.dorvarel.smartphone.sdk.apdu;

import android.telephony.IccOpenLogicalChannelResponse;
import android.telephony.TelephonyManager;

import com.dorvarel.smartphone.sdk.utils.ByteUtils;
import com.dorvarel.smartphone.sdk.utils.L;

public class LocalTe {
    private static final String TAG = "LocalTe";

    /**
     * Logs the request, passes its fields to iccTransmitApduLogicalChannel on rsp's channel and
     * wraps the hex reply. A null or empty reply gives null. Any exception, including one raised
     * when the reply does not decode to at least two bytes, is printed and then rethrown.
     */
    public static ResponseAPDU  execute(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp, RequestAPDU mRequestAPDU)  throws Exception{
        try{
            L.d(TAG, "--req: " + mRequestAPDU.toString());
            String result = tm.iccTransmitApduLogicalChannel(rsp.getChannel(), mRequestAPDU.getCla(), mRequestAPDU.getIns(), mRequestAPDU.getP1(), mRequestAPDU.getP2(), mRequestAPDU.getP3(), mRequestAPDU.getData());
            L.d(TAG, "--result: " + result);
            // The platform returns the reply as hex text with the status word as its last four
            // characters; empty text means nothing came back.
            if (result == null || "".equals(result)){
                return null;
            }else {
                return new ResponseAPDU(ByteUtils.hexStringToBytes(result));
            }
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends the same request as getIMSI, but catches every exception and returns null. Null
     * therefore covers no reply, a status other than 9000 and a transport failure alike.
     */
    public static byte[] checkSIMStatus(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp){
        try {
            RequestAPDU mRequestAPDU = new RequestAPDU();
            mRequestAPDU.setCla(ApduHelper.INT_CLA);
            mRequestAPDU.setIns(ApduHelper.INT_INS_R);
            mRequestAPDU.setP1(ApduHelper.INT_P1);
            mRequestAPDU.setP2(ApduHelper.INT_P2);
            mRequestAPDU.setP3(ApduHelper.INT_P3);
            ResponseAPDU mResponseAPDU = execute(tm, rsp, mRequestAPDU);
            if (mResponseAPDU == null) {
                L.d(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
                return null;
            } else {
                int cmdResult = mResponseAPDU.getStatusWord();
                // Both sides are sign-extended, so 90 00 gives -28672 on each and the equality
                // holds.
                if (cmdResult != ApduHelper.SW_OK) { // only check the last 2-byte status word correctly executed for the command above (0x9000)
                    L.d(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + ByteUtils.bytesToHexString(mResponseAPDU.getStatusWordBytes()));
                    return null;
                } else {
                    // A bare two-byte reply has no data field, so success without data also yields
                    // null.
                    return mResponseAPDU.getDataBytes();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads with the _I constants and an empty data string. Unlike checkSIMStatus, exceptions from
     * execute reach the caller.
     */
    public static byte[] getSIMId(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp) throws Exception{
        RequestAPDU mRequestAPDU = new RequestAPDU();
        mRequestAPDU.setCla(ApduHelper.INT_CLA);
        mRequestAPDU.setIns(ApduHelper.INT_INS_R);
        mRequestAPDU.setP1(ApduHelper.INT_P1_I); // 0x2f
        mRequestAPDU.setP2(ApduHelper.INT_P2_I); // 0xe2
        mRequestAPDU.setP3(ApduHelper.INT_P3_I);
        mRequestAPDU.setData("");
        ResponseAPDU mResponseAPDU = execute(tm, rsp, mRequestAPDU);
        if (mResponseAPDU == null) {
            L.d(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return null;
        } else {
            int cmdResult = mResponseAPDU.getStatusWord();
            if (cmdResult != ApduHelper.SW_OK) { // only check the last 2-byte status word correctly executed for the command above (0x9000)
                L.d(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + ByteUtils.bytesToHexString(mResponseAPDU.getStatusWordBytes()));
                return null;
            } else {
                try {
                    return mResponseAPDU.getDataBytes();
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Same request as checkSIMStatus, but transport exceptions propagate; the data field is
     * returned only on status 9000.
     */
    public static byte[] getIMSI(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp) throws Exception{
        RequestAPDU mRequestAPDU = new RequestAPDU();
        mRequestAPDU.setCla(ApduHelper.INT_CLA);
        mRequestAPDU.setIns(ApduHelper.INT_INS_R);
        mRequestAPDU.setP1(ApduHelper.INT_P1);
        mRequestAPDU.setP2(ApduHelper.INT_P2);
        mRequestAPDU.setP3(ApduHelper.INT_P3);
        ResponseAPDU mResponseAPDU = execute(tm, rsp, mRequestAPDU);
        if (mResponseAPDU == null) {
            L.d(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return null;
        } else {
            int cmdResult = mResponseAPDU.getStatusWord();
            if (cmdResult != ApduHelper.SW_OK) { // only check the last 2-byte status word correctly executed for the command above (0x9000)
                L.d(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + ByteUtils.bytesToHexString(mResponseAPDU.getStatusWordBytes()));
                return null;
            } else {
                try {
                    return mResponseAPDU.getDataBytes();
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Reads with P1 INT_P and P2 INT_P2_IMEI. It follows the same success rule as the other reads:
     * data only when the status is 9000.
     */
    public static byte[] getIMEI(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp) throws Exception{
        RequestAPDU mRequestAPDU = new RequestAPDU();
        mRequestAPDU.setCla(ApduHelper.INT_CLA);
        mRequestAPDU.setIns(ApduHelper.INT_INS_R);
        mRequestAPDU.setP1(ApduHelper.INT_P);
        mRequestAPDU.setP2(ApduHelper.INT_P2_IMEI);
        mRequestAPDU.setP3(ApduHelper.INT_P3_S);
        ResponseAPDU mResponseAPDU = execute(tm, rsp, mRequestAPDU);
        if (mResponseAPDU == null) {
            L.d(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return null;
        } else {
            int cmdResult = mResponseAPDU.getStatusWord();
            if (cmdResult != ApduHelper.SW_OK) { // only check the last 2-byte status word correctly executed for the command above (0x9000)
                L.d(TAG, "getEUICCInfo1(): BAD RESPONSE FROM APDU :" + ByteUtils.bytesToHexString(mResponseAPDU.getStatusWordBytes()));
                return null;
            } else {
                try {
                    return mResponseAPDU.getDataBytes();
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Sends imsi as hex command data with INT_INS_W. P3 announces INT_P3_W (18) data bytes, which
     * is 36 hex characters.
     */
    public static int writeIMSI(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp, String imsi) throws Exception{
        RequestAPDU mRequestAPDU = new RequestAPDU();
        mRequestAPDU.setCla(ApduHelper.INT_CLA);
        mRequestAPDU.setIns(ApduHelper.INT_INS_W);
        mRequestAPDU.setP1(ApduHelper.INT_P);
        mRequestAPDU.setP2(ApduHelper.INT_P);
        mRequestAPDU.setP3(ApduHelper.INT_P3_W);
        mRequestAPDU.setData(imsi);
        ResponseAPDU mResponseAPDU = execute(tm, rsp, mRequestAPDU);
        if (mResponseAPDU == null) {
            L.d(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            // SW_NULL (0) marks a missing reply. Any card status, 9000 or not, is returned as is,
            // so callers compare it with SW_OK themselves.
            return ApduHelper.SW_NULL;
        } else {
            return mResponseAPDU.getStatusWord();
        }
    }

    /**
     * Same write path as writeIMSI, with P2 INT_P2_S and P3 INT_P3_S (8), which is 16 hex
     * characters of smsp.
     */
    public static int writeSMSP(TelephonyManager tm, IccOpenLogicalChannelResponse  rsp, String smsp) throws Exception{
        RequestAPDU mRequestAPDU = new RequestAPDU();
        mRequestAPDU.setCla(ApduHelper.INT_CLA);
        mRequestAPDU.setIns(ApduHelper.INT_INS_W);
        mRequestAPDU.setP1(ApduHelper.INT_P);
        mRequestAPDU.setP2(ApduHelper.INT_P2_S);
        mRequestAPDU.setP3(ApduHelper.INT_P3_S);
        mRequestAPDU.setData(smsp);
        ResponseAPDU mResponseAPDU = execute(tm, rsp, mRequestAPDU);
        if (mResponseAPDU == null) {
            L.d(TAG, "getEUICCInfo1(): FAILED TO EXECUTE COMMAND");
            return ApduHelper.SW_NULL;
        } else {
            return mResponseAPDU.getStatusWord();
        }
    }
}
