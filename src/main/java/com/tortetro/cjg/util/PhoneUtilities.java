/*
 * Reads device identity and hardware facts: SIM state, an identifier chosen from SIM serial, phone
 * number, IMEI or MAC address, total memory and CPU name from /proc, and a pipe-separated summary
 * of the phone. getDeviceUUID tries getCardUUID first, then other identifiers, and returns the
 * first one that is long enough.
 */
package com.tortetro.cjg.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdkcore.util.SnailUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class PhoneUtilities {

    public static int getSimState(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState();
    }

    public static String getCardUUID() {

        // Example: a serial of 12 characters is returned alone, and one of 6 characters gets the
        // IMEI appended. One of 3 or fewer characters is ignored, and the phone number is tried
        // instead.
        String simSerial = SnailUtil.getSimSerial(GlobalVar.getInstance());
        if (!TextUtils.isEmpty(simSerial)) {
            if (simSerial.length() > 10)
                return simSerial;
            else if (simSerial.length() > 3)
                return simSerial + SnailUtil.getIMEICode(GlobalVar.getInstance());
        }

        String uuid = SnailUtil.getPhoneNumber(GlobalVar.getInstance());

        // A phone number shorter than 5 characters is treated as absent, giving null.
        if (!TextUtils.isEmpty(uuid) && uuid.length() >= 5)
            return uuid;

        return null;
    }

    public static String getDeviceUUID() {

        String uuid = getCardUUID();
        if (uuid == null) {

            // IMEI and then MAC address are each accepted only when longer than 6 characters. If
            // both fail, the result is null.
            uuid = SnailUtil.getIMEICode(GlobalVar.getInstance());
            if (!TextUtils.isEmpty(uuid) && uuid.length() > 6)
                return uuid;

            uuid = SnailUtil.getMacAddress(GlobalVar.getInstance());
            if (!TextUtils.isEmpty(uuid) && uuid.length() > 6)
                return uuid;

            uuid = null;
        }

        return uuid;
    }


    public static String getTotalMemory() {
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        String[] tokens;
        // Stays -1 if the file cannot be read, giving "-1MB". The first line of /proc/meminfo has
        // the form "MemTotal: N kB", so tokens[1] is the size in kB and integer division by 1024
        // gives MB; for example, 2048000 kB becomes 2000MB.
        long initial_memory = -1L;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            firstLine = reader.readLine();
            tokens = firstLine.split("\\s+");
            initial_memory = Integer.valueOf(tokens[1]).intValue() / 1024;
            reader.close();
        } catch (IOException e) {
        }
        return String.valueOf(initial_memory) + "MB";
    }

    public static String[] getCpuInfo() {
        String cpuInfoPath = "/proc/cpuinfo";
        String[] cpuInfo = {"", ""};
        String[] tokens;
        try {
            FileReader fr = new FileReader(cpuInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);
            tokens = reader.readLine().split("\\s+");
            // Skips the first two tokens, the field name and the colon, and joins the rest. The
            // returned array is that text split on spaces, so "Processor : ARMv7 rev 1" gives
            // [ARMv7, rev, 1].
            for (int i = 2; i < tokens.length; i++) {
                cpuInfo[0] += tokens[i] + " ";
            }
            tokens = reader.readLine().split("\\s+");
            cpuInfo[1] += tokens[2];
            reader.close();
        } catch (IOException e) {
        }
        return cpuInfo[0].split(" ");
    }

    public static String getPhoneInfo(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The result has the format brand model|Android release|true|device id|carrier code|. For
        // example, a subscriber ID starting 46000 makes it end in |2|. The device id comes from
        // PhoneUtil, not from this class's getDeviceUUID.
        stringBuilder.append(Build.BRAND + " " + Build.MODEL).append("|Android " + Build.VERSION.RELEASE).append
                ("|true|").append(PhoneUtil.getDeviceUUID()).append("|");

        // 判断网络运营商类型
        String IMSI = tm.getSubscriberId();
        if (IMSI != null) {

            if (IMSI.startsWith("46001"))
                stringBuilder.append("1|");
            else if (IMSI.startsWith("46000") || IMSI.startsWith("46002"))
                stringBuilder.append("2|");
            else if (IMSI.startsWith("46003"))
                stringBuilder.append("3|");
            else
                stringBuilder.append("0|");

        } else {
            // A null subscriber ID gives carrier code 0.
            stringBuilder.append("0|");
        }
        return stringBuilder.toString();
    }
}
