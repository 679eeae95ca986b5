/*
 * Loads platform version, channel and platform ID from JSON files on external storage and caches
 * them in static fields. Each public getter returns its cached value when it is non-empty.
 * Otherwise getNewData reads a list file and picks the entry whose CPackageName equals the app's
 * package. For the HAND SDK, or when that file cannot be read, getOldData reads a single-object
 * file instead. Both readers fill all three caches from the one entry they parse and return the
 * field named by the key, or the empty string.
 */
package com.tortetro.sdkcore.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tortetro.sdkcore.entry.SnailData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreFileUtil {
    private static final String TAG = "StoreFileUtil";
    private static final String KEY_CHANNEL_ID = "CChannel";
    private static final String KEY_PACKAGENAME = "CPackageName";
    private static final String KEY_PLATFORM_ID = "IPlatformId";
    private static final String KEY_PLATFORM_VERSION = "CPlatformVersion";
    /**
     * Both paths are built from the external storage directory once, when the class loads.
     */
    private static final String SDDATA_FILE_NAME = Environment.getExternalStorageDirectory() + "/FreeStore/snail_data";
    private static final String OTO_FILE = Environment.getExternalStorageDirectory() + "/snail/snail_data_v1";
    /**
     * Emptiness doubles as "not loaded", so a value stored as empty in the file is re-read from
     * disk on every call.
     */
    private static String platformVersion = "";
    private static String channel = "";
    private static String platformId = "";


    public static String getPlatformVersion() {
        if (!TextUtils.isEmpty(platformVersion)) {
            return platformVersion;
        }
        return getData(KEY_PLATFORM_VERSION);
    }

    public static String getChannel() {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        return getData(KEY_CHANNEL_ID);
    }

    public static String getPlatformId() {
        if (!TextUtils.isEmpty(platformId)) {
            return platformId;
        }
        return getData(KEY_PLATFORM_ID);
    }

    private static String getData(String key) {
        return getNewData(key);
    }

    private static String getNewData(String key) {
        if (SnailUtil.isHandSDK()) {
            return getOldData(key);
        }

        String ret = "";
        try {
            ret = readFileSdcard(OTO_FILE);
        } catch (IOException e) {
            // Only an IOException, such as a missing file, falls back to the old file. A readable
            // file with bad JSON or no matching package returns the empty string without trying
            // the old file.
            return getOldData(key);
        }
        if (!TextUtils.isEmpty(ret)) {
            try {
                JSONObject json = new JSONObject(ret);
                JSONArray jsonArray = json.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    json = jsonArray.getJSONObject(i);
                    String pkName = json.getString(KEY_PACKAGENAME);
                    // The first entry matching the package wins; the context comes from SnailData.
                    if (pkName.equals(SnailUtil.getAppPackage(SnailData.getInstance().getContext()))) {
                        LogUtil.d(TAG, json.toString());
                        platformVersion = json.getString(KEY_PLATFORM_VERSION);
                        channel = json.getString(KEY_CHANNEL_ID);
                        platformId = json.getString(KEY_PLATFORM_ID);
                        if (KEY_PLATFORM_VERSION.equals(key)) {
                            return platformVersion;
                        } else if (KEY_CHANNEL_ID.equals(key)) {
                            return channel;
                        } else if (KEY_PLATFORM_ID.equals(key)) {
                            return platformId;
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception here, including a missing key or a null context, leaves the empty
                // string.
                Log.w(TAG, "warn 3");
            }
        }
        return "";
    }

    private static String getOldData(String key) {
        String ret = "";
        try {
            ret = readFileSdcard(SDDATA_FILE_NAME);
        } catch (IOException e) {

            Log.w(TAG, "warn 5");
        }

        if (!TextUtils.isEmpty(ret)) {
            try {
                JSONObject json = new JSONObject(ret);
                // getString throws on a missing key, so all three keys must exist; fields read
                // before the missing one stay cached.
                platformVersion = json.getString(KEY_PLATFORM_VERSION);
                channel = json.getString(KEY_CHANNEL_ID);
                platformId = json.getString(KEY_PLATFORM_ID);
                if (KEY_PLATFORM_VERSION.equals(key)) {
                    return platformVersion;
                } else if (KEY_CHANNEL_ID.equals(key)) {
                    return channel;
                } else if (KEY_PLATFORM_ID.equals(key)) {
                    return platformId;
                }

            } catch (JSONException e) {
                Log.w(TAG, "warn 4");
            }
        }
        return "";
    }

    public static void writeFileSdcard(String fileName, String message) {
        try {
            // 创建一个FileOutputStream对象
            FileOutputStream fout = new FileOutputStream(fileName);
            // Overwrites any existing file content with message's bytes in the platform default
            // charset; an IOException is only logged.
            byte[] bytes = message.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (IOException e) {
            Log.w(TAG, "warn 6");
        }
    }

    private static String readFileSdcard(String fileName) throws IOException {
        String res = "";

        FileInputStream fin = new FileInputStream(fileName);

        // The buffer is sized by available() and filled by one read, then decoded as UTF-8. A
        // missing file throws FileNotFoundException to the caller.
        int length = fin.available();

        byte[] buffer = new byte[length];

        fin.read(buffer);

        res = EncodingUtils.getString(buffer, "UTF-8");

        fin.close();

        return res;

    }
}
