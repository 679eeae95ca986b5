/*
 * Produces a device identifier that is cached in a static field for the process. It asks
 * TelephonyManager for the device id when READ_PHONE_STATE is granted. If that yields nothing, it
 * falls back to the Android ID.
 */
package com.snail.card.entity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.snail.card.App;

public class DeviceInfo {

    /**
     * An empty string means not yet resolved; a non-empty value is returned directly on later
     * calls.
     */
    private static String device_id = "";

    public static String getIMEI() {
        if (TextUtils.isEmpty(device_id)) {
            if (ActivityCompat.checkSelfPermission(App.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) App.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    try {
                        device_id = telephonyManager.getDeviceId();
                    } catch (SecurityException e) {
                        device_id = "";
                    }
                }
            }
        }
        if (TextUtils.isEmpty(device_id)) {
            device_id = getAndroidId();
        }
        return device_id;
    }

    /**
     * return 获取当前手机的AndroidId，为空时返回空字符串
     */
    private static String getAndroidId() {
        String androidId = Settings.Secure
                .getString(App.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Turns a null or empty Android ID into "", so getIMEI stores "" and tries again on its
        // next call.
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }
        return androidId;
    }
}
