/*
 * Static helpers that build the request identity and that check or mask user input. Device
 * identity starts from the UUID held by BillingConfiguration. When that is unusable it falls back
 * to the SIM serial, the Android ID or a random UUID, and writes the chosen value back through
 * setUUID so later calls reuse it. getFromValue and getExtendValueGid combine that identity with
 * channel, game and server fields from the DataCache singleton. Every Android lookup goes through
 * MyEngine.getEngine().getContext(), so the engine must hold a context before these run.
 */
package com.albedex.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.cyrorel.os.MyEngine;
import com.cyrorel.utils.LogUtil;
import com.albedex.data.DataCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * Joins channel id, app version, the given id, provider code, the literal 2, getDeviceID() and
     * the real game id with pipes. An empty argument is replaced by getDeviceID(), so both id
     * slots then match. Example: channel c1, version 1.0, id abc, provider 2 and game 9 give
     * c1|1.0|abc|2|2|abc|9.
     */
    public static String getFromValue(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceID();
        }
        DataCache dataCache = DataCache.getInstance();

        String channelId = dataCache.importParams.channelId;
        String version = CommonUtil.getAppVersion();
        String gameId = dataCache.importParams.realGameId;

        String fromValue = channelId + '|' + version + '|' + deviceId + "|" + CommonUtil.getProviderName() + "|"
                + "2" + "|" + CommonUtil.getDeviceID() + "|" + gameId;
        LogUtil.d("@SnailSDKfromValue", fromValue);
        return fromValue;
    }

    /**
     * Strips the closing braces from the input and appends gid and serverId fields plus a new
     * closing brace. An empty input, one without a closing brace, or a bare {} gets a fresh object
     * holding only those two fields. Example: {"a":"1"} with game 9 and server 3 becomes
     * {"a":"1","gid":"9","serverId":"3"}.
     */
    public static String getExtendValueGid(String extendValue) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(extendValue) && extendValue.contains("}") && !extendValue.replace("}", "").trim().equals("{")) {
            sb.append(extendValue.replace("}", ""))
                    .append(",")
                    .append("\"")
                    .append("gid")
                    .append("\":\"")
                    .append(DataCache.getInstance().importParams.realGameId)
                    .append("\"")
                    .append(",")
                    .append("\"")
                    .append("serverId")
                    .append("\":\"")
                    .append(DataCache.getInstance().importParams.serverId)
                    .append("\"")
                    .append("}");
        } else {
            sb.append("{")
                    .append("\"")
                    .append("gid")
                    .append("\":\"")
                    .append(DataCache.getInstance().importParams.realGameId)
                    .append("\"")
                    .append(",")
                    .append("\"")
                    .append("serverId").append("\":\"")
                    .append(DataCache.getInstance().importParams.serverId)
                    .append("\"")
                    .append("}");
        }
        return sb.toString();
    }

    /**
     * Keeps a stored UUID that is non-empty and not "unknown". Otherwise a valid mobile number
     * selects the SIM-first path and anything else selects getDeviceID. The number only picks the
     * path and is never used as the id. The result is also saved as currentLoginUUID.
     */
    public static String getUUID(String mobile) {
        BillingConfiguration bc = new BillingConfiguration(MyEngine.getEngine().getContext());
        String uuid = bc.getUUID();
        if (TextUtils.isEmpty(uuid) || uuid.equals("unknown")) {
            if (isValidMobile(mobile)) {
                uuid = getUUIDBySim();
            } else {
                uuid = getDeviceID();
            }
        }
        DataCache.getInstance().currentLoginUUID = uuid;
        return uuid;
    }

    /**
     * Takes the first usable value in this order: SIM serial, an Android ID longer than four
     * characters, then a random UUID. It stores that value via setUUID before returning it.
     */
    public static String getUUIDBySim() {
        BillingConfiguration bc = new BillingConfiguration(MyEngine.getEngine().getContext());
        String simCode = getSimSerialCode();
        if (!TextUtils.isEmpty(simCode)) {
            bc.setUUID(simCode);
            return simCode;
        }
        String androidID = Settings.Secure.getString(MyEngine.getEngine().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidID) && androidID.length() > 4) {
            bc.setUUID(androidID);
            return androidID;
        }
        String uuid = UUID.randomUUID().toString();
        bc.setUUID(uuid);
        return uuid;
    }

    public static String getDeviceID() {
        BillingConfiguration bc = new BillingConfiguration(MyEngine.getEngine().getContext());
        String uuid = bc.getUUID();
        // A stored value equal to the current SIM serial is also replaced, so an id saved by
        // getUUIDBySim is swapped here for the Android ID. The Android ID is refused when empty,
        // "unknown", four characters or fewer, or "android" in any case, and a random UUID is used
        // instead.
        if (TextUtils.isEmpty(uuid) || uuid.equals("unknown") || uuid.equals(getSimSerialCode())) {
            String deviceId = Settings.Secure.getString(MyEngine.getEngine().getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("unknown") && deviceId.length() > 4 && !"android".equalsIgnoreCase(deviceId)) {
                bc.setUUID(deviceId);
                uuid = deviceId;
            } else {
                uuid = UUID.randomUUID().toString();
                bc.setUUID(uuid);
            }
        }
        return uuid;
    }

    /**
     * Uses the cached account's session id and falls back to BillingConfiguration only when there
     * is no account or the id is null; an empty id is still returned.
     */
    public static String getSessionID() {
        if (DataCache.getInstance().account == null || DataCache.getInstance().account.sessionId == null) {
            return new BillingConfiguration(MyEngine.getEngine().getContext()).getSessionID();
        } else {
            return DataCache.getInstance().account.sessionId;
        }
    }

    /**
     * Falls back to BillingConfiguration only when no account is cached.
     */
    public static int getAid() {
        if (DataCache.getInstance().account == null) {
            return new BillingConfiguration(MyEngine.getEngine().getContext()).getAid();
        } else {
            return DataCache.getInstance().account.aid;
        }
    }

    /**
     * True only when an active network exists and is both available and connected. Any exception
     * during the lookup is logged and yields false.
     */
    public static boolean isNetworkAvailable() {
        try {
            Context context = MyEngine.getEngine().getContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first non-IPv6 address of the first interface that is up, not loopback, not
     * virtual and not named ppp0, in enumeration order. It returns an empty string when nothing
     * qualifies or the enumeration throws.
     */
    public static String getLocalIp() {
        String hostIP = "";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isLoopback() && !ni.isVirtual() && ni.isUp() && !ni.getName().equals("ppp0")) {
                    Enumeration<InetAddress> ias = ni.getInetAddresses();
                    while (ias.hasMoreElements()) {
                        InetAddress ia = ias.nextElement();
                        if (!(ia instanceof Inet6Address)) {
                            hostIP = ia.getHostAddress();
                            return hostIP;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostIP;
    }

    public static String getAppVersion() {
        String versionName = "";
        try {
            Context context = MyEngine.getEngine().getContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted or the lookup throws; otherwise it returns
     * whatever getSimSerialNumber gives.
     */
    public static String getSimSerialCode() {
        String serialNumber = "";
        try {
            Context context = MyEngine.getEngine().getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            serialNumber = tm.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumber;
    }


    /**
     * No permission check is made here, so a SecurityException from getDeviceId lands in the catch
     * and gives "".
     */
    public static String getIMEICode() {
        String serialNumber;
        try {
            Context context = MyEngine.getEngine().getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            serialNumber = tm.getDeviceId();
            return serialNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIMSICode() {
        String serialNumber;
        try {
            Context context = MyEngine.getEngine().getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            serialNumber = tm.getSubscriberId();
            return serialNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps the subscriber id prefix to a code: 46000 or 46002 give "2", 46001 gives "1", and 46003
     * gives "3". Any other prefix, an empty id or an exception gives "", which getFromValue places
     * in its fourth field.
     */
    public static String getProviderName() {
        try {
            Context context = MyEngine.getEngine().getContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simSubscriberId = telephonyManager.getSubscriberId();
            if (!TextUtils.isEmpty(simSubscriberId)) {
                if (simSubscriberId.startsWith("46000") || simSubscriberId.startsWith("46002"))
                    return "2";
                else if (simSubscriberId.startsWith("46001"))
                    return "1";
                else if (simSubscriberId.startsWith("46003"))
                    return "3";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Copies the stream in 1024-byte chunks and decodes it with the platform default charset. On a
     * read error the bytes read so far are still returned. The stream is not closed, so the caller
     * owns it.
     */
    public static String inputStream2String(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(baos.toByteArray());
    }

    /**
     * matches() needs the whole string to fall in U+4E00 to U+9FA5. Two Han characters pass, while
     * a Han character followed by a letter fails, and null or empty gives false.
     */
    public static Boolean isChinese(String name) {
        if (name == null || name.equals(""))
            return false;

        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    /**
     * Wider than the string check: it also accepts the compatibility and extension ideograph
     * blocks, CJK symbols, full-width and half-width forms, and general punctuation.
     */
    private static boolean isChinese(char a) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    public static Boolean isValidIdentity(String card) {
        // card must be non-null because it is lower-cased before validation, and only the exact
        // result "YES" counts as valid.
        String code = IDCardUtil.IDCardValidate(card.toLowerCase());
        if (code.equals("YES"))
            return true;
        else
            return false;

    }

    public static Boolean isAlbeDex() {
        if (DataCache.getInstance().account == null) {
            return false;
        }
        String sessionID = DataCache.getInstance().account.sessionId;
        // Concatenation turns any int into non-empty text, 0 included, so this emptiness test is
        // decided by the session id alone.
        String aid = "" + DataCache.getInstance().account.aid;
        if (TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(aid)) {
            return false;
        }
        return true;
    }

    /**
     * Concatenates the first six characters of mobile, characters 4 to 6 of auth and the last two
     * of ts. Example: mobile 12345678901, auth abcdefgh and ts 123456 give 123456efg56. A missing
     * key or bad JSON gives "".
     */
    public static String updataThreeString(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String mobile = jsonObject.get("mobile").toString();
            String auth = jsonObject.get("auth").toString();
            String ts = jsonObject.get("ts").toString();
            return mobile.substring(0, 6) + auth.substring(4, 7) + ts.substring(ts.length() - 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rejects empty input, steady ascending or descending runs such as abc or 987, and strings of
     * one repeated word character. It also rejects anything that is not 6 to 20 ASCII letters or
     * digits, so a1b2c3 passes and 123456 fails.
     */
    public static boolean isValidPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) return false;
        if (isAscOrDesc(pwd, 1) || isAscOrDesc(pwd, -1)) return false;
        String pwdRule = "^[0-9a-zA-Z]{6,20}$";
        String sameRule = "^([\\w])\\1+$";
        Pattern pwdPatter = Pattern.compile(pwdRule);
        Pattern samePatter = Pattern.compile(sameRule);
        Matcher pwdMacther = pwdPatter.matcher(pwd);
        if (samePatter.matcher(pwd).matches()) {
            return false;
        }
        if (!pwdMacther.matches()) return false;
        return true;
    }

    /**
     * Empty or one-character input gives true because the loop never runs.
     */
    public static boolean isSame(String strIn) {
        char[] chars = strIn.toCharArray();
        for (int i = 1; i < chars.length; i++) {
            if (chars[i] != chars[0]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each character must equal the previous one plus i, cast back to char. With i = 1, 345 passes
     * and 346 fails; input shorter than two characters always passes.
     */
    public static boolean isAscOrDesc(String strIn, int i) {
        char[] chars = strIn.toCharArray();
        for (int j = 1; j < chars.length; j++) {
            if ((char) (chars[j - 1] + i) != chars[j]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        // Exactly eleven digits with a leading 1, so embedded spaces or a plus sign make the match
        // fail.
        String regex = "^[1][0-9]{10}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(mobile).matches();
    }

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;
        String regex = "^[\\w.-]+@[\\w.-]+(\\.[A-Za-z0-9]{2,})+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(email).matches();
    }

    /**
     * Keeps the first three characters and the last three and masks indices 3 through length minus
     * 4. Example: 13812345678 becomes 138*****678. Input of six or fewer characters comes back
     * unchanged.
     */
    public static String showMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return "";
        StringBuilder sb = new StringBuilder();
        char[] chars = mobile.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i >= 3 && i <= chars.length - 4) {
                sb.append("*");
            } else {
                sb.append(chars[i]);
            }
        }
        return sb.toString();
    }

    public static String showEmail(String email) {
        if (TextUtils.isEmpty(email)) return "";
        String[] split = email.split("@");
        StringBuilder sb = new StringBuilder();
        char[] chars = split[0].toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i < 3) {
                sb.append(chars[i]);
            } else {
                sb.append("*");
            }
        }
        sb.append("@").append(split[1]);
        return sb.toString();
    }

    /**
     * Scales to hundredths and truncates with longValue, so extra digits are dropped, not rounded.
     * Example: 12.345 becomes 1234, which shows as 12.34.
     */
    public static String showPrice(BigDecimal price) {
        long tempPrice = price.multiply(BigDecimal.valueOf(100L)).longValue();
        String integerPrice = String.valueOf(tempPrice / 100L);
        String decimalPrice = String.valueOf(tempPrice % 100L);
        // A remainder below 10 needs a leading zero: 500 gives remainder 0, so the result shows as
        // 5.00 rather than 5.0.
        if (decimalPrice.length() == 1) {
            decimalPrice = "0" + decimalPrice;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(integerPrice).append(".").append(decimalPrice);
        return sb.toString();
    }

    /**
     * Null gives "". Otherwise whitespace, hyphens and plus signs are all removed, so +86 138-0000
     * becomes 861380000.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            dest = dest.replaceAll("[-]", "");
            dest = dest.replaceAll("[+]", "");
        }
        return dest;
    }

    public static boolean isPad() {
        int screenLayout = MyEngine.getEngine().getContext().getResources().getConfiguration().screenLayout;
        // The size bits of screenLayout are compared, so LARGE and XLARGE both count.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
