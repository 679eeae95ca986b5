/*
 * Reads channel and platform values from a JSON file on external storage. The file text is read
 * once into JSData and parsed on each lookup. Values for the three known keys are kept in PV, CL
 * and PI, so later getters skip parsing. Any read or parse failure, including a missing key,
 * yields the empty string. Because emptiness is the cache test, an absent or empty file is read
 * again on every call.
 */
package com.snail.sdk.core.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

/**
 * 存储文件帮助类
 */
public class StoreFileUtil {
	
	private static final String TAG = "StoreFileUtil";
	
	/**
	 * snail_data
	 */
	private static final String SDDATA_FILE_NAME = Environment.getExternalStorageDirectory() + "/FreeStore/snail_data";
	
	/**
	 * 渠道号
	 */
	private static final String KEY_CHANNEL_ID = "CChannel";
	
	/**
	 * 游戏中心协商的字段
	 */
	private static final String KEY_PLATFORM_VERSION = "CPlatformVersion";
	
	/**
	 * 游戏中心协商的字段
	 */
	private static final String KEY_PLATFORM_ID = "IPlatformId";
	
	/**
	 * Raw file text; an empty value means it is not loaded yet.
	 */
	private static String JSData = "";
	
	private static String PV = "";
	
	private static String CL = "";
	
	private static String PI = "";
	
	/**
	 * 获取游戏中心协商的字段
	 * 
	 * @return 游戏中心协商的字段
	 */
	public static String getPlatformVersion() {
		if (!TextUtils.isEmpty(PV)) {
			return PV;
		}
		
		return getData(KEY_PLATFORM_VERSION);
	}

	/**
	 * 获取渠道号
	 * 
	 * @return 渠道号
	 */
	public static String getChannel() {
		if (!TextUtils.isEmpty(CL)) {
			return CL;
		}
		
		return getData(KEY_CHANNEL_ID);
	}
	
	/**
	 * 获取游戏中心协商的字段
	 * 
	 * @return 游戏中心协商的字段
	 */
	public static String getPlatformId() {
		if (!TextUtils.isEmpty(PI)) {
			return PI;
		}
		
		return getData(KEY_PLATFORM_ID);
	}
	
	private static String getData(String key) {
		if (TextUtils.isEmpty(JSData)) {
			JSData = readFileSdcard(SDDATA_FILE_NAME);
		}
		
		if (!TextUtils.isEmpty(JSData)) {
			try {
				JSONObject json = new JSONObject(JSData);
				if (KEY_PLATFORM_VERSION.equals(key)) {
					PV = json.getString(key);
					return PV;
				} else if (KEY_CHANNEL_ID.equals(key)) {
					CL = json.getString(key);
					return CL;
				} else if (KEY_PLATFORM_ID.equals(key)) {
					PI = json.getString(key);
					return PI;
				}
				// Reached only for keys other than the three above; their values are not cached.
				return json.getString(key);
			} catch (Exception e) {
				LogUtil.w(TAG, e);
			}
		}
		
		return "";
	}
	
	/**
	 * 写文件
	 * 
	 * @param fileName 文件名称
	 * @param write_str 输出的字符串
	 */
	public static void writeFileSdcard(String fileName, String write_str) {
		try {
			// Replaces the whole file. JSData and the cached key values are not refreshed, so the
			// getters keep returning what was read before.
			FileOutputStream fout = new FileOutputStream(fileName);
			byte[] bytes = write_str.getBytes();

			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			LogUtil.w(TAG, e);
		}
	}

	private static String readFileSdcard(String fileName) {
		String res = "";
		try {
			FileInputStream fin = new FileInputStream(fileName);
			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8.
			int length = fin.available();

			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");

			fin.close();
		} catch (Exception e) {
			LogUtil.w(TAG, e);
		}

		return res;
	}
}
