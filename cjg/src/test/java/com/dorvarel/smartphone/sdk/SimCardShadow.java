package com.dorvarel.smartphone.sdk;

import android.telephony.IccOpenLogicalChannelResponse;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for a writable SIM card behind TelephonyManager: files are read with INS CA and
 * written with INS F4 (P2 00 the IMSI, 03 the SMS centre); every command is logged as hex.
 */
@Implements(TelephonyManager.class)
public class SimCardShadow extends ShadowTelephonyManager {
    static final Map<String, String> files = new HashMap<>();
    static final List<String> commands = new ArrayList<>();
    static boolean appletPresent = true;
    static String writeStatus = "9000";
    static boolean open;

    static void clearCard() {
        files.clear();
        commands.clear();
        appletPresent = true;
        writeStatus = "9000";
        open = false;
    }

    @Implementation
    protected IccOpenLogicalChannelResponse iccOpenLogicalChannel(String aid) {
        if (!appletPresent) {
            return new IccOpenLogicalChannelResponse(-1, IccOpenLogicalChannelResponse.STATUS_NO_SUCH_ELEMENT, null);
        }
        open = true;
        return new IccOpenLogicalChannelResponse(2, IccOpenLogicalChannelResponse.STATUS_NO_ERROR, new byte[]{(byte) 0x90, 0});
    }

    @Implementation
    protected boolean iccCloseLogicalChannel(int channel) {
        open = false;
        return true;
    }

    @Implementation
    protected String iccTransmitApduLogicalChannel(int channel, int cla, int ins, int p1, int p2, int p3, String data) {
        commands.add(String.format("%02X%02X%02X%02X%02X", cla, ins, p1, p2, p3) + (data == null ? "" : data));
        String file = String.format("%02X%02X", p1, p2);
        if (ins == 0xCA) {
            String content = files.get(file);
            return content == null ? "6A82" : content + "9000";
        }
        if (ins == 0xF4) {
            if ("9000".equals(writeStatus)) {
                // P2 00 writes the IMSI file, P2 03 the SMS service centre
                files.put(p2 == 0 ? "6F07" : "6F42", data);
            }
            return writeStatus;
        }
        return "6D00";
    }
}
