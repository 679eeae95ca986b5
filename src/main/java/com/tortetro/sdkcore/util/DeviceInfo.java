package com.tortetro.sdkcore.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;

/**
 * DeviceInfo provides some information about the device.
 */
public final class DeviceInfo {

	private static NotificationManager cachedNotificationManager;

	private static NotificationManager getNotificationManager(Context context) {
		if (cachedNotificationManager == null) {
			cachedNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return cachedNotificationManager;
	}

	private static TelephonyManager cachedTelephonyManager;

	/**
	 * Get the device ID. <br>
	 * Requires Permission: READ_PHONE_STATE
	 */
	public static String getDeviceId(Context context) {
		if (cachedTelephonyManager == null) {
			cachedTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return cachedTelephonyManager.getDeviceId();
	}

	/**
	 * Get the SIM serial number.
	 * @return The SIM serial number if have READ_PHONE_STATE permission.
	 */
	public static String getSimSerialNumber(Context context) {
		if (cachedTelephonyManager == null) {
			cachedTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return cachedTelephonyManager.getSimSerialNumber();
	}

	/**
	 * Get the Subscriber Line 1 number. <br>
	 * Requires Permission: READ_PHONE_STATE
	 * 
	 * @return Subscriber Line 1 number
	 */
	public static String getLine1Number(Context context) {
		if (cachedTelephonyManager == null) {
			cachedTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return cachedTelephonyManager.getLine1Number();
	}
	
	
	/**
	 * Get the carrier code from the subscriber ID. <br>
	 * Requires Permission: READ_PHONE_STATE
	 * 
	 * @return
	 * 		1: China Unicom
	 * 		2: China Mobile
	 * 		3: China Telecom
	 * 		empty string otherwise
	 */
	public static String getCarrierCode(Context context) {
		if (cachedTelephonyManager == null) {
			cachedTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String imsi = cachedTelephonyManager.getSubscriberId();
		if (!TextUtils.isEmpty(imsi)) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				// 中国移动
				return "2";
			} else if (imsi.startsWith("46001")) {
				// 中国联通
				return "1";
			} else if (imsi.startsWith("46003")) {
				// 中国电信
				return "3";
			}
		}
		return "";
	}

	private static ConnectivityManager cachedConnectivityManager;

	/**
	 * This interface indicates if network is connected.
	 * 
	 * @return true if network is connected, false otherwise.
	 */
	private static boolean isNetworkConnected(Context context) {
		if (cachedConnectivityManager == null) {
			cachedConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		NetworkInfo info = cachedConnectivityManager.getActiveNetworkInfo();
		return info != null && info.isAvailable() && info.isConnected();
	}

	/**
	 * This API is used to get the app version, the app version comes from the
	 * <code>versionName</code> of the manifest.
	 * 
	 * @return the app version
	 */
	public static String getAppVersionName(Context context) {
		String result = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo;
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			result = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * This API is used to get the Mac Address for Wifi.
	 * 
	 * @return the mac address for wifi
	 */
	public static String getWifiMacAddress(Context context) {
		String result = "";
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			result = wifiInfo.getMacAddress();
			Logger2.debug("TAG", "mac address is " + result);
		}
		return result;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	@SuppressWarnings("unused")
	private static String getWifiIpAddress(Context context) {
		String result = "";
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			int ipAddress = wifiInfo.getIpAddress();
			result = (ipAddress >>> 24) + "." + (ipAddress >> 16 & 0xFF) + "."
					+ (ipAddress >> 8 & 0xFF) + "." + (ipAddress & 0xFF);
			Logger2.debug("TAG", "ip address is " + result);
		}
		return result;
	}
	
	public static boolean isRoot() {
		boolean root = false;
		try {
			if ((!new File("/system/bin/su").exists()&&(!new File("/system/xbin/su").exists()))) {
				root = false;
			} else {
				root = true;
			}
		} catch (Exception e) {
			root = false;
		}
		return root;
	}

	
    private static String formatIpAddress(int ip) {
        return (ip >>> 24) + "." + (0xFF & ip >> 16) + "."
                + (0xFF & ip >> 8) + "." + (ip & 0xFF);
    }
    
    public static int getResId(Context ctx, String name, String type) {
	  return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
    
    public static int dpToPx(Context ctx, float dp) {
    	 float density = ctx.getResources().getDisplayMetrics().density;
    	    return (int) (dp * density + 0.5f);
    }
    
    
}
