package com.dorvarel.smartphone.sdk;

import android.content.Context;
import android.telephony.IccOpenLogicalChannelResponse;
import android.telephony.TelephonyManager;

import com.dorvarel.smartphone.sdk.apdu.ApduHelper;
import com.dorvarel.smartphone.sdk.apdu.LocalTe;
import com.dorvarel.smartphone.sdk.utils.ByteUtils;
import com.dorvarel.smartphone.sdk.utils.L;

/**
 * One session with the card applet of one subscription: init opens a logical channel to
 * ApduHelper.ISD_R_AID, the reads and writes go through LocalTe, finish closes the channel.
 * Status codes: 0 blank card (writable) or write done, 1 the card refused or gave no answer,
 * 2 the card already holds an IMSI.
 */
public class Assistant {
    private static final String TAG = "Assistant";
    public static final int STATUS_OK = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_WRITTEN = 2;

    private static Assistant instance;

    private TelephonyManager tm;
    private IccOpenLogicalChannelResponse rsp;

    private Assistant() {
    }

    public static synchronized Assistant getInstance() {
        if (instance == null) {
            instance = new Assistant();
        }
        return instance;
    }

    /**
     * Opens the channel on the given subscription; false when the card has no such applet or the
     * app may not talk to it.
     */
    public boolean init(Context context, int subId) {
        finish();
        try {
            TelephonyManager base = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (base == null) {
                return false;
            }
            TelephonyManager subTm = base.createForSubscriptionId(subId);
            IccOpenLogicalChannelResponse response = subTm.iccOpenLogicalChannel(ByteUtils.bytesToHexStringNoSpaces(ApduHelper.ISD_R_AID));
            if (response == null || response.getStatus() != IccOpenLogicalChannelResponse.STATUS_NO_ERROR) {
                L.d(TAG, "open channel failed: " + (response == null ? "null" : response.getStatus()));
                return false;
            }
            tm = subTm;
            rsp = response;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The ICCID as digits (the card stores it as swapped BCD nibbles, padded with F); "" when it
     * cannot be read.
     */
    public String getSIMId() {
        if (rsp == null) {
            return "";
        }
        try {
            byte[] data = LocalTe.getSIMId(tm, rsp);
            if (data == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : data) {
                int low = b & 0x0F;
                int high = (b >> 4) & 0x0F;
                if (low < 10) {
                    sb.append(low);
                }
                if (high < 10) {
                    sb.append(high);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the IMSI file: all 0xFF is a blank card (0), other content is a written card (2), no
     * answer or a bad status is 1.
     */
    public int checkSIMStatus() {
        if (rsp == null) {
            return STATUS_FAILED;
        }
        byte[] data = LocalTe.checkSIMStatus(tm, rsp);
        if (data == null) {
            return STATUS_FAILED;
        }
        for (byte b : data) {
            if (b != (byte) 0xFF) {
                return STATUS_WRITTEN;
            }
        }
        return STATUS_OK;
    }

    /**
     * Writes the IMSI, then the SMS service centre; 0 when the card confirmed both, else 1.
     */
    public int writeUinicomSIMCard(String imsi, String smsp) {
        if (rsp == null) {
            return STATUS_FAILED;
        }
        try {
            if (LocalTe.writeIMSI(tm, rsp, imsi) != ApduHelper.SW_OK) {
                return STATUS_FAILED;
            }
            if (LocalTe.writeSMSP(tm, rsp, smsp) != ApduHelper.SW_OK) {
                return STATUS_FAILED;
            }
            return STATUS_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return STATUS_FAILED;
        }
    }

    public void finish() {
        if (tm != null && rsp != null) {
            try {
                tm.iccCloseLogicalChannel(rsp.getChannel());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tm = null;
        rsp = null;
    }
}
