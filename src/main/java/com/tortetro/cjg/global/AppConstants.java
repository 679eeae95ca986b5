package com.tortetro.cjg.global;

/**
 * Keys shared by several parts of the app.
 */
public class AppConstants {

    /** The columns of my_game_table that QueryMyGameHandler.parseData reads. */
    public static final String[] INSTALL_PROJECTION = new String[]{"_id", "apkId", "apkLabel", "apkSize",
            "apkPkgName", "apkUrl", "apkVersionCode", "apkVersionName", "apkMd5", "iconUrl", "isUpdate"};

    /** The extra that carries the points message to TransparentActivity. */
    public static final String POINTS_NUM = "points_num";

    /** The push service's client id for this device, once it has told it (GTCustomIntentService). */
    public static String CLIENT_ID;
}
