package com.tortetro.cjg.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installs downloaded apks.
 */
public class ApkInstaller {

    /**
     * Whether apks can be installed without the user's confirmation: only an app that holds the
     * system's install permission can; any other hands each apk to the package installer.
     */
    public static boolean isAutoInstallAvailable(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES")
                == PackageManager.PERMISSION_GRANTED;
    }
}
