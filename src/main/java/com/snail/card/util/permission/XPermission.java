/*
 * Runs Android runtime permission requests for an Activity or Fragment and reports each outcome
 * through an OnRequestPermissionCallback. All state is static: with() binds the host and clears
 * custom texts, and the setters store a callback and dialog texts. request() then resolves a
 * request code and default texts and asks the system only for permissions not yet granted. The
 * host must forward its onRequestPermissionsResult to the static method here, and it may call
 * showRationale after a denial to show either a re-request dialog or a dialog leading to the app's
 * settings page. Because the fields are shared, a new with() or request() overwrites any pending
 * state.
 */
package com.snail.card.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as a fluent builder whose setters all return the shared instance; the instance has no
 * fields of its own, so chained calls and static methods see the same state.
 */
public class XPermission {

    /**
     * 内部实例
     */
    private static XPermission mInstance;

    /**
     * 外部实例
     */
    private static Context mCtx;
    /**
     * Host activity used for rationale checks, the settings intent and Activity-based requests;
     * for a Fragment host it is the fragment's activity.
     */
    private static Activity mAct;
    /**
     * The host's type decides whether the request goes through ActivityCompat or
     * Fragment.requestPermissions, and therefore which component's onRequestPermissionsResult
     * receives the result.
     */
    private static Object mObj;
    /**
     * with() does not reset this, so the callback carries over to later requests; while it is
     * null, outcomes are dropped.
     */
    private static OnRequestPermissionCallback mCallback;

    /**
     * 权限
     */
    private static String per;
    /**
     * request(String) nulls pers and request(String...) nulls per, so initResource, showRationale
     * and the re-request dialog branch on which of the two is null.
     */
    private static String[] pers;
    /**
     * Set by initResource and used both as the code for a single request and as the code reported
     * to the single-permission callbacks.
     */
    private static int request_code = 0;
    /**
     * with() nulls all three dialog texts, and clearValues resets the two rationales but not the
     * title.
     */
    private static String mTitle;
    private static String mRationale;
    private static String mRationale_set;

    /**
     * 私有
     */
    private XPermission(Object obj) {
        // Any other host type leaves mCtx and mAct from the previous with() call unchanged, while
        // mObj is still replaced.
        if (obj instanceof Activity) {
            mCtx = mAct = (Activity) obj;
        } else if (obj instanceof Fragment) {
            // getActivity() returns null when the fragment is not attached, so with() should
            // receive an attached fragment.
            mCtx = mAct = ((Fragment) obj).getActivity();
        }
        mObj = obj;
    }

    /**
     * Each call builds a fresh instance and clears custom texts, so setters must follow with() and
     * come before request().
     */
    public static XPermission with(Object obj) {
        mInstance = new XPermission(obj);
        mTitle = null;
        mRationale = null;
        mRationale_set = null;
        return mInstance;
    }

    public XPermission setOnRequestPermissionCallback(OnRequestPermissionCallback callback) {
        mCallback = callback;
        return mInstance;
    }

    public XPermission setRationaleTitle(String title) {
        mTitle = title;
        return mInstance;
    }

    public XPermission setRationaleTitle(int res) {
        // Resolves through mCtx, so with() must first have been given an Activity or Fragment.
        mTitle = mCtx.getString(res);
        return mInstance;
    }

    public XPermission setRationaleAskAgain(String rationale) {
        mRationale = rationale;
        return mInstance;
    }

    public XPermission setRationaleAskAgain(int res) {
        mRationale = mCtx.getString(res);
        return mInstance;
    }

    public XPermission setRationaleNeverAskAgain(String rationale) {
        mRationale_set = rationale;
        return mInstance;
    }

    public XPermission setRationaleNeverAskAgain(int res) {
        mRationale_set = mCtx.getString(res);
        return mInstance;
    }

    /**
     * A single String argument binds here rather than to the varargs overload, because Java
     * prefers the fixed-arity method.
     */
    public void request(String _per) {
        pers = null;
        per = _per;
        requestPermission();
    }

    /**
     * Results for this path arrive under CODE_PERMISSIONS, whatever permissions are in the array.
     */
    public void request(String... _pers) {
        per = null;
        pers = _pers;
        requestPermissions();
    }

    /**
     * Meant to run after a denial. shouldShowRequestPermissionRationale returns true while the
     * user may still be asked, which leads to the re-request dialog. It returns false otherwise,
     * including once prompts are no longer shown, which leads to the settings dialog.
     */
    public static void showRationale() {
        boolean show = false;
        if (pers != null && pers.length > 0) {
            // Stops at the first permission that may still be asked: for {A, B} where only B
            // returns true, show becomes true at B and the re-request dialog appears.
            for (String per : pers) {
                show = (show || ActivityCompat.shouldShowRequestPermissionRationale(mAct, per));
                if (show) break;
            }
            if (show) showRationaleAllowAskAgain();
            else showRationaleNeverAskAgain();
        } else {
            show = ActivityCompat.shouldShowRequestPermissionRationale(mAct, per);
            if (show) showRationaleAllowAskAgain();
            else showRationaleNeverAskAgain();
        }
    }

    private static void requestPermission() {
        initResource();
        // initResource must run first so that request_code and the texts match this permission
        // before any callback or dialog uses them.
        int grant = ContextCompat.checkSelfPermission(mCtx, per);
        // When the permission is already granted, the callback fires synchronously with the
        // resolved code and no system dialog appears.
        if (grant != PackageManager.PERMISSION_GRANTED) {
            // Routing through the Fragment delivers the result to the fragment's
            // onRequestPermissionsResult instead of the activity's.
            if (mObj instanceof Activity)
                ActivityCompat.requestPermissions(mAct, new String[]{per}, request_code);
            else if (mObj instanceof Fragment)
                ((Fragment) mObj).requestPermissions(new String[]{per}, request_code);
        } else onGranted();
    }

    private static void requestPermissions() {
        initResource();
        List<String> notGranted = new ArrayList<>();
        for (String p : pers) {
            // Only permissions still missing are requested, so already granted ones never appear
            // in the system dialog.
            if (ContextCompat.checkSelfPermission(mCtx, p) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(p);
            }
        }
        // If nothing is missing, the callback gets the full requested array; after a system prompt
        // it gets only the subset that was asked for.
        if (notGranted.isEmpty()) onGranted(pers);
        else {
            if (mObj instanceof Activity)
                ActivityCompat.requestPermissions(mAct,
                        notGranted.toArray(new String[notGranted.size()]),
                        PermissionRqtCode.CODE_PERMISSIONS);
            else if (mObj instanceof Fragment)
                ((Fragment) mObj).requestPermissions(
                        notGranted.toArray(new String[notGranted.size()]),
                        PermissionRqtCode.CODE_PERMISSIONS);
        }
    }

    /**
     * 初始化资源，包括请求码，标题、描述文本等。
     */
    private static void initResource() {
        // A batch uses CODE_PERMISSIONS and the shared multi-permission texts regardless of its
        // contents.
        if (pers != null && pers.length > 0) {
            request_code = PermissionRqtCode.CODE_PERMISSIONS;
            initRes(PermissionRationale.MULTIPLE_PERMISSION_TITLE,
                    PermissionRationale.RATIONALE_MULTIPLE_PERMISSION,
                    PermissionRationale.RATIONALE_MULTIPLE_PERMISSION_SET);
            return;
        }
        // Maps individual permission names and group names onto one code and text set; for
        // example, android.permission.CAMERA gives CODE_CAMERA (3) and the camera texts.
        switch (per) {
            case "android.permission.READ_CALENDAR":
            case "android.permission.WRITE_CALENDAR":
            case "android.permission-group.CALENDAR":
                request_code = PermissionRqtCode.CODE_CALENDAR;
                initRes(PermissionRationale.CALENDAR_TITLE,
                        PermissionRationale.RATIONALE_CALENDAR,
                        PermissionRationale.RATIONALE_CALENDAR_SET);
                break;
            case "android.permission.CAMERA":
            case "android.permission-group.CAMERA":
                request_code = PermissionRqtCode.CODE_CAMERA;
                initRes(PermissionRationale.CAMERA_TITLE,
                        PermissionRationale.RATIONALE_CAMERA,
                        PermissionRationale.RATIONALE_CAMERA_SET);
                break;
            case "android.permission.READ_CONTACTS":
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
            case "android.permission-group.CONTACTS":
                request_code = PermissionRqtCode.CODE_CONTACTS;
                initRes(PermissionRationale.CONTACTS_TITLE,
                        PermissionRationale.RATIONALE_CONTACTS,
                        PermissionRationale.RATIONALE_CONTACTS_SET);
                break;
            case "android.permission.ACCESS_COARSE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission-group.LOCATION":
                request_code = PermissionRqtCode.CODE_LOCATION;
                initRes(PermissionRationale.LOCATION_TITLE,
                        PermissionRationale.RATIONALE_LOCATION,
                        PermissionRationale.RATIONALE_LOCATION_SET);
                break;
            case "android.permission.RECORD_AUDIO":
            case "android.permission-group.MICROPHONE":
                request_code = PermissionRqtCode.CODE_MICROPHONE;
                initRes(PermissionRationale.MICROPHONE_TITLE,
                        PermissionRationale.RATIONALE_MICROPHONE,
                        PermissionRationale.RATIONALE_MICROPHONE_SET);
                break;
            case "android.permission.CALL_PHONE":
            case "android.permission.PROCESS_OUTGOING_CALLS":
            case "android.permission.READ_CALL_LOG":
            case "android.permission.WRITE_CALL_LOG":
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.USE_SIP":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
            case "android.permission-group.PHONE":
                request_code = PermissionRqtCode.CODE_PHONE;
                initRes(PermissionRationale.PHONE_TITLE,
                        PermissionRationale.RATIONALE_PHONE,
                        PermissionRationale.RATIONALE_PHONE_SET);
                break;
            case "android.permission.BODY_SENSORS":
            case "android.permission-group.SENSORS":
                request_code = PermissionRqtCode.CODE_SENSORS;
                initRes(PermissionRationale.SENSORS_TITLE,
                        PermissionRationale.RATIONALE_SENSORS,
                        PermissionRationale.RATIONALE_SENSORS_SET);
                break;
            case "android.permission.RECEIVE_SMS":
            case "android.permission.READ_SMS":
            case "android.permission.RECEIVE_MMS":
            case "android.permission.RECEIVE_WAP_PUSH":
            case "android.permission.SEND_SMS":
            case "android.permission-group.SMS":
                request_code = PermissionRqtCode.CODE_SMS;
                initRes(PermissionRationale.SMS_TITLE,
                        PermissionRationale.RATIONALE_SMS,
                        PermissionRationale.RATIONALE_SMS_SET);
                break;
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission-group.STORAGE":
                request_code = PermissionRqtCode.CODE_STORAGE;
                initRes(PermissionRationale.STORAGE_TITLE,
                        PermissionRationale.RATIONALE_STORAGE,
                        PermissionRationale.RATIONALE_STORAGE_SET);
                break;
            // An unknown permission is still requested with CODE_NONE but gets no default texts,
            // so the title and rationales stay as the setters left them, or null after with().
            default:
                request_code = PermissionRqtCode.CODE_NONE;
                break;
        }
    }

    /**
     * Defaults fill only empty fields, so texts given through the setters before request() take
     * precedence.
     */
    private static void initRes(String title, String rationale, String rationale_set) {
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = title;
        }
        if (TextUtils.isEmpty(mRationale)) {
            mRationale = rationale;
        }
        if (TextUtils.isEmpty(mRationale_set)) {
            mRationale_set = rationale_set;
        }
    }

    /**
     * Runs right after a dialog is shown. The dialog already holds its message, so this reset only
     * affects later requests.
     */
    private static void clearValues() {
        request_code = PermissionRqtCode.CODE_NONE;
        mRationale = PermissionRationale.RATIONALE_NONE;
        mRationale_set = PermissionRationale.RATIONALE_SET_NONE;
    }

    private static void showRationaleAllowAskAgain() {
        // The dialog cannot be cancelled and has a single button, so closing it always re-runs the
        // request.
        new AlertDialog.Builder(mCtx)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-enters the path chosen by the last request() call; initResource
                        // restores the code and the cleared rationales before the system is asked
                        // again.
                        if (pers == null) requestPermission();
                        else requestPermissions();
                    }
                })
                .create().show();
        clearValues();
    }

    private static void showRationaleNeverAskAgain() {
        // The button opens the system app-details page for this package; no callback fires from
        // this dialog.
        new AlertDialog.Builder(mCtx)
                .setTitle(mTitle)
                .setMessage(mRationale_set)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", mAct.getPackageName(), null));
                        // Started from the activity even for a Fragment host, so the return from
                        // settings arrives in the activity's onActivityResult with
                        // SETTINGS_REQ_CODE.
                        mAct.startActivityForResult(intent, PermissionRqtCode.SETTINGS_REQ_CODE);
                    }
                })
                .create().show();
        clearValues();
    }

    /**
     * Single-permission outcomes report the static request_code and per, not the values the system
     * passed back.
     */
    private static void onGranted() {
        if (mCallback != null) mCallback.onGranted(request_code, per);
    }

    private static void onDenied() {
        if (mCallback != null) mCallback.onDenied(request_code, per);
    }

    /**
     * The parameter shadows the static field, so the array reported is whichever one the caller
     * passes.
     */
    private static void onGranted(String[] pers) {
        if (mCallback != null) mCallback.onGranted(pers);
    }

    private static void onDenied(String[] pers) {
        if (mCallback != null) mCallback.onDenied(pers);
    }

    /**
     * 从{@link Activity}或{@link Fragment}的onRequestPermissionsResult方法中调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // Any code other than CODE_PERMISSIONS, including CODE_NONE, is handled as a
        // single-permission result.
        if (requestCode == PermissionRqtCode.CODE_PERMISSIONS) {
            List<String> denied = new ArrayList<>();
            // Collects the permissions whose result is not PERMISSION_GRANTED; for example,
            // results {GRANTED, DENIED} for {A, B} give denied = {B} and a call to onDenied({B}).
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    denied.add(permissions[i]);
            }
            // onGranted receives the array the system returned, which is the requested subset
            // rather than the whole pers array.
            if (denied.isEmpty()) onGranted(permissions);
            else onDenied(denied.toArray(new String[denied.size()]));
        } else {
            // 请求被中断时 grantResults 为空，按拒绝处理
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) onGranted();
            else onDenied();
        }
    }
} // end of class XPermission
