/*
 * Static Android helpers for device identity, telephony and network state, package info, resource
 * lookup and toasts. System-service handles and one Toast are kept in static fields and created on
 * first use from whatever Context the first caller passes. getCIMEI and getDeviceUUID share one
 * pattern: return the value stored through SharedReader, otherwise derive one from device data,
 * save it with SharedWriter and fall back to a random UUID, so later calls return the same
 * identifier. Resource lookups and the SDK-type checks read Const.curSDKType.
 */
package com.tortetro.sdkcore.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.open.SDKType;

import java.io.File;
import java.util.UUID;

public class SnailUtil {

    /**
     * Cached after the first lookup, so later calls ignore their Context argument.
     */
    private static NotificationManager noticeManager;
    private static TelephonyManager telephonyManager;
    private static ConnectivityManager connManager;
    /**
     * Reused across showToast calls, so a new message replaces the text of the shown toast instead
     * of queuing another one.
     */
    private static Toast toast;


    public static NotificationManager getNoticeManager(Context ctx) {
        if (noticeManager == null) {
            noticeManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return noticeManager;
    }

    /**
     * 读取已保存的CIMEI，没有则依次用IMEI、MAC地址、随机UUID生成并保存
     */
    public static String getCIMEI(Context context) {
        SharedReader sharedReader = new SharedReader();
        String cimei = sharedReader.getCImei();
        if (!TextUtils.isEmpty(cimei)) {
            return cimei;
        }

        SharedWriter sharedWriter = new SharedWriter();
        cimei = getIMEICode(context);
        if (!TextUtils.isEmpty(cimei)) {
            sharedWriter.saveCImei(cimei);
            return cimei;
        }

        cimei = getMacAddress(context);
        // The fixed value 02:00:00:00:00:00 is treated like an empty address and skipped.
        if (!TextUtils.isEmpty(cimei) && !"02:00:00:00:00:00".equals(cimei)) {
            sharedWriter.saveCImei(cimei);
            return cimei;
        }

        // Saved before returning, so the next call finds it through SharedReader instead of
        // generating a different UUID.
        cimei = UUID.randomUUID().toString();
        sharedWriter.saveCImei(cimei);
        return cimei;
    }

    public static String getIMEICode(Context context) {
        return "";
    }

    public static String getSimSerial(Context context) {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager.getSimSerialNumber();

    }

    public static String getPhoneNumber(Context context) {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
        }
        String phone = telephonyManager.getLine1Number();
        return phone;

    }

    public static String getImsi(Context context) {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
        }
        String imsi = telephonyManager.getSubscriberId();
        return imsi;
    }

    public static String getProviderName(Context context) {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
        }
        String providersName = "";
        String IMSI = getImsi(context);

        if (!TextUtils.isEmpty(IMSI)) {
            // Maps the IMSI prefix to a code string: 46000 and 46002 both give "2", 46001 gives
            // "1" and 46003 gives "3". An empty IMSI or any other prefix leaves the empty string.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                providersName = "2";
            } else if (IMSI.startsWith("46001")) {
                providersName = "1";
            } else if (IMSI.startsWith("46003")) {
                providersName = "3";
            }
        }
        return providersName;
    }

    public static boolean isNetworkAvailable(Context ctx) {

        if (connManager == null) {
            connManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // All three checks must pass; no active network, or one that is not available or not
        // connected, yields false.
        if (info == null || !info.isAvailable() || !info.isConnected()) {
            return false;
        }
        return true;

    }

    public static String getAppVersion(Context ctx) {
        String appVersionName = "";
        // Any lookup failure is printed and the empty string is returned.
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            appVersionName = pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    public static String getMacAddress(Context context) {

        WifiManager wifi = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns the empty string only when there is no connection info; otherwise whatever
        // WifiInfo reports is logged and returned.
        if (info != null) {
            String mac = info.getMacAddress();
            LogUtil.d("TAG", "mac address is " + mac);
            return mac;
        }
        return "";
    }

    public static String getAppPackage(Context ctx) {
        return ctx.getPackageName();
    }

    public static String getIPAddress(Context context) {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // 获取当前wifi连接信息
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            int ipAddress = wifiInfo.getIpAddress();
            String ip = intToIP(Integer.reverseBytes(ipAddress));
            LogUtil.d("TAG", "ip address is " + ip);
            return ip;
        }
        return "";
    }

    public static boolean isRoot() {
        boolean isRoot = false;
        try {
            // Reports root when either su binary path exists; an exception while checking leaves
            // the result false.
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                isRoot = false;
            } else {
                isRoot = true;
            }
        } catch (Exception e) {
        }
        return isRoot;
    }

    public static String intToIP(int i) {

        // Shift binds tighter than &, and the mask drops the sign bits of the arithmetic shift:
        // 0xC0A80105 >> 24 is -64, but & 0xFF yields 192.
        return (i >> 24 & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                (i & 0xFF);
    }

    public static int getResId(Context context, String varName, String typeName) {
        int response;
        // getIdentifier returns 0 when nothing matches. In O2O mode a hit in the fixed package
        // wins and a miss falls through to the app's own package; the result is 0 if neither has
        // the resource.
        if (Const.curSDKType == SDKType.O2O) {//线下版本需要判断加载的jar包，如果是自己的拿自己的，否则拿宿主apk的
            response = context.getResources().getIdentifier(varName, typeName, "com.snail.o2o00000");
            if (response > 0) {
                return response;
            }
        }
        response = context.getResources().getIdentifier(varName, typeName, context.getPackageName());
        return response;
    }

    public static int getLayoutId(Context context, String varName) {
        return SnailUtil.getResId(context, varName, "layout");
    }

    public static int getDrawableId(Context context, String varName) {
        return getResId(context, varName, "drawable");
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isStoreSDK() {
        return Const.curSDKType == SDKType.STORE;
    }

    public static boolean isGameSDK() {
        return Const.curSDKType == SDKType.GAME;
    }

    public static boolean isHandSDK() {
        return Const.curSDKType == SDKType.HAND;
    }

    private static void showToast(String msg, int duration) {
        // The first toast is built from the SnailData context. When that context is null nothing
        // is shown and toast stays null, so a later call tries again.
        if (toast == null) {
            Context ctx = SnailData.getInstance().getContext();
            if (ctx != null) {
                toast = Toast.makeText(ctx, msg, duration);
            } else {
                return;
            }
        } else {
            // Later calls update the existing toast's text and duration before showing it again.
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);

    }


    public static String getDeviceUUID(Context context) {
        SharedReader sharedReader = new SharedReader();
        String deviceUuid = sharedReader.getDeviceUuid();
        //从配置文件读取
        if (!TextUtils.isEmpty(deviceUuid)) {
            LogUtil.d("SnailUtil", "getDeviceUUID from shareUtil");
            return deviceUuid;
        }

        //从设备序列号读取
        SharedWriter sharedWriter = new SharedWriter();
        // The serial must be longer than four characters and must not be Build.UNKNOWN: "ABCD" is
        // rejected, while "ABCDE" is saved and returned.
        String maxSerialLen = "4";
        String serialNo = Build.SERIAL;
        if (!TextUtils.isEmpty(serialNo) && !Build.UNKNOWN.equals(serialNo)) {
            int len = serialNo.length();
            if (len > Integer.parseInt(maxSerialLen)) {
                sharedWriter.saveDeviceUuid(serialNo);
                LogUtil.d("SnailUtil", "getDeviceUUID from SERIAL");
                return serialNo;
            }
        }

        //从MAC读取
        deviceUuid = getMacAddress(context);
        if (!TextUtils.isEmpty(deviceUuid) && !"02:00:00:00:00:00".equals(deviceUuid)) {
            sharedWriter.saveDeviceUuid(deviceUuid);
            LogUtil.d("SnailUtil", "getDeviceUUID from MAC");
            return deviceUuid;
        }

        //系统randomUUID
        deviceUuid = UUID.randomUUID().toString();
        // Saved, as in each branch above, so this random value becomes the stored identifier for
        // later calls.
        sharedWriter.saveDeviceUuid(deviceUuid);
        LogUtil.d("SnailUtil", "getDeviceUUID from random");
        return deviceUuid;
    }

    public static String getNetworkConnection(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks the mobile network first, so when both are connected the mobile generation is
        // reported rather than WIFI.
        NetworkInfo activeNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 获取移动网络的连接信息
        if (activeNetInfo != null && activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
            switch (activeNetInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:// 电信的2G识别码
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G"; // 2G
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G"; // 4G
                // Any subtype not listed, including unknown ones, is reported as 3G; LTE is the
                // only subtype mapped to 4G.
                default:
                    return "3G"; // 3G
            }
        } else {
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                return "WIFI";
            }
        }


        // When neither mobile nor Wi-Fi is connected, the result is the empty string.
        return "";
    }

    public static String appendCode(int code) {
        StringBuilder sb = new StringBuilder();
        // Wraps the code in brackets, so 5 becomes "[5]".
        sb.append("[").append(code).append("]");
        return sb.toString();
    }

}
