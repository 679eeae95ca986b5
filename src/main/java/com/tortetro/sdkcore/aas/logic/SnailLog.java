/*
 * Collects game-session and device data for reporting and, for app enter and exit, posts it to
 * remote endpoints. dataCollectionInit fills static session fields (game, server, IP, account,
 * role, channel), which the event methods (collectActive, collectInit, collectLogin,
 * collectLogout, collectOnResume, collectOnPause) then read. Each of those builds a query string
 * with its own act_id, the client IP and MAC from Wi-Fi, and an MD5 v_key from buildKey, and
 * writes it to the debug log. needCollect gates the init and event methods, and needCollectError
 * gates the error methods. collectEnter stores the visit id returned by the server in default
 * SharedPreferences, and collectOut posts only once that id exists, so enter must succeed before
 * out sends anything.
 */
package com.tortetro.sdkcore.aas.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;

import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 官方数据收集系统
 * 
 */
public class SnailLog {
	
	/**
	 * Tag passed by the debug lines that use the TAG constant; the methods' early-return lines
	 * pass the literal string "TAG" instead.
	 */
	public static final String TAG = "SnailLog";

	/** 是否需要记录游戏情况,默认需要记录 **/
	public static boolean needCollect = true;
	/** 是否需要记录错误日志,默认不需要记录 **/
	public static boolean needCollectError = false;
	/** 客户端类型id */
	public static int clientType = 19;
	/** 游戏id */
	public static int sGameId = 0;
	/** 游戏频道id */
	private static String sChannelId;
	/** 游戏区服id */
	private static String sServerId;
	/** 游戏区服ip */
	private static String sServerIp;
	/** 游戏角色名称 */
	private static String sRoleName;
	/** 账号(包括紫金,和各个渠道,具体请询问项目经理) */
	private static String sAccount;
	/** 短数据格式 */
	public static final int SHORT_DATA = 1;
	/** 长数据格式 */
	public static final int FULL_DATA = 0;
	/** 文件行分隔符 */
	public static final String LINE_SEPARATOR = "|";

	/** 登录记录开始 */
	public static long loginStartTime = 0;
	/** 切换业务开启时间 */
	public static long switchStartTime = 0;
	/** 最后一次使用的时间 */
	public static long usedStartTime = 0;
	
	public static String sAid;

	/**
	 * Base address for buildUrl; it ends in '?', so buildUrl appends its key=value pairs straight
	 * after it without adding a separator.
	 */
	private static final String mAppstaticUrl = "http://stats.example/collect/freestore.json?";

	/**
	 * 数据上报系统初始化
	 * @param context
	 * @param gameId
	 * @param serverId
	 * @param serverIp
	 * @param account
	 * @param roleName
	 * @param channelId
	 */
	public static void dataCollectionInit(Context context, int gameId,
			String serverId, String serverIp, String account, String roleName,
			String channelId) {
		// When collection is off, the static session fields keep their earlier values: null for
		// the strings and 0 for sGameId unless set before.
		if (!needCollect) {
			LogUtil.d("TAG", "dataCollectionInit is closed!");
			return;
		}
		// These statics are shared by every event builder, so call this before the collect
		// methods; otherwise Java string concatenation writes "server_id=null", "role_name=null"
		// and so on into each string and into the v_key input.
		sGameId = gameId;
		sServerId = serverId;
		sServerIp = serverIp;
		sAccount = account;
		sRoleName = roleName;
		sChannelId = channelId;
	}

	/**
	 * 启动活跃收集
	 * 
	 * @param context
	 */
	public static void collectActive(Context context) {
		if (!needCollect) {
			LogUtil.d("TAG", "collectActive is closed!");
			return;
		}
		// collectActive reports act_id 30 only while the "is_first" flag in the default
		// SharedPreferences is still true; a missing flag reads as true, so a new install takes
		// this branch once.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isFirst = preferences.getBoolean("is_first", true);
		if (isFirst) {
			int act_id = 30;
			String act_result = "";
			String act_time = "";
			// Unlike the other collectors, the account here comes from sAccount, set in
			// dataCollectionInit, not from SharedReader.
			String acount = sAccount;
			String c_ip = getIPAddress(context);
			String server_ip = sServerIp;
			String mac_address = getMacAddress(context);
			String v_key = buildKey(sGameId, sServerId, act_id, acount);
			StringBuilder builder = new StringBuilder();
			builder.append("game_id=" + sGameId);
			builder.append("&");
			builder.append("server_id=" + sServerId);
			builder.append("&");
			builder.append("act_id=" + act_id);
			builder.append("&");
			builder.append("act_result=" + act_result);
			builder.append("&");
			builder.append("act_time=" + act_time);
			builder.append("&");
			builder.append("acount=" + acount);
			builder.append("&");
			builder.append("role_name=" + sRoleName);
			builder.append("&");
			builder.append("c_ip=" + c_ip);
			builder.append("&");
			builder.append("c_type=" + clientType);
			builder.append("&");
			builder.append("server_ip=" + server_ip);
			builder.append("&");
			builder.append("mac_addr=" + mac_address);
			builder.append("&");
			builder.append("v_key=" + v_key);
			String params = builder.toString();
			LogUtil.d(TAG, "collectActive params is " + params);
			SharedPreferences.Editor editor = preferences.edit();
			// The flag is cleared only after the string is built, and commit writes synchronously,
			// so a later call in the same install finds false and skips the whole block; clearing
			// app data restores the default true.
			editor.putBoolean("is_first", false);
			editor.commit();
		}

	}

	/**
	 * 启动参数收集
	 * 
	 * @param context
	 */
	public static void collectInit(Context context) {
		if (!needCollect) {
			LogUtil.d("TAG","collectInit is closed!");
			return;
		}
		// act_id 32 marks the start-up event; act_result and act_time are sent as empty values.
		int act_id = 32;
		String act_result = "";
		String act_time = "";
		SharedReader reader = new SharedReader();
		// The account is read from SharedReader on each call; a null or empty result is replaced
		// by "" so neither the string nor the key input contains the text "null".
		String acount = reader.getPlainAccount();
		if(TextUtils.isEmpty(acount)){
			acount = "";
		}
		String c_ip = getIPAddress(context);
		String server_ip = sServerIp;
		String mac_address = getMacAddress(context);
		// Example: with sGameId 7, sServerId "s1" and an empty account, buildKey hashes "7s132",
		// because the int, the server id, act_id 32 and the account are joined as text in that
		// order.
		String v_key = buildKey(sGameId, sServerId, act_id, acount);
		StringBuilder builder = new StringBuilder();
		builder.append("game_id=" + sGameId);
		builder.append("&");
		builder.append("server_id=" + sServerId);
		builder.append("&");
		builder.append("act_id=" + act_id);
		builder.append("&");
		builder.append("act_result=" + act_result);
		builder.append("&");
		builder.append("act_time=" + act_time);
		builder.append("&");
		builder.append("acount=" + acount);
		builder.append("&");
		builder.append("role_name=" + sRoleName);
		builder.append("&");
		builder.append("c_ip=" + c_ip);
		builder.append("&");
		builder.append("c_type=" + clientType);
		builder.append("&");
		builder.append("server_ip=" + server_ip);
		builder.append("&");
		builder.append("mac_addr=" + mac_address);
		builder.append("&");
		builder.append("v_key=" + v_key);
		String params = builder.toString();
		LogUtil.d(TAG, "collectInit params is " + params);
	}

	/**
	 * 启动登陆情况收集
	 * @param context
	 * @param act_time	登陆结果时间差
	 * @param act_result	登陆结果
	 */
	public static void collectLogin(Context context, long act_time,
			int act_result) {
		if (!needCollect) {
			LogUtil.d("TAG","collectLogin is closed!");
			return;
		}
		// Login uses act_id 2 and is the only event builder here that sends the caller's
		// act_result and act_time, written as decimal numbers.
		int act_id = 2;
		SharedReader reader = new SharedReader();
		String acount = reader.getPlainAccount();
		if(TextUtils.isEmpty(acount)){
			acount = "";
		}
		String c_ip = getIPAddress(context);
		String server_ip = sServerIp;
		String mac_address = getMacAddress(context);
		String v_key = buildKey(sGameId, sServerId, act_id, acount);
		StringBuilder builder = new StringBuilder();
		builder.append("game_id=" + sGameId);
		builder.append("&");
		builder.append("server_id=" + sServerId);
		builder.append("&");
		builder.append("act_id=" + act_id);
		builder.append("&");
		builder.append("act_result=" + act_result);
		builder.append("&");
		builder.append("act_time=" + act_time);
		builder.append("&");
		builder.append("acount=" + acount);
		builder.append("&");
		builder.append("role_name=" + sRoleName);
		builder.append("&");
		builder.append("c_ip=" + c_ip);
		builder.append("&");
		builder.append("c_type=" + clientType);
		builder.append("&");
		builder.append("server_ip=" + server_ip);
		builder.append("&");
		builder.append("mac_addr=" + mac_address);
		builder.append("&");
		builder.append("v_key=" + v_key);
		String params = builder.toString();
		LogUtil.d(TAG, "collectLogin params is " + params);
	}
	
	/**
	 * 用户停止游戏记录
	 * @param context
	 * @param act_time	使用结束时间戳
	 */
	public static void collectLogout(Context context, long act_time) {
		if (!needCollect) {
			LogUtil.d("TAG","collectLogout is closed!");
			return;
		}
		// act_id 33 marks the stop event; the act_result and act_time values sent are the empty
		// strings declared here.
		int act_id = 33;
		String act_result = "";
		String act_time1 = "";
		SharedReader reader = new SharedReader();
		String acount = reader.getPlainAccount();
		if(TextUtils.isEmpty(acount)){
			acount = "";
		}
		String c_ip = getIPAddress(context);
		String server_ip = sServerIp;
		String mac_address = getMacAddress(context);
		String v_key = buildKey(sGameId, sServerId, act_id, acount);
		StringBuilder builder = new StringBuilder();
		builder.append("game_id=" + sGameId);
		builder.append("&");
		builder.append("server_id=" + sServerId);
		builder.append("&");
		builder.append("act_id=" + act_id);
		builder.append("&");
		builder.append("act_result=" + act_result);
		builder.append("&");
		builder.append("act_time=" + act_time1);
		builder.append("&");
		builder.append("acount=" + acount);
		builder.append("&");
		builder.append("role_name=" + sRoleName);
		builder.append("&");
		builder.append("c_ip=" + c_ip);
		builder.append("&");
		builder.append("c_type=" + clientType);
		builder.append("&");
		builder.append("server_ip=" + server_ip);
		builder.append("&");
		builder.append("mac_addr=" + mac_address);
		builder.append("&");
		builder.append("v_key=" + v_key);
		String params = builder.toString();
		LogUtil.d(TAG, "collectLogout params is " + params);
	}

	
	/**
	 * 用户开始使用游戏记录
	 * @param context
	 */
	public static void collectOnResume(Context context) {
		if (!needCollect) {
			LogUtil.d("TAG","collectOnResume is closed!");
			return;
		}
		// act_id 10 marks resuming use; result and time are sent empty.
		int act_id = 10;
		String act_result = "";
		String act_time = "";
		SharedReader reader = new SharedReader();
		String acount = reader.getPlainAccount();
		if(TextUtils.isEmpty(acount)){
			acount = "";
		}
		String c_ip = getIPAddress(context);
		String server_ip = sServerIp;
		String mac_address = getMacAddress(context);
		String v_key = buildKey(sGameId, sServerId, act_id, acount);
		StringBuilder builder = new StringBuilder();
		builder.append("game_id=" + sGameId);
		builder.append("&");
		builder.append("server_id=" + sServerId);
		builder.append("&");
		builder.append("act_id=" + act_id);
		builder.append("&");
		builder.append("act_result=" + act_result);
		builder.append("&");
		builder.append("act_time=" + act_time);
		builder.append("&");
		builder.append("acount=" + acount);
		builder.append("&");
		builder.append("role_name=" + sRoleName);
		builder.append("&");
		builder.append("c_ip=" + c_ip);
		builder.append("&");
		builder.append("c_type=" + clientType);
		builder.append("&");
		builder.append("server_ip=" + server_ip);
		builder.append("&");
		builder.append("mac_addr=" + mac_address);
		builder.append("&");
		builder.append("v_key=" + v_key);
		String params = builder.toString();
		LogUtil.d(TAG, "collectOnResume params is " + params);

	}

	/**
	 * 用户暂停游戏记录
	 * @param context
	 * @param act_time	切换时间差
	 */
	public static void collectOnPause(Context context, long act_time) {
		if (!needCollect) {
			LogUtil.d("TAG","collectOnPause is closed!");
			return;
		}
		// act_id 20 marks the pause event; the act_result and act_time values placed in the string
		// are the empty strings declared here.
		int act_id = 20;
		String act_result = "";
		String act_time1 = "";
		SharedReader reader = new SharedReader();
		String acount = reader.getPlainAccount();
		if(TextUtils.isEmpty(acount)){
			acount = "";
		}
		String c_ip = getIPAddress(context);
		String server_ip = sServerIp;
		String mac_address = getMacAddress(context);
		String v_key = buildKey(sGameId, sServerId, act_id, acount);
		StringBuilder builder = new StringBuilder();
		builder.append("game_id=" + sGameId);
		builder.append("&");
		builder.append("server_id=" + sServerId);
		builder.append("&");
		builder.append("act_id=" + act_id);
		builder.append("&");
		builder.append("act_result=" + act_result);
		builder.append("&");
		builder.append("act_time=" + act_time1);
		builder.append("&");
		builder.append("acount=" + acount);
		builder.append("&");
		builder.append("role_name=" + sRoleName);
		builder.append("&");
		builder.append("c_ip=" + c_ip);
		builder.append("&");
		builder.append("c_type=" + clientType);
		builder.append("&");
		builder.append("server_ip=" + server_ip);
		builder.append("&");
		builder.append("mac_addr=" + mac_address);
		builder.append("&");
		builder.append("v_key=" + v_key);
		String params = builder.toString();
		LogUtil.d(TAG, "collectOnPause params is " + params);
	}
	
	/**
	 * 构建日志内容
	 * @param context
	 * @param e
	 * @return
	 */
	public static String builderMessage(Context context, Exception e) {
		// The loop walks stack frames from index 10 down to 0 and inserts each at the front, so
		// with at least 11 frames the text reads "msg|frame0|frame1|...|frame10|". A null
		// exception throws on getStackTrace inside the try, which reports through
		// collectOnUpdateError and returns "".
		StringBuilder builder = new StringBuilder();
		try {
			int length = 10;
			while (true) {
				if(length >= e.getStackTrace().length || length < 0){
					break;
				}
				builder.insert(0,e.getStackTrace()[length].toString()+ LINE_SEPARATOR);
				length--;
			}
			// A null exception message is concatenated as the text "null".
			builder.insert(0, e.getMessage() + LINE_SEPARATOR);
			return builder.toString();
		} catch (Exception e1) {
			collectOnUpdateError(context, "");
			return "";
		}
	}
	/**
	 * 处理异常处理日志记录  
	 * @param context
	 * @param e
	 */
	public static void collectOnCatchError(Context context, Exception e) {
		// Passes an empty info, so no extra segment is appended to the built message.
		collectOnCatchError(context, e, "");
	}
	
	public static void collectOnCatchError(Context context, Exception e,
			String info) {
		if (!needCollectError) {
			LogUtil.d("TAG", "collectOnCatchError is closed!");
			return;
		}
		// The message is the exception text from builderMessage, with "|info" added after it when
		// info is non-empty.
		String message = builderMessage(context, e);
		if (!TextUtils.isEmpty(info)) {
			message += LINE_SEPARATOR + info;
		}
		if (TextUtils.isEmpty(message)) {
			return;
		}
	}
	
	/**
	 * 记录登录失败日志
	 * @param context
	 * @param strings
	 */
	public static void collectOnLoginFaild(Context context, String... strings) {
		if (!needCollectError) {
			LogUtil.d("TAG", "collectOnLoginFaild is closed!");
			return;
		}
		String result = "";
		// Each argument is URL-encoded as UTF-8 and non-empty ones are joined, each preceded by
		// "|"; for ("a b", "") the result is "|a+b". A null entry makes encode throw, which is
		// reported with a null message, and the entry is then skipped as empty.
		for (int i = 0; i < strings.length; i++) {
			String info = strings[i];
			try {
				info = URLEncoder.encode(info, "UTF-8");
			} catch (Exception e) {
				collectOnUpdateError(context, info);
			}
			if (!TextUtils.isEmpty(info)) {
				result += LINE_SEPARATOR + info;
			}
		}
		if (TextUtils.isEmpty(result)) {
			return;
		}
	}
	
	/**
	 * 收集异常错误
	 * @param context
	 * @param msg
	 */
	public static void collectOnUpdateError(Context context, String msg) {
		// Shares the needCollectError switch with the other error methods; its disabled-path log
		// text names collectOnCatchError.
		if (!needCollectError) {
			LogUtil.d("TAG", "collectOnCatchError is closed!");
			return;
		}
		// A null or empty message ends the call here; builderMessage passes "" on failure, which
		// stops at this check.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
	}

	/**
	 * app进入
	 * @param context
	 * @param nAppId
	 * @param cIdentity
	 * @param nUserId
	 */
	public static void collectEnter(final Context context, int nAppId,
			String cIdentity, String nUserId) {
		// Not gated by needCollect. The three values are joined as form-style pairs and posted
		// through HttpUtil, which reports back asynchronously through the listener.
		StringBuilder builder = new StringBuilder();
		builder.append("nAppId=" + nAppId);
		builder.append("&");
		builder.append("cIdentity=" + cIdentity);
		builder.append("&");
		builder.append("nUserId=" + nUserId);
		String params = builder.toString();
		LogUtil.d("TAG", "on enter data is " + params);
		HttpUtil.post("http://api.example/store/platform/app/log/enter", params,
				new HttpUtil.HttpCallbackListener() {
					@Override
					public void onSuccess(String response) {
						LogUtil.d("TAG", "enter result is " + response);
						try {
							// The response must be a JSON object with a string "val"; if parsing
							// fails or the key is missing, the exception is printed and nothing is
							// stored, so any id saved earlier stays in place.
							JSONObject json = new JSONObject(response);
							String nVisitLogId = json.getString("val");
							SharedPreferences preferences = PreferenceManager
									.getDefaultSharedPreferences(context);
							SharedPreferences.Editor editor = preferences.edit();
							// This stored id is what collectOut checks before it sends anything,
							// so the exit report depends on an earlier successful enter call.
							editor.putString("nVisitLogId", nVisitLogId);
							editor.commit();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String errorMsg, Throwable e) {
						LogUtil.e("TAG", e.getMessage(), e);
					}
				});
	}

	/**
	 * app退出
	 * @param context
	 * @param nAppId
	 * @param cIdentity
	 * @param nUserId
	 */
	public static void collectOut(Context context, int nAppId,
			String cIdentity, String nUserId) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// An empty default means no enter call has stored an id yet, and then nothing is posted.
		// The stored id is kept after posting, so later exit calls reuse the same value.
		String val = preferences.getString("nVisitLogId", "");
		if (!TextUtils.isEmpty(val)) {
			StringBuilder builder = new StringBuilder();
			builder.append("nAppId=" + nAppId);
			builder.append("&");
			builder.append("cIdentity=" + cIdentity);
			builder.append("&");
			builder.append("nUserId=" + nUserId);
			builder.append("&");
			builder.append("nVisitLogId=" + val);
			String params = builder.toString();
			LogUtil.d("TAG", "on out data is " + params);
			HttpUtil.post("http://api.example/store/platform/app/log/out", params,
					new HttpUtil.HttpCallbackListener() {
						@Override
						public void onSuccess(String response) {
							LogUtil.d("TAG", "out result is " + response);
						}

						@Override
						public void onFailure(String errorMsg, Throwable e) {
							LogUtil.e("TAG", e.getMessage(), e);
						}
					});
		}
	}

	/**
	 * 构建key值
	 * @param gameId
	 * @param serverId
	 * @param actId
	 * @param account
	 * @return
	 */
	public static String buildKey(int gameId, String serverId, int actId,
			String account) {
		// Joining as text means the int gameId is turned into digits and followed by the other
		// parts; a null serverId becomes "null", e.g. 7, null, 2, "u" gives "7null2u".
		String params = gameId + serverId + actId + account;
		String key = MD5.encrypt(params);
		LogUtil.d(TAG, "encoded key is " + key);
		// The MD5 text from the helper is upper-cased with the device's default locale before it
		// is returned as v_key.
		return key.toUpperCase(Locale.getDefault());
	}
	
	/**
	 * 获取mac地址
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		// Returns "" when there is no Wi-Fi connection info; otherwise it returns whatever
		// WifiInfo reports as the MAC address.
		String result = "";
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			result = wifiInfo.getMacAddress();
			LogUtil.d(TAG, "mac address is " + result);
		}
		return result;
	}

	/**
	 * 获取ip地址
	 * @param context
	 * @return
	 */
	public static String getIPAddress(Context context) {
		String result = "";
		try {
			// Any exception while reaching the Wi-Fi service is printed and the method returns "",
			// so callers still get a non-null value for c_ip.
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				int ipAddress = wifiInfo.getIpAddress();
				result = intToIP(ipAddress);
				LogUtil.d(TAG, "ip address is " + result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将int型ip转化成字符串
	 * @param ip
	 * @return
	 */
	public static String intToIP(int ip) {
		// The int holds the address lowest byte first, so 0x0100A8C0 gives 192.168.0.1. Each shift
		// is masked with 0xFF, which drops the sign bits that >> copies in for negative values.
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
				+ ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
	}

	/**
	 * 获取当前网络状态
	 * @param context
	 * @return
	 */
	public static String getNetworkConnection(Context context) {
		// Mobile is checked before Wi-Fi, so "3" wins when both are connected, "1" means Wi-Fi
		// only, and "0" covers no connection or missing info.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileNetworkInfo = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetworkInfo != null) {
			NetworkInfo.State mobileState = mobileNetworkInfo.getState();
			if (mobileState == NetworkInfo.State.CONNECTED) {
				return "3";
			}
		}

		NetworkInfo wifiNetworkInfo = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo != null) {
			NetworkInfo.State wifiState = wifiNetworkInfo.getState();
			if (wifiState == NetworkInfo.State.CONNECTED) {
				return "1";
			}
		}

		return "0";
	}
	/** actionimp.json接口地址 */
	public static final String DOMAIN = "metrics.example";
	public static final String ACTIONIMP = "actionimp.json";
	
    /**
     * Convenience overload that sends an empty c value.
     */
    private static String buildUrl(int eId) {
        return buildUrl(eId, "");
    }
    
    private static String buildUrl(int eId, String c) {
        // Account and aId are read from SharedReader on each call, and a null value is written as
        // the text "null".
        SharedReader sharedReader = new SharedReader();
        String account = sharedReader.getPlainAccount();
        String aId = sharedReader.getAid();

        String paramKeyEid = "eId=";
        String paramKeyAid = "aId=";
        String paramKeyAcc = "acc=";
        String paramKeyS = "s=";
        String paramKeyE = "e=";
        String paramKeyR = "r=";
        String paramKeyC = "c=";
        paramKeyEid = paramKeyEid + eId;
        paramKeyAid = paramKeyAid + aId;
        paramKeyAcc = paramKeyAcc + account;
        // s carries the current time in milliseconds, so two calls with the same arguments still
        // produce different URLs.
        paramKeyS = paramKeyS + System.currentTimeMillis();
        paramKeyE = paramKeyE + "";
        paramKeyR = paramKeyR + "";
        paramKeyC = paramKeyC + c;
        // Example: eId 5, aId "a", account "u" and c "" give the base followed by
        // "eId=5&aId=a&acc=u&s=<millis>&e=&r=&c=", with e and r always empty and the values
        // appended without encoding.
        return mAppstaticUrl + paramKeyEid + "&" + paramKeyAid + "&" + paramKeyAcc + "&" + paramKeyS + "&" + paramKeyE + "&" + paramKeyR + "&" + paramKeyC;
    }
}
