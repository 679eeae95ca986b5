/*
 * Requests a single runtime permission through Dexter and reports back only when it is granted.
 * Each public method builds a composite listener, so one permission report goes to two listeners:
 * a dialog listener configured with a title, message, icon and a confirm action that opens this
 * app's system settings page, and an inline listener that calls the caller's callback. The two
 * methods differ only in the permission requested and the dialog message. Nothing is stored
 * between calls, so each call runs a fresh check.
 */
package com.tortetro.cjg.permission.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.tortetro.cjg.R;
import com.tortetro.cjg.permission.DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener;

/**
 * 权限封装类
 */

public class PermissionWrapper {


    /**
     * Asks for CAMERA, and the check only starts at the final check() call. The caller's callback
     * runs only if the report lists no denied responses, so a denial ends the flow without ever
     * calling the callback.
     */
    public static void cameraPermissionWrapper(final Activity activity, final CB callback){
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(new CompositeMultiplePermissionsListener(
                        DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener.Builder
                                .withContext(activity)
                                .withTitle("缺少必要权限")
                                .withMessage("需要访问您的摄像头")
                                .withButtonText(android.R.string.ok)
                                .withIcon(R.drawable.notification)
                                .withConfirmClickListener(new DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The "package:" URI plus the details-settings action
                                        // targets this app's own settings screen, where a user can
                                        // grant a permission after refusing the runtime prompt.
                                        Intent detailIntent = new Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + activity.getPackageName()));
                                        detailIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                        // setFlags replaces any flags already on the intent rather
                                        // than adding to them, leaving only NEW_TASK set.
                                        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(detailIntent);
                                    }
                                })
                                .build(),
                        new BaseMultiplePermissionsListener() {

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // Success means zero denied responses. With one requested
                                // permission, a single denial (for example size() == 1) skips the
                                // callback.
                                if (report.getDeniedPermissionResponses().size() == 0) {
                                    callback.onCheckPermissionSuccess();
                                }
                            }
                        }
                )).check();
    }


    /**
     * Uses the same flow as the camera method but asks for READ_PHONE_STATE, with a message about
     * reading the SIM card.
     */
    public static void readPhonePermissionWrapper(final Activity activity, final CB callback){
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .withListener(new CompositeMultiplePermissionsListener(
                        DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener.Builder
                                .withContext(activity)
                                .withTitle("缺少必要权限")
                                .withMessage("写卡需要能读取到您的sim卡")
                                .withButtonText(android.R.string.ok)
                                .withIcon(R.drawable.notification)
                                .withConfirmClickListener(new DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent detailIntent = new Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + activity.getPackageName()));
                                        detailIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(detailIntent);
                                    }
                                })
                                .build(),
                        new BaseMultiplePermissionsListener() {

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // As with the camera check, the callback is called only when the
                                // denied list is empty.
                                if (report.getDeniedPermissionResponses().size() == 0) {
                                    callback.onCheckPermissionSuccess();
                                }
                            }
                        }
                )).check();
    }



    /**
     * Has a success hook only, so a caller gets no signal when the permission is refused.
     */
    public interface CB {
        void onCheckPermissionSuccess();
    }
}
