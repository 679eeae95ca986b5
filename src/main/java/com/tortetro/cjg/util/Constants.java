package com.tortetro.cjg.util;

/**
 * 通用常量
 * 
 */
public class Constants {

    public static final boolean IS_SDK_DISABLE = true; // sdk app settings

    /**
     * Sent as nAppId with every points request in GetPointsTask.
     */
    public static final int APP_ID = 36; // sdk app settings

    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String BUNDLE_PROTOCOL = "protocol";
    
    /**
     * Each key names a separate flag, so the suffixes must stay distinct.
     */
    public static final String DO_NOT_ALERT_ANY_MORE_1 = "do_not_alert_any_more1";

    public static final String DO_NOT_ALERT_ANY_MORE_2 = "do_not_alert_any_more2";

    public static final String DO_NOT_ALERT_ANY_MORE_3 = "do_not_alert_any_more3";

    public static final String DO_NOT_ALERT_ANY_MORE_GRANT_ACCESS = "do_not_alert_any_more_grant_superuser_access";

    public static final String CJG_PKG_NAME = "com.tortetro.cjg"; // this app's package name

    /**
     * These values are short key strings. Changing one stops it matching data already stored under
     * the old string.
     */
    public interface IdentityPreferences {

        public String IS_LOGINED = "i_l";

        public String IS_ONE_KEY = "o_k";

        public String IDENTITY = "s_i";

        public String ACCOUNT = "p_n";

        public String PASSWORD = "p_w";

        public String NICK_NAME = "n_n";

        public String PORTRAIT = "p_t";

        public String UID = "u_d";

    }

    public static final String USER_GUIDE_DOWNLOAD_TASKS_DELETE = "userGuideDownloadTasksDelete";

    /**
     * Paired with USER_GUIDE_DOWNLOAD_TASKS_DELETE above.
     */
    public static final int USER_GUIDE_COUNT_DOWNLOAD_TASKS_DELETE = 5;

    /**
     * Changing a value changes the name recorded for that screen or event, so records made under
     * the old and new names stop grouping together.
     */
    public static class UMEvent {

        public static final String TAG = UMEvent.class.getSimpleName();

        public static final String SCREEN_BENEFIT = "benefit";

        public static final String SCREEN_DETAIL = "detail";

        public static final String SCREEN_COLLECTION = "collection";

        public static final String SCREEN_RANK = "rank";

        public static final String SCREEN_HOT_RANK = "hot_rank";

        public static final String SCREEN_NEW_RANK = "new_rank";

        public static final String SCREEN_SPLASH = "splash";

        public static final String SCREEN_RECOMMEND = "recommend";

        public static final String SCREEN_THEME = "theme";

        public static final String SCREEN_SORT = "sort";

        public static final String SCREEN_SEEK_GAME = "seek_game";

        public static final String SCREEN_PLAY_GAME = "play_game";

        public static final String SCREEN_COMPANY = "company";

        public static final String DOWNLOAD_FAIL = "download_fail";

        public static final String DOWNLOAD_START = "download_start";

        public static final String DOWNLOAD_SUCCESS = "download_success";

        public static final String INSTALL_SUCCESS = "install_success";
        
        public static final String SEND_DOWNLOAD_START_MSG_ERROR = "send_download_start_msg_error";
        
        public static final String SEND_DOWNLOAD_SUCCESS_MSG_ERROR = "send_download_success_msg_error";
        
        public static final String SEND_INSTALL_MSG_ERROR = "send_install_msg_error";

    }
    
    public static final String IMAGE_INDEX = "imageIndex";
    
    public static final String IMAGE_URLS="imageUrls";
    
    //搜索词条最大长度
    public static final int SEARCH_TEXT_MAX_LENGTH=20;

}
