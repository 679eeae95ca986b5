package com.tortetro.sdkcore.util;

import android.content.Context;

import com.tortetro.sdkcore.entry.SnailData;

import java.util.UUID;

/**
 * Device facts, handed on to SnailUtil.
 */
public class PhoneUtil {

	public static String getDeviceUUID() {
		return getDeviceUUID(SnailData.getInstance().getContext());
	}

	public static String getDeviceUUID(Context context) {
		return SnailUtil.getDeviceUUID(context);
	}

	/** A new id for each logged event. */
	public static String getEventUUID(Context context) {
		return UUID.randomUUID().toString();
	}

	public static String getIMEICode(Context context) {
		return SnailUtil.getIMEICode(context);
	}

	public static String getMacAddress(Context context) {
		return SnailUtil.getMacAddress(context);
	}

	public static String getIpAddress(Context context) {
		return SnailUtil.getIPAddress(context);
	}

	/** The SIM in the phone (its IMSI); empty when there is none. */
	public static String getSimCardInfo(Context context) {
		String imsi = SnailUtil.getImsi(context);
		return imsi == null ? "" : imsi;
	}
}
