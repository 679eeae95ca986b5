/*
 * Helpers for external storage: checks that it is mounted, and builds a directory path under its
 * root, creating missing directories.
 */
package com.android.util;

import android.os.Environment;

import java.io.File;

public class OsUtil {
	public static boolean isExistSDCard() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);	
	}
	
	public static String getDirPath(String dirName) {
		String sdCard = Environment.getExternalStorageDirectory().getPath();
		String path = sdCard;
		// A null dirName yields the storage root itself.
		if(dirName != null) {
			path += File.separator + dirName;
		}
		
		File dir = new File(path);
		if(!dir.exists()) {
			dir.mkdirs();
		}
		return path;
	}
}
