/*
 * Holds the Chinese dialog titles, button labels and rationale messages used by the permission
 * dialogs, with one set per permission group and one set for batch requests.
 */
package com.snail.card.util.permission;

import com.snail.card.App;
import com.snail.card.R;

public class PermissionRationale {

    public static final String RATIONALE_NONE = "";
    public static final String RATIONALE_SET_NONE = "";

    /**
     * Titles that initRes uses as defaults when no custom title has been set.
     */
    public static final String CALENDAR_TITLE = "获取日历权限";
    public static final String CAMERA_TITLE = "获取相机权限";
    public static final String CONTACTS_TITLE = "获取通讯录权限";
    public static final String LOCATION_TITLE = "获取位置权限";
    public static final String MICROPHONE_TITLE = "获取麦克风权限";
    public static final String PHONE_TITLE = "获取电话权限";
    public static final String SENSORS_TITLE = "获取身体传感器权限";
    public static final String SMS_TITLE = "获取短信权限";
    public static final String STORAGE_TITLE = "获取存储权限";
    public static final String MULTIPLE_PERMISSION_TITLE = "获取权限";
    public static final String BTN_OK = "确定";
    public static final String BTN_CANCEL = "取消";
    public static final String BTN_SETTING = "去设置";

    /**
     * Read from the application's string resources while the class is being initialised, so
     * App.getApplication() must already return the application before this class is first touched,
     * for example through XPermission.initResource.
     */
    public static final String APP_NAME = App.getApplication().getString(R.string.app_name);
    public static final String RATIONALE_CALENDAR = APP_NAME + "需要日历权限。";
    public static final String RATIONALE_CAMERA = APP_NAME + "需要相机权限，用于启动拍照功能。";
    public static final String RATIONALE_CONTACTS = APP_NAME + "需要通讯录权限。";
    public static final String RATIONALE_LOCATION = APP_NAME + "需要位置权限。";
    public static final String RATIONALE_MICROPHONE = APP_NAME + "需要麦克风权限。";
    public static final String RATIONALE_PHONE = APP_NAME + "需要电话权限。";
    public static final String RATIONALE_SENSORS = APP_NAME + "需要身体传感器权限。";
    public static final String RATIONALE_SMS = APP_NAME + "需要短信权限。";
    public static final String RATIONALE_STORAGE = APP_NAME + "需要获取存储空间，为你存储个人信息；否则，你将无法正常使用该应用。";
    public static final String RATIONALE_MULTIPLE_PERMISSION = "存储权限和电话权限是应用提供优质服务所需的基础权限，不会涉及访问个人隐私，请允许访问。";

    /**
     * Appended to each base rationale to form the _SET variants. XPermission shows the _SET
     * variants in the dialog that leads to the system settings and the plain variants in the
     * re-request dialog.
     */
    public static final String SET = "\n\n设置路径：设置 -> 应用 -> " + APP_NAME + " -> 权限。";
    public static final String RATIONALE_CALENDAR_SET = RATIONALE_CALENDAR + SET;
    public static final String RATIONALE_CAMERA_SET = RATIONALE_CAMERA + SET;
    public static final String RATIONALE_CONTACTS_SET = RATIONALE_CONTACTS + SET;
    public static final String RATIONALE_LOCATION_SET = RATIONALE_LOCATION + SET;
    public static final String RATIONALE_MICROPHONE_SET = RATIONALE_MICROPHONE + SET;
    public static final String RATIONALE_PHONE_SET = RATIONALE_PHONE + SET;
    public static final String RATIONALE_SENSORS_SET = RATIONALE_SENSORS + SET;
    public static final String RATIONALE_SMS_SET = RATIONALE_SMS + SET;
    public static final String RATIONALE_STORAGE_SET = RATIONALE_STORAGE + SET;
    public static final String RATIONALE_MULTIPLE_PERMISSION_SET = RATIONALE_MULTIPLE_PERMISSION + SET;
}
