/*
 * Resolves a media ID by preferring the non-empty value already held by SnailData, then the
 * application's "media_id" manifest meta-data, and otherwise the channel ID saved in shared
 * preferences, which is "0" when none was saved.
 */
package com.tortetro.sdkcore.localdata.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.util.LogUtil;

/**
 * @brief  Get Manifest Meta Data
 */
public class ManifestReader {
	
	private final String TAG = "ManifestReader";
	
	private Context context;
	
	public ManifestReader() {
		// The context is read once here; if SnailData has none yet, the package lookup throws and
		// the caught error yields the channel ID.
		context = SnailData.getInstance().getContext();
	}
	
	/**
	 * @brief   get Media ID
	 * @return  String  Media ID
	 */
	public String getMeidaID() {
		/**
		 *  the saved channel id is the fallback media id
		 */
		String channelId = new SharedReader().getChannelId();
		
		try {
			if(!TextUtils.isEmpty(SnailData.getInstance().getMeidaId()))
			{
				return SnailData.getInstance().getMeidaId();
			}
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			if (appInfo.metaData != null)
			{
				// The bundle keeps the raw typed value, so a numeric entry such as 12345 is
				// returned as "12345" via toString.
				Object meidaID = appInfo.metaData.get("media_id");
				LogUtil.e(TAG, String.valueOf(meidaID));
				if (meidaID != null) {
					return meidaID.toString();
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing package, falls through to the channel ID.
			LogUtil.e(TAG, e.getMessage(), e);
		}
		LogUtil.d(TAG, "getMediaID is channelID: " + channelId);
		return channelId;
	}
	
}
