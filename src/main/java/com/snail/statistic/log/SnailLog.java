/*
 * Reports game lifecycle events to a statistics gateway as form-style POST bodies: login, role
 * creation, activation, resource loading, re-login, start, offline, logout and custom events.
 * dataCollectionInit stores the game, server, account and channel settings in static fields that
 * every collect method reads, so it must run first; until then the numbers are 0 and the strings
 * are joined as "null". Each collect method gathers the Wi-Fi IP and MAC, signs the event with
 * buildKey, joins key=value pairs in a fixed order and passes them to HttpUtil.post with its own
 * callback. getExtendData builds the pipe-separated device profile that most events send as
 * extend_data.
 */
package com.snail.statistic.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.snail.sdk.core.util.MD5;
import com.snail.util.HttpUtil;
import com.snail.util.PhoneUtil;
import com.snail.util.SnailUtil;

import java.io.File;

/**
 * 网关统计工具类
 */
public class SnailLog {
    public static final String TAG = "SnailLog";
    /**
     * Delimits the extend_data fields; it is also written first, so the string begins with it.
     */
    public static final String LINE_SEPARATOR = "|";

    // 数据采集接口参数
    private static int serverId;//游戏服务器ID
    private static String serverIp;//游戏服务器IP
    private static String account;//登录帐号
    private static String roleName;//登录角色名
    private static String extraInfo;//游戏备注信息
    private static String postUrl;//服务器地址
    public static int sGameId;//游戏ID
    /**
     * Sent as c_type on every event; unlike the other settings it is public and not reset by
     * dataCollectionInit.
     */
    public static int clientType = 19;//客户端类型
    private static String channelId;//渠道ID

    /**
     * Chooses the layout in getExtendData: SHORT_DATA adds the operate type as a fifteenth field,
     * while FULL_DATA stops after fourteen.
     */
    public final static int FULL_DATA = 0;//只包含设备信息
    public final static int SHORT_DATA = 1;//在设备信息后追加操作类型

    /**
     * Replaces every stored setting at once, and a later call overwrites an earlier one. No
     * argument is checked, so null strings are reported as the text "null".
     */
    public static void dataCollectionInit(int gameId, int serverId, String serverIp,
                                          String account, String roleName, String extraInfo,
                                          String postUrl, String channelId) {
        sGameId = gameId;
        SnailLog.serverId = serverId;
        SnailLog.serverIp = serverIp;
        SnailLog.account = account;
        SnailLog.roleName = roleName;
        SnailLog.extraInfo = extraInfo;
        SnailLog.postUrl = postUrl;
        SnailLog.channelId = channelId;
    }

    /**
     * 登陆网关统计，对应 act_id 2
     *
     * @param success 是否成功
     */
    public static void collectLogin(Context context, boolean success, int time) {
        // Every collect method follows the same pattern: network identifiers first, then the v_key
        // from buildKey over game, server, act id and account, then one form string. act_result is
        // 1 on success and 0 otherwise, and act_time is the caller's value, unchanged.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actResult = success ? 1 : 0;
        int actId = 2;
        String key = buildKey(sGameId, serverId, actId, account);
        // Field names and order, including acount, are the same in every collect method; only
        // act_id, act_result, the presence of act_time and extend_data differ.
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId + "&act_result=" + actResult
                + "&act_time=" + time + "&acount=" + account + "&role_name=" + roleName + "&c_ip=" + address + "&c_type=" + clientType
                + "&server_ip=" + serverIp + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, FULL_DATA, 0);
        HttpUtil.post(postUrl, keyValuePairs, new LoginCallback());
    }


    /**
     * 设备创建角色统计， 对应act_id 3
     */
    public static void collectCreateRole(Context context, int time) {
        // act_result is fixed at 1, so this differs from a successful login report only by act_id
        // 3 and its callback.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actId = 3;
        int actResult = 1;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId + "&act_result=" + actResult
                + "&act_time=" + time + "&acount=" + account + "&role_name=" + roleName + "&c_ip=" + address + "&c_type=" + clientType
                + "&server_ip=" + serverIp + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, FULL_DATA, 0);
        HttpUtil.post(postUrl, keyValuePairs, new CreateRoleCallback());
    }

    /**
     * 激活，对应act_id 30
     */
    public static void collectActivation(Context context) {
        // Unlike login and role creation, no act_time field is sent.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actId = 30;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId + "&act_result=" + 1
                + "&acount=" + account + "&role_name=" + roleName + "&c_ip=" + address + "&c_type=" + clientType
                + "&server_ip=" + serverIp + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, FULL_DATA, 0);
        HttpUtil.post(postUrl, keyValuePairs, new ActivationCallback());
    }


    /**
     * 游戏资源加载记录，对应act_id 31
     *
     * @param success 表明是否成功的标记
     */
    public static void collectLoadResource(Context context, boolean success) {
        // Like activation, this sends no act_time, but act_result follows the success flag.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actId = 31;
        int actResult = success ? 1 : 0;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId + "&act_result=" + actResult
                + "&acount=" + account + "&role_name=" + roleName + "&c_ip=" + address + "&c_type=" + clientType
                + "&server_ip=" + serverIp + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, FULL_DATA, 0);
        HttpUtil.post(postUrl, keyValuePairs, new LoadResourceCallback());
    }


    /**
     * 重新登录， 对应act_id 10
     */
    public static void collectLoginAgain(Context context, boolean success) {
        // Sends the same fields as resource loading, with act_id 10 and LoginAgainCallback.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actResult = success ? 1 : 0;
        int actId = 10;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId
                + "&act_result=" + actResult + "&acount=" + account + "&role_name=" + roleName
                + "&c_ip=" + address + "&c_type=" + clientType + "&server_ip=" + serverIp
                + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, FULL_DATA, 0);
        HttpUtil.post(postUrl, keyValuePairs, new LoginAgainCallback());
    }

    /**
     * 启动游戏，对应act_id 32
     */
    public static void collectStart(Context context) {
        // act_result is fixed at 1 and no act_time is sent.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actId = 32;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId
                + "&act_result=" + 1 + "&acount=" + account + "&role_name=" + roleName
                + "&c_ip=" + address + "&c_type=" + clientType + "&server_ip=" + serverIp
                + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, FULL_DATA, 0);
        HttpUtil.post(postUrl, keyValuePairs, new StartCallback());
    }

    /**
     * 离线登录，对应act_id 20
     *
     * @param time 上报的 act_time
     */
    public static void collectOffLine(Context context, int time, int operate) {
        // The operate value is sent only inside extend_data, as the extra field that SHORT_DATA
        // adds, and act_result is fixed at 1.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actId = 20;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId
                + "&act_result=" + 1 + "&act_time=" + time + "&acount=" + account + "&role_name=" + roleName
                + "&c_ip=" + address + "&c_type=" + clientType + "&server_ip=" + serverIp
                + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, SHORT_DATA, operate);
        HttpUtil.post(postUrl, keyValuePairs, new OffLineCallback());
    }


    /**
     * 正常退出游戏，对应act_id 33
     *
     * @param time 上报的 act_time
     */
    public static void collectLogout(Context context, int time, int operate) {
        // Identical to collectOffLine except for act_id 33 and LogoutCallback.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        int actId = 33;
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId
                + "&act_result=" + 1 + "&act_time=" + time + "&acount=" + account + "&role_name=" + roleName
                + "&c_ip=" + address + "&c_type=" + clientType + "&server_ip=" + serverIp
                + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data="
                + getExtendData(context, SHORT_DATA, operate);
        HttpUtil.post(postUrl, keyValuePairs, new LogoutCallback());
    }


    /**
     * 自定义事件
     *
     * @param actId      自定义事件ID
     * @param time       事件时间
     * @param extendData 扩展字段
     */
    public static void collectCustomEvent(Context context, int actId, int time, String extendData) {
        // The caller's extendData replaces the device profile entirely, and actId also feeds
        // buildKey, so each custom id gets its own v_key.
        String address = getIPAddress(context);
        String macAddress = getMacAddress(context);
        String key = buildKey(sGameId, serverId, actId, account);
        String keyValuePairs = "game_id=" + sGameId + "&server_id=" + serverId + "&act_id=" + actId
                + "&act_result=" + 1 + "&act_time=" + time + "&acount=" + account + "&role_name=" + roleName
                + "&c_ip=" + address + "&c_type=" + clientType + "&server_ip=" + serverIp
                + "&mac_addr=" + macAddress + "&v_key=" + key + "&extend_data=" + extendData;
        HttpUtil.post(postUrl, keyValuePairs, new CustomEventCallback());
    }

    public static String buildKey(int gameId, int serverId, int actId, String account) {
        String key;
        // The three ints are added before string concatenation starts, so gameId 5, serverId 7,
        // actId 2 and account "bob" pass the text "14bob" to MD5.encrypt, and a null account gives
        // "14null". The result is uppercased before it is returned.
        key = MD5.encrypt(gameId + serverId + actId + account);
        Log.d(TAG, "encoded key is " + key);
        return key.toUpperCase();
    }

    /**
     * Returns "" when the Wi-Fi service call throws or gives no connection info; otherwise it
     * returns whatever WifiInfo reports, which on newer Android versions is a fixed placeholder
     * and not the real hardware address.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            if (info != null) {
                macAddress = info.getMacAddress();
                Log.d(TAG, "mac address is " + macAddress);
                return macAddress;
            }
        } catch (Exception e) {
        }
        return macAddress;
    }

    public static String getIPAddress(Context context) {
        String ipAddress = "";
        //获取wifi服务
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            //获取wifi连接信息
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                ipAddress = intToIP(info.getIpAddress());
                Log.d(TAG, "ip address is " + ipAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    public static String intToIP(int i) {
        return new StringBuilder(String.valueOf(i & 0xff)).append(".")
                .append(i >> 8 & 0xff).append(".")
                .append(i >> 16 & 0xff).append(".")
                .append(i >> 24 & 0xff).toString();
    }

    /**
     * 功能描述：网络连接类型检查<br>
     */
    public static String getNetworkConnection(Context context) {
        // If a mobile NetworkInfo exists, its subtype alone decides the result, without any check
        // that it is connected, and every subtype other than GPRS, CDMA or EDGE counts as "3".
        // Wi-Fi is consulted only when that object is null, and it counts only in the CONNECTED
        // state.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        String netType = "0";
        if (mobNetInfo != null) {
            int subtype = mobNetInfo.getSubtype();
            if (subtype == TelephonyManager.NETWORK_TYPE_GPRS//2g
                    || subtype == TelephonyManager.NETWORK_TYPE_CDMA
                    || subtype == TelephonyManager.NETWORK_TYPE_EDGE) {
                netType = "2";
            } else {
                netType = "3";
            }
        } else {
            NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetInfo != null && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                netType = "1";
            }
        }
        return netType;
    }

    /**
     * True when an su binary exists at either of two fixed system paths; if the file check throws,
     * the stack trace is printed and false is returned.
     */
    public static boolean isRoot() {
        boolean b = false;
        try {
            if ((new File("/system/bin/su")).exists()
                    || (new File("/system/xbin/su")).exists()) {
                b = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Opens with a separator and follows every field with one, so FULL_DATA gives fourteen fields
     * among fifteen pipes and SHORT_DATA gives fifteen among sixteen. The empty placeholders keep
     * later fields at fixed positions, and a null channelId or extraInfo appears as "null".
     */
    public static String getExtendData(Context context, int type, int opeatetype) {
        StringBuilder extraData = new StringBuilder();
        extraData.append(LINE_SEPARATOR);
        extraData.append(Build.CPU_ABI).append(LINE_SEPARATOR);// CPU 信息
        extraData.append("").append(LINE_SEPARATOR);// Kernel 信息，暂时为空
        extraData.append(Build.DISPLAY).append(LINE_SEPARATOR);// ROM 信息
        extraData.append("").append(LINE_SEPARATOR);// RAM 信息，暂时为空
        extraData.append("").append(LINE_SEPARATOR);// 网络信息，暂时为空
        extraData.append(Build.BRAND).append(" ").append(Build.MODEL).append(LINE_SEPARATOR);//手机型号
        extraData.append("Android ").append(Build.VERSION.RELEASE).append(LINE_SEPARATOR);// OS Version
        // The boolean is appended as the text true or false.
        extraData.append(isRoot()).append(LINE_SEPARATOR);// 是否 Root 信息
        extraData.append(PhoneUtil.getDeviceUUID()).append(LINE_SEPARATOR);// UDID
        extraData.append(SnailUtil.getProviderName()).append(LINE_SEPARATOR);//TELECOM_NAME
        extraData.append(getNetworkConnection(context)).append(LINE_SEPARATOR);//0为无网络;1为WIFI;2为2G;3为3G及以上
        extraData.append(channelId).append(LINE_SEPARATOR);//渠道ID
        extraData.append(SnailUtil.getAppVersion()).append(LINE_SEPARATOR);//游戏版本号
        extraData.append(extraInfo).append(LINE_SEPARATOR);//游戏备注信息
        // For any type other than SHORT_DATA, opeatetype is ignored.
        if (type == SHORT_DATA) {
            extraData.append(opeatetype).append(LINE_SEPARATOR);//操作类型
        }
        return extraData.toString();
    }
}
