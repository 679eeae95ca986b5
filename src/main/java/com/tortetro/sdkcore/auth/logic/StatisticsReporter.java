/*
 * Builds game event reports and sends them. setGameInfo stores game, server, account, role and
 * channel in static fields that the collect methods read, so it must run first or those values go
 * out as 0 or "null". Each collect method reads the Wi-Fi IP and MAC and builds a key from game,
 * server, action ID and account through MD5.encrypt. It then appends a pipe-separated device
 * profile and hands the resulting GET URL to the statistics library. Separately, reportEnter posts
 * a visit and saves the returned log ID in default preferences, and reportOut needs that ID before
 * it posts the matching exit.
 */
package com.tortetro.sdkcore.auth.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.snail.statistics.SnailStatistics;
import com.tortetro.sdkcore.util.DeviceIdentity;
import com.tortetro.sdkcore.util.DeviceInfo;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;
import com.tortetro.sdkcore.util.MD5;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 游戏统计数据采集上传
 */
public final class StatisticsReporter {

	/**
	 * These values are set only by setGameInfo. Until then gameId is 0 and the strings are null,
	 * and string concatenation writes a null string as "null" in the URLs.
	 */
	private static int gameId;
	private static String serverId;
	private static String serverIp;
	private static String account;
	private static String roleName;
	private static String channelId;

	public static long startTimeOffset = 0L;

	private static long pendingStart;
	private static long pendingEnd;

	// 客户端类型，作为 c_type 上传
	private static int clientType = 19;

	private static int protocolVersion = 1;

	private static int reserved = 0x0000;

	/**
	 * This is the field separator for extend_data. buildSystemInfo also starts and ends with it,
	 * so the profile is wrapped in '|'.
	 */
	private static String separator = "|";

	private static String DOMAIN = "stats.example";
	private static String TAG = "SdkLog";


	/**
	 * All six static values are overwritten at once, and each later report uses whatever was last
	 * set here.
	 */
	public static void setGameInfo(int gameId, String serverId, String serverIp, String account, String roleName, String channelId) {
		StatisticsReporter.gameId = gameId;
		StatisticsReporter.serverId = serverId;
		StatisticsReporter.serverIp = serverIp;
		StatisticsReporter.account = account;
		StatisticsReporter.roleName = roleName;
		StatisticsReporter.channelId = channelId;
	}

	/**
	 * 采集激活统计，仅首次执行
	 */
	private static void collectActive(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// A missing key reads as true, so a fresh install counts as the first run. The flag is
		// cleared only after commitOneEvent returns, so if that call throws, the event is
		// attempted again next time.
		if (prefs.getBoolean("is_first", true)) {

			// 获取基本系统参数
			String c_ip = getIpAddress(context);
			String mac_addr = getMacAddress(context);

			// The action ID passed to buildKey is the same 30 written as act_id, so the key and
			// the URL describe one action. This event uses the static account, whereas the other
			// collect methods read it from LoginManager.
			String v_key = buildKey(gameId, serverId, 30, account);

			String params = "game_id=" + gameId + "&server_id=" + serverId
					+ "&act_id=30&act_result=&act_time="
					+ "&acount=" + account + "&role_name=" + roleName + "&c_ip="
					+ c_ip + "&c_type=" + clientType + "&server_ip="
					+ serverIp + "&mac_addr=" + mac_addr + "&v_key=" + v_key
					+ "&extend_data=" + buildSystemInfo(context, 0);

			Logger2.debug(TAG, "collectActive params is " + params);

			String url = "http://" + DOMAIN + "/actionimp.json?" + params;

			// 上传统计数据
			SnailStatistics.commitOneEvent(context, url, false);

			// 标记已激活
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("is_first", false);
			// commit writes synchronously, so the flag is stored before the method returns.
			editor.commit();

		}

	}

	/**
	 * 采集初始化统计
	 */
	private static void collectInit(Context context) {

		String c_ip = getIpAddress(context);
		String mac_addr = getMacAddress(context);

		// The account comes from the login manager, not setGameInfo. Null or empty becomes "", so
		// neither the key nor the URL carries "null" for it.
		String account = LoginManager.getInstance(context).getFullAccount();
		if (TextUtils.isEmpty(account)) {
			account = "";
		}

		// Action 32 is shared by the key and act_id; act_result and act_time are left empty for
		// this event.
		String v_key = buildKey(gameId, serverId, 32, account);
		String params = "game_id=" + gameId + "&server_id=" + serverId
				+ "&act_id=32&act_result=&act_time="
				+ "&acount=" + account + "&role_name=" + roleName + "&c_ip="
				+ c_ip + "&c_type=" + clientType + "&server_ip=" + serverIp
				+ "&mac_addr=" + mac_addr + "&v_key=" + v_key
				+ "&extend_data=" + buildSystemInfo(context, 0);

		Logger2.debug(TAG, "collectInit params is " + params);

		String url = "http://" + DOMAIN + "/actionimp.json?" + params;

		// 上传统计数据
		SnailStatistics.commitOneEvent(context, url, false);
	}

	/**
	 * 采集登陆统计
	 *
	 * @param actTime
	 *            动作时间
	 * @param actResult
	 *            动作结果
	 */
	public static void collectLogin(Context context, long actTime, int actResult) {

		String c_ip = getIpAddress(context);
		String mac_addr = getMacAddress(context);

		String account = LoginManager.getInstance(context).getFullAccount();
        if (TextUtils.isEmpty(account)) {
            account = "";
        }

		String v_key = buildKey(gameId, serverId, 2, account);
		// Only this event fills act_result and act_time from the arguments. For example, actResult
		// 1 and actTime 1500 give "act_result=1&act_time=1500".
		String params = "game_id=" + gameId + "&server_id=" + serverId
				+ "&act_id=2&act_result=" + actResult + "&act_time="
				+ actTime + "&acount=" + account + "&role_name="
				+ roleName + "&c_ip=" + c_ip + "&c_type=" + clientType
				+ "&server_ip=" + serverIp + "&mac_addr=" + mac_addr
				+ "&v_key=" + v_key + "&extend_data="
				+ buildSystemInfo(context, 0);
		Logger2.debug(TAG, "collectLogin params is " + params);
		String url = "http://" + DOMAIN + "/actionimp.json?" + params;

		// 上传统计数据
		SnailStatistics.commitOneEvent(context, url, false);

	}

	public static void collectLogout(Context context, long usedTime) {

		String c_ip = getIpAddress(context);
		String mac_addr = getMacAddress(context);

		String account = LoginManager.getInstance(context).getFullAccount();
		if (TextUtils.isEmpty(account)) {
			account = "";
		}

		String v_key = buildKey(gameId, serverId, 33, account);
		// usedTime follows the profile's trailing separator and gets one of its own. For example,
		// a profile ending "|ch1|" and usedTime 42 give "|ch1|42|".
		String extendData = buildSystemInfo(context, 0) + usedTime
				+ separator;
		String params = "game_id=" + gameId + "&server_id=" + serverId
				+ "&act_id=33&act_result=&act_time=&acount="
				+ account + "&role_name=" + roleName + "&c_ip=" + c_ip
				+ "&c_type=" + clientType + "&server_ip=" + serverIp
				+ "&mac_addr=" + mac_addr + "&v_key=" + v_key
				+ "&extend_data=" + extendData;

		Logger2.debug(TAG, "collectLogout params is " + params);

		String url = "http://" + DOMAIN + "/actionimp.json?" + params;

		// 上传统计数据
		SnailStatistics.commitOneEvent(context, url, false);

	}

	/**
	 * 采集恢复统计
	 */
	private static void collectOnResume(Context context) {

		String c_ip = getIpAddress(context);
		String mac_addr = getMacAddress(context);

		String account = LoginManager.getInstance(context).getFullAccount();
		if (TextUtils.isEmpty(account)) {
			account = "";
		}

		String v_key = buildKey(gameId, serverId, 10, account);
		String extendData = buildSystemInfo(context, 0);

		String params = "game_id=" + gameId + "&server_id=" + serverId
				+ "&act_id=10&act_result=&act_time="
				+ "&acount=" + account + "&role_name=" + roleName + "&c_ip="
				+ c_ip + "&c_type=" + clientType + "&server_ip=" + serverIp
				+ "&mac_addr=" + mac_addr + "&v_key=" + v_key
				+ "&extend_data=" + extendData;

		Logger2.debug(TAG, "collectOnResume params is " + params);
		String url = "http://" + DOMAIN + "/actionimp.json?" + params;

		// 上传统计数据
		SnailStatistics.commitOneEvent(context, url, true);
	}

	/**
	 * 采集暂停统计
	 *
	 * @param usedTime
	 *            操作时长，附加在系统信息之后
	 */
	private static void collectOnPause(Context context, long usedTime) {

		String c_ip = getIpAddress(context);
		String mac_addr = getMacAddress(context);

		String account = LoginManager.getInstance(context).getFullAccount();
		if (TextUtils.isEmpty(account)) {
			account = "";
		}

		// Action 20 is shared by the key and act_id, with the same usedTime suffix layout as
		// collectLogout.
		String v_key = buildKey(gameId, serverId, 20, account);
		String extendData = buildSystemInfo(context, 0) + usedTime
				+ separator;
		String params = "game_id=" + gameId + "&server_id=" + serverId
				+ "&act_id=20&act_result=&act_time=&acount="
				+ account + "&role_name=" + roleName + "&c_ip=" + c_ip
				+ "&c_type=" + clientType + "&server_ip=" + serverIp
				+ "&mac_addr=" + mac_addr + "&v_key=" + v_key
				+ "&extend_data=" + extendData;

		Logger2.debug(TAG, "collectOnPause params is " + params);

		String url = "http://" + DOMAIN + "/actionimp.json?" + params;

		// 上传统计数据
        SnailStatistics.commitOneEvent(context, url, true);
	}

	private static void reportEnter(final Context context, int appId, String identity, String userId) {
		// The body is form-style, for example "nAppId=7&cIdentity=abc&nUserId=9". The saved visit
		// ID exists only after onSuccess runs.
		StringBuilder data = new StringBuilder();
		data.append("nAppId=" + appId).append("&");
		data.append("cIdentity=" + identity).append("&");
		data.append("nUserId=" + userId);
		Logger2.debug("TAG", "on enter data is " + data.toString());

		HttpUtil.post("http://api.example/store/platform/app/log/enter", data.toString(),	new HttpUtil.HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				Logger2.debug("TAG", "enter result is " + result);
				try {
					JSONObject json = new JSONObject(result);
					// getString throws when the body is not JSON or lacks "val". The catch then
					// leaves any earlier nVisitLogId in preferences unchanged.
					String nVisitLogId = json.getString("val");
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
					editor.putString("nVisitLogId", nVisitLogId);
					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String errorMessage, Throwable e) {
				// e.getMessage() dereferences e, so this path expects the callback to pass a
				// non-null throwable.
				Logger2.errorWithThrowable("TAG", e.getMessage(), e);
			}
		});
	}

	private static void reportOut(Context context, int appId, String identity, String userId) {
		// With the empty default, nothing is sent until reportEnter has stored an ID. The stored
		// ID is not removed here, so later calls send it again.
		String nVisitLogId = PreferenceManager.getDefaultSharedPreferences(context).getString("nVisitLogId", "");
		if (!TextUtils.isEmpty(nVisitLogId)) {
			StringBuilder data = new StringBuilder();
			data.append("nAppId=" + appId).append("&");
			data.append("cIdentity=" + identity).append("&");
			data.append("nUserId=" + userId).append("&");
			data.append("nVisitLogId=" + nVisitLogId);
			Logger2.debug("TAG", "on out data is " + data.toString());
			HttpUtil.post("http://api.example/store/platform/app/log/out", data.toString(), new HttpUtil.HttpCallbackListener() {
				@Override
				public void onSuccess(String result) {
					Logger2.debug("TAG", "out result is " + result);
				}

				@Override
				public void onFailure(String errorMessage, Throwable e) {
					Logger2.errorWithThrowable("TAG", e.getMessage(), e);
				}
			});
		}
	}

	/**
	 * 构造v_key
	 */
	private static String buildKey(int game_id, String server_id, int act_id,
								   String acount) {
		// 游戏ID(game_id)分站ID(server_id)动作ID(act_id)帐号ID(account)依次拼接
		StringBuilder message_id = new StringBuilder();
		// Fields are joined with no delimiter. For example, game 5, server "12", action 2 and
		// account "ab" give "5122ab", which is passed to MD5.encrypt and uppercased.
		message_id.append(game_id);
		message_id.append(server_id);
		message_id.append(act_id);
		message_id.append(acount);

		String encodeStr = MD5.encrypt(message_id.toString());
		Logger2.debug(TAG, "encoded key is " + encodeStr);
		return encodeStr.toUpperCase(Locale.getDefault());

	}

	/**
	 * 获得本机的mac地址
	 *
	 * @return 本机的mac地址 没有获取到的返回""
	 */
	private static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// When getConnectionInfo returns null, the method returns "".
		WifiInfo info = wifi.getConnectionInfo();
		String mac = "";
		if (info != null) {
			mac = info.getMacAddress();
			Logger2.debug(TAG, "mac address is " + mac);
		}
		return mac;
	}

	private static String getIpAddress(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String address = "";
		if (info != null) {
			int ipAddress = info.getIpAddress();
			address = ((ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
					+ (ipAddress >> 16 & 0xff) + "." + (ipAddress >>> 24));
			Logger2.debug(TAG, "ip address is " + address);
		}

		return address;
	}

	/**
	 * This uses the same low-to-high byte order as getIpAddress.
	 */
	private static String intToIpString(int ipAddress) {
		return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
				+ ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >>> 24);
	}

	/**
	 * 网络类型
	 *
	 * @return 移动网络已连接返回"3"，wifi已连接返回"1"，否则返回"0"
	 */
	private static String getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile is checked before Wi-Fi, so when both report CONNECTED the result is "3".
		NetworkInfo mobileInfo = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null
				&& mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
			return "3";
		}
		NetworkInfo networkInfo = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null
				&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
			return "1";
		}
		return "0";
	}

	/**
	 * 构建系统的信息，各字段以"|"分隔
	 */
	private static String buildSystemInfo(Context context, int statues) {
		// Field positions are fixed by the separators, with some slots left empty. The result
		// looks like "|abi||display|||brand model|Android
		// rel|root|uuid|carrier|net||version|channel|". Adding or removing a separator shifts
		// every later field.
		StringBuilder message_id = new StringBuilder();
		message_id.append(separator);
		message_id.append(Build.CPU_ABI);
		message_id.append(separator);
		message_id.append(separator);
		message_id.append(Build.DISPLAY);
		message_id.append(separator);
		message_id.append(separator);
		message_id.append(separator);
		message_id.append(Build.BRAND).append(" ").append(Build.MODEL);
		message_id.append(separator);
		// 系统版本
		message_id.append("Android ").append(Build.VERSION.RELEASE);
		message_id.append(separator);
		message_id.append(DeviceInfo.isRoot());
		message_id.append(separator);
		// 设备唯一标识
		message_id.append(DeviceIdentity
				.getDeviceUuid(context));
		message_id.append(separator);
		// carrier
		message_id.append(DeviceInfo.getCarrierCode(context));
		message_id.append(separator);
		// networktype
		message_id.append(getNetworkType(context));
		message_id.append(separator);
		message_id.append(separator);
		// app versionName
		message_id.append(DeviceInfo.getAppVersionName(context));
		message_id.append(separator);
		// channel id
		message_id.append(channelId);
		message_id.append(separator);

		return message_id.toString();
	}

}
