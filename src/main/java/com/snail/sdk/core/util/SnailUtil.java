/*
 * Static helpers for device and app details, small UI conveniences and reflective calls. The
 * telephony, connectivity and notification services are fetched from the first non-null Context
 * passed in and kept in static fields, so later calls reuse them whatever context they are given;
 * one Toast is shared in the same way. getCIMEI tries getIMEICode, then getMacAddress, then a
 * value stored through ShareUtil, and finally a new UUID. The four SDK-type checks compare the
 * static Const.curSDKType, and ResUtil uses them to choose resource-name suffixes.
 */
package com.snail.sdk.core.util;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.snail.sdk.core.Const;
import com.snail.sdk.core.SDKType;

import java.io.File;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Util工具
 * 
 */
public class SnailUtil {

	/**
	 * Filled lazily by getNoticeManager; once set, the context argument is ignored.
	 */
	private static NotificationManager noticeManager;

	/**
	 * Shared by getIMEICode, getSimSerial, getPhoneNumber and getProviderName; whichever of them
	 * first runs with a non-null context fills it.
	 */
	private static TelephonyManager telephonyManager;

	private static ConnectivityManager connManager;

	/**
	 * One Toast reused by showToast, so quick successive messages replace each other instead of
	 * queuing; it keeps the context of the call that created it.
	 */
	protected static Toast toast;

	/**
	 * 获取系统通知管理器
	 * 
	 * @param context
	 * @return 通知管理器
	 */
	public static NotificationManager getNoticeManager(Context context) {
		if (noticeManager == null) {
			if (context == null) {
				// Null only when nothing is cached yet and no context is given.
				return null;
			}
			noticeManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return noticeManager;
	}

	/**
	 * 获取 IMEI码
	 * 
	 * @param context
	 * @return IMEI码
	 */
	public static String getIMEICode(Context context) {
		if (telephonyManager == null) {
			if (context == null) {
				return null;
			}
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return telephonyManager.getDeviceId();
	}
	
	/**获取设备标识，依次取设备码、mac地址、已保存值、新生成的uuid**/
	@SuppressLint("NewApi")
	public static String getCIMEI(Context context){
		// Stays empty when context is null.
		String e_c_e = "";
		if(context != null){
			//设备码
			e_c_e = getIMEICode(context);
			if(!TextUtils.isEmpty(e_c_e)){
				// Each value found is saved under "e_c_e". When the device id and MAC are both
				// empty on a later call, that saved value is returned instead of a new UUID.
				ShareUtil.save(context, "e_c_e", e_c_e);
			} else {//mac地址
				e_c_e = getMacAddress(context);
				if(!TextUtils.isEmpty(e_c_e)) {
					ShareUtil.save(context, "e_c_e", e_c_e);
				} else {//sharePref值
					// The null default makes a missing key fall through to UUID generation.
					e_c_e = ShareUtil.read(context, "e_c_e", null);
					if(TextUtils.isEmpty(e_c_e)) {//uuid值
						// Reached only when all three sources are empty; the new id is saved so
						// the same one comes back next time.
						e_c_e = UUID.randomUUID().toString();
						ShareUtil.save(context, "e_c_e", e_c_e);
					}
				}
			}
		}
		
		return e_c_e;
	}

	/**
	 * 获取SIM卡序列号
	 * 
	 * @param context
	 * @return SIM卡序列号
	 */
	public static String getSimSerial(Context context) {
		if (telephonyManager == null) {
			if (context == null) {
				return null;
			}
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return telephonyManager.getSimSerialNumber();
	}

	/**
	 * 获取本设备电话号码信息
	 * 
	 * @param context
	 * @return 电话号码信息
	 */
	public static String getPhoneNumber(Context context) {
		if (telephonyManager == null) {
			if (context == null) {
				return null;
			}
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return telephonyManager.getLine1Number();
	}

	/**
	 * @param context
	 * @return 运营商名字
	 */
	public static String getProviderName(Context context) {
		// Unlike the two-argument form, this returns null for a null context even when the
		// telephony manager is already cached.
		if (context == null) {
			return null;
		}
		return getProviderName(context, false);
	}

	/**
	 * 获取手机运营商信息，数字或中文名
	 * 
	 * @param context
	 * @param isUseChineseName 是否使用运营商的中文名
	 * @return 运营商信息数字或中文名，无法识别时为空串
	 */
	public static String getProviderName(Context context, boolean isUseChineseName) {
		if (telephonyManager == null) {
			if (context == null) {
				return null;
			}
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		String mSubsriberId = telephonyManager.getSubscriberId();
		// Matched by subscriber-id prefix: 46000 or 46002 give 2, 46001 gives 1 and 46003 gives 3,
		// or the matching Chinese name. Any other prefix, or an empty id, falls through to the
		// empty string.
		if (!TextUtils.isEmpty(mSubsriberId)) {
			if (mSubsriberId.startsWith("46000") || mSubsriberId.startsWith("46002")) {
				return isUseChineseName ? "中国移动" : "2";
			} else if (mSubsriberId.startsWith("46001")) {
				return isUseChineseName ? "中国联通" : "1";
			} else if (mSubsriberId.startsWith("46003")) {
				return isUseChineseName ? "中国电信" : "3";
			}
		}
		return "";
	}

	/**
	 * 检测网络是否可用
	 * 
	 * @param context
	 * @return 网络可用状态
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (connManager == null) {
			if (context == null) {
				return false;
			}
			connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		NetworkInfo info = connManager.getActiveNetworkInfo();
		// Needs an active network that is both available and connected; when there is no active
		// network the result is false.
		return (info != null && info.isAvailable() && info.isConnected());
	}

	/**
	 * 获取当前版本号
	 * 
	 * @param context
	 * @return 当前版本号
	 */
	public static String getAppVersion(Context context) {

		String versionCode = "";
		try {
			if (context == null) {
				return versionCode;
			}

			// This is the versionName string despite the variable name; a lookup failure is
			// printed and leaves the empty string.
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取物理地址Mac
	 * 
	 * @param context
	 * @return 物理地址Mac
	 */
	public static String getMacAddress(Context context) {
		if (context == null) {
			return "";
		}
		String macAddress = "";
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			// May be null or empty; getCIMEI treats both as absent.
			macAddress = wifiInfo.getMacAddress();
			LogUtil.d("TAG", "mac address is " + macAddress);
		}

		return macAddress;
	}

	/**
	 * 获取IP地址
	 * 
	 * @param context
	 * @return IP地址
	 */
	public static String getIPAddress(Context context) {
		if (context == null) {
			return "";
		}

		String ipAddressStr = "";
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			int ipAddress = wifiInfo.getIpAddress();
			// The int is byte-reversed before formatting. For example, 0x0501A8C0 becomes
			// 0xC0A80105, which intToIP turns into 192.168.1.5.
			ipAddressStr = intToIP(Integer.reverseBytes(ipAddress));
			LogUtil.d("TAG", "ip address is " + ipAddressStr);
		}
		return ipAddressStr;
	}

	/**
	 * 获取包名
	 * 
	 * @param context
	 * @return 包名
	 */
	public static String getAppPackage(Context context) {
		if (context == null) {
			return "";
		}
		return context.getPackageName();
	}

	/**
	 * 判断设备是否被root
	 * 
	 * @return 是否被root
	 */
	public static boolean isRoot() {
		boolean bool = false;
		try {
			// Root is reported when an su binary exists in either system path; an exception leaves
			// false.
			if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
				bool = false;
			} else {
				bool = true;
			}
		} catch (Exception e) {
		}
		return bool;
	}

	/**
	 * int型转化为ip
	 * 
	 * @param ip
	 * @return ip
	 */
	public static String intToIP(int ip) {
		StringBuilder stringBuilder = new StringBuilder();
		// Writes the high byte first. The 0xff mask removes the sign extension from >>, so
		// 0xC0A80105 starts with 192 rather than -64.
		stringBuilder.append(((ip >> 24) & 0xff)).append(".");
		stringBuilder.append(((ip >> 16) & 0xff)).append(".");
		stringBuilder.append(((ip >> 8) & 0xff)).append(".");
		stringBuilder.append(((ip >> 0) & 0xff));
		return stringBuilder.toString();
	}

	/**
	 * 像素转化
	 * 
	 * @param context
	 * @param dipValue
	 * @return 像素值
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest value before the int cast truncates; for example, 3 dip
		// at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 判断当前程序是否为商店
	 * 
	 * @return 是否为商店
	 */
	public static boolean isStoreSDK() {
		// ResUtil treats STORE, NETWORK and HAND alike when it picks the _for_store suffix, and
		// GAME when it picks _for_game.
		return Const.curSDKType == SDKType.STORE;
	}

	/**
	 * 判断当前程序是否为游戏
	 * 
	 * @return 是否为游戏
	 */
	public static boolean isGameSDK() {
		return Const.curSDKType == SDKType.GAME;
	}

	/**
	 * 判断当前程序是否为手机SDK
	 * 
	 * @return 是否为手机SDK
	 */
	public static boolean isHandSDK() {
		return Const.curSDKType == SDKType.HAND;
	}
	/**
	 * 判断当前程序是否为网络SDK
	 * 
	 * @return 是否为网络SDK
	 */
	public static boolean isNetWorkSDK() {
		return Const.curSDKType == SDKType.NETWORK;
	}

	public static void showToast(Context context, String text, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
		} else {
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}

	public static void showToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}
	
	/**
	 * Bytes2Bimap转码
	 * @param b
	 * @return 解码后的Bitmap，数组为空时为null
	 */
	public static Bitmap Bytes2Bimap(byte[] b) {
		// b must be non-null. An empty array returns null without decoding, and bytes that are not
		// a decodable image also give null from decodeByteArray.
		if (b.length != 0) {
			return BitmapFactory.decodeByteArray(b, 0, b.length);
		}else {
			return null;
		}
	}

	/**
	 * 实现类的任意访问
	 * 
	 * @param cls 类路径名称
	 * @param methName 方法名称
	 * @param methodClass 方法参数类型的类型
	 * @param parameters 方法参数
	 */
	public static void refMothod(String cls, String methName, Class[] methodClass, Object[] parameters) {
		try {
			Class<?> clazz = Class.forName(cls);
			Constructor[] cosntractors = clazz.getDeclaredConstructors();
			// Every declared constructor, private ones included, is made accessible first, so the
			// isAccessible check below passes for each of them.
			AccessibleObject.setAccessible(cosntractors, true);
			for (Constructor constructor : cosntractors) {
				if (constructor.isAccessible()) {
					Method method = clazz.getDeclaredMethod(methName, methodClass);
					// Each constructor is called with no arguments and the method runs on the new
					// instance, once per constructor. A constructor that needs arguments throws;
					// because the try wraps the loop, the first exception ends it and is only
					// printed.
					method.invoke(constructor.newInstance(), parameters);
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 处理View的inflate
	 * 
	 * @param inflater
	 * 		构造View的工具 
	 * @param parent
	 * @param viewID
	 * @return 构造出的View，参数无效时为null
	 */
	public static View inflateView(LayoutInflater inflater, ViewGroup parent, int viewID) {
		if (inflater == null || parent == null || viewID <= 0) {
			return null;
		}

		// attachToRoot is false, so parent only supplies layout params and the caller must add the
		// returned view itself.
		return inflater.inflate(viewID, parent, false);
	}
}
