package com.tortetro.cjg.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Installed packages and downloaded apks.
 */
public class PackageInfoUtil {

    /** The installed package, or null. */
    public static PackageInfo getPackageInfoByName(Context context, String pkgName) {
        if (pkgName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Deletes the apk at a file uri; false when there was none. */
    public static boolean deleteApkFromDiskByUri(String uri) {
        if (uri == null) {
            return false;
        }
        String path = Uri.parse(uri).getPath();
        File file = path == null ? null : new File(path);
        return file != null && file.exists() && file.delete();
    }

    /** Hands the apk at a file uri to the package installer. */
    public static void installApk(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(uri), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
