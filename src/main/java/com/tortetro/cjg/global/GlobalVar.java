package com.tortetro.cjg.global;

import android.content.Context;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tortetro.cjg.download.db.CacheUtils;
import com.tortetro.cjg.personal.model.UserInfo;
import com.tortetro.cjg.personal.model.UserPrivilegesModel;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.fastdev.FastDevApplication;

import java.util.List;
import java.util.Stack;

/**
 * 全局变量
 */
public class GlobalVar extends FastDevApplication {

    /**
     * Preference naming the store backend's root, e.g. http://127.0.0.1:8080; unset keeps the hosts.
     * Without the preference, the system property of the same name (set by the host) stands in.
     */
    public static final String PREF_STORE_ROOT = "store_root";

    private static Context mContext;

    /** Whether the account SDK has been initialised in this process. */
    public static boolean isInitSDK;

    /** The signed-in user's privileges, once loaded; null before. */
    public static UserPrivilegesModel userPrivileges;

    /** The screens open in the app, by class name, for screens that close others. */
    private static final Stack<String> activityStack = new Stack<String>();
    private int viewPagerItemIndex;
    /** The signed-in user's account and balance, once UserInfoGetService has loaded them; null before. */
    private UserInfo usrInfo;
    private long showBillBeginTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned here, so getInstance returns null until the application's onCreate has run.
        mContext = this;
        // Runs after mContext is set, so it receives the application context rather than null.
        CacheUtils.getInstance(mContext);
        // The account SDK is set up once, at the start (the screens that need it expect it).
        LoginSDKUtil.snailSdkInit(this, ComUtil.getChannelID());
    }

    public static GlobalVar getInstance() {
        return (GlobalVar) mContext;
    }

    public static Context getAppContext() {
        return mContext;
    }

    /** The application context, as getInstance. */
    public static Context a() {
        return mContext;
    }

    public static Stack<String> getActivityStack() {
        return activityStack;
    }

    /**
     * Resolves a store URL against the store root setting: a path gets the root in front, and a
     * URL on one of the store's *.example hosts is moved to the root with its path and query kept.
     * Other URLs, and all URLs while the setting is unset, come back unchanged.
     */
    public static String resolveUrl(String url) {
        String root = mContext == null ? null : PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(PREF_STORE_ROOT, System.getProperty(PREF_STORE_ROOT));
        if (TextUtils.isEmpty(root) || url == null) {
            return url;
        }
        if (url.startsWith("/")) {
            return root + url;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !host.endsWith(".example")) {
            return url;
        }
        String rest = url.substring(url.indexOf(host) + host.length());
        return root + rest;
    }

    public UserInfo getUsrInfo() {
        return usrInfo;
    }

    public void setUsrInfo(UserInfo usrInfo) {
        this.usrInfo = usrInfo;
    }

    public int getViewPagerItemIndex() {
        return viewPagerItemIndex;
    }

    public void setViewPagerItemIndex(int viewPagerItemIndex) {
        this.viewPagerItemIndex = viewPagerItemIndex;
    }

    public long getShowBillBeginTime() {
        return showBillBeginTime;
    }

    public void setShowBillBeginTime(long showBillBeginTime) {
        this.showBillBeginTime = showBillBeginTime;
    }

    /** What the store's sign-in gave the web game in play (its JSON), sent with its purchases. */
    private String h5GameClientInfo;

    public String getH5GameClientInfo() {
        return h5GameClientInfo;
    }

    public void setH5GameClientInfo(String h5GameClientInfo) {
        this.h5GameClientInfo = h5GameClientInfo;
    }

    /** The device part of the web games' user agent: system version, model and the store's channel. */
    public String getUserAgent(Context context) {
        return "(Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + "; "
                + com.tortetro.cjg.util.ComUtil.getChannelID() + ")";
    }

    /** The signed-in user's membership, once UserInfoGetService has loaded it; null before. */
    private com.tortetro.cjg.member.model.MemberInfoModel memberInfo;

    /**
     * The membership known for the signed-in user. When none is known yet, UserInfoGetService is
     * asked to load it (a MemberChangeEvent follows) and null is returned.
     */
    public com.tortetro.cjg.member.model.MemberInfoModel getMemberInfo() {
        if (memberInfo == null && com.tortetro.cjg.util.IdentityHelper.isLogined(this)) {
            com.tortetro.cjg.common.server.UserInfoGetService.doNewTask(
                    com.tortetro.cjg.common.server.UserInfoGetService.ACTION_UPDATE_USR_INFO);
        }
        return memberInfo;
    }

    public void setMemberInfo(com.tortetro.cjg.member.model.MemberInfoModel memberInfo) {
        this.memberInfo = memberInfo;
    }

    /** Names of callers found in the contacts, by number (the notice centre's missed calls). */
    private final java.util.Map<String, String> contactList = new java.util.concurrent.ConcurrentHashMap<String, String>();

    public java.util.Map<String, String> getContactList() {
        return contactList;
    }

    /** Processes of the clock, date and widget-update receivers (ImportantProcessUtil); null before its first run. */
    private List<String> listAppWidgetValue;
    /** Processes of the launcher, home, call, SMS and other system-event components (ImportantProcessUtil). */
    private List<String> listMainValue;

    public List<String> getListAppWidgetValue() {
        return listAppWidgetValue;
    }

    public void setListAppWidgetValue(List<String> listAppWidgetValue) {
        this.listAppWidgetValue = listAppWidgetValue;
    }

    public List<String> getListMainValue() {
        return listMainValue;
    }

    public void setListMainValue(List<String> listMainValue) {
        this.listMainValue = listMainValue;
    }

}
