/*
 * Builds device identifier strings from telephony and Wi-Fi values read through DeviceInfo, and
 * finds a local IPv4 address from the network interfaces. getDeviceUuid first tries
 * getSimOrPhoneNumber and falls back to getImeiOrMacAddress only when that returns null. Each step
 * uses length thresholds to reject values that are too short. The remaining private helpers query
 * TelephonyManager or ConnectivityManager directly, with no caching.
 */
package com.tortetro.sdkcore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public final class DeviceIdentity {

    private static final String LOG_TAG = "PhoneUtil";
    
    /**
     * Walks every interface and each of its addresses in enumeration order, and returns the first
     * non-loopback address whose text form is IPv4; returns "" when none matches or enumeration
     * throws SocketException.
     */
    public static String getLocalIpAddress() {  
        try {  
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en  
                    .hasMoreElements();) {  
                NetworkInterface intf = en.nextElement();  
                for (Enumeration<InetAddress> enumIpAddr = intf  
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {  
                    InetAddress inetAddress = enumIpAddr.nextElement();  
                    if (!inetAddress.isLoopbackAddress()&&InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {  
                        return inetAddress.getHostAddress();  
                    }  
                }  
            }  
        } catch (SocketException ex) {  
        	ex.printStackTrace();
        }  
        return "";  
    }  
    
	private static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network counts as unavailable; connection state itself is not checked.
		return info != null && info.isAvailable();
	}

	public static String getSimOrPhoneNumber(Context context) {
		String imsi = DeviceInfo.getSimSerialNumber(context);
		if (!TextUtils.isEmpty(imsi)) {
            if (imsi.length() > 10) {
                return imsi;
            }
			if (imsi.length() > 3) {
				imsi = imsi + DeviceInfo.getDeviceId(context);
                return imsi;
			}
		}
		// Also reached for SIM serials of 1 to 3 chars, which are discarded.
		imsi = DeviceInfo.getLine1Number(context);
		if ((TextUtils.isEmpty(imsi)) || (imsi.length() < 5)) {
			imsi = null;
        }
		return imsi;
	}

	public static String getDeviceUuid(Context context) {
		String str = getSimOrPhoneNumber(context);
		if (str == null) {
			str = getImeiOrMacAddress(context);
		}
		return str;
	}

	public static String getImeiOrMacAddress(Context context) {
		String imei = DeviceInfo.getDeviceId(context);

		// A device ID of 6 or fewer chars is treated as missing; the Wi-Fi MAC is then used only
		// if it is longer than 6 chars, else null is returned.
		if (TextUtils.isEmpty(imei) || imei.length() <= 6) {
			String mac = DeviceInfo.getWifiMacAddress(context);
			if (!TextUtils.isEmpty(mac) && mac.length() > 6) {
				imei = mac;
            } else {
				imei = null;
            }
		}
		return imei;
	}

    public static String getMacAddressSafe(Context context) {
        String mac = DeviceInfo.getWifiMacAddress(context);
        // Same 6-char threshold as getImeiOrMacAddress, but returns "" instead of null.
        if (TextUtils.isEmpty(mac) || mac.length() <= 6) {
            return "";
        }
        return mac;
    }

    /**
     * Get the last 11 characters of the line 1 phone number. <br>
     *
     * @return The number tail, or an empty string if it is not available.
     */
    private static String getSimSerialTail(Context context) {
        String imsi = "";
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String temp = telephonyManager.getLine1Number();
        if (TextUtils.isEmpty(temp)) {
            Logger2.verbose(LOG_TAG, "Can not get Sim Serial");
        } else {
            Logger2.verbose(LOG_TAG, telephonyManager.getLine1Number());
            // Keeps at most the last 11 chars, e.g. a 13-char number gives count 2 and drops the
            // first two; shorter numbers clamp count to 0 and are returned whole.
            int count = temp.length() - 11;
            if (count < 0) {
                count = 0;
            }
            imsi = temp.substring(count);
        }
        return imsi;
    }

    private static String getSubscriberIdOrEmpty(Context context) {
        String subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        // A null subscriber ID becomes "" so callers never receive null.
        if (subscriberId == null) {
            subscriberId = "";
        }
        return subscriberId;
    }

}
