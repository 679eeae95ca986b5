package com.tortetro.cjg.util;

/**
 * The addresses of the later version's store requests (the *.example store hosts, which
 * GlobalVar.resolveUrl points at the configured store root).
 */
public class AppConfig {

    private static final String PLATFORM = "http://api.appstore.example/store/platform";

    private static final AppConfig INSTANCE = new AppConfig();

    /** The user's vouchers, a page at a time. */
    public String myVoucherUrl = PLATFORM + "/voucher/user/list";
    /** What one voucher paid for, a page at a time. */
    public String voucherDetailUrl = PLATFORM + "/voucher/user/record";
    /** The user's points history, a page at a time. */
    public String scoreHistoryUrl = PLATFORM + "/activitycenter/user/integral/history";
    /** The privileges the store offers. */
    public String privilegeListUrl = PLATFORM + "/privilege/list";
    /** The privileges the user holds. */
    public String cardUrl = PLATFORM + "/privilege/user/list";
    /** Activates a privilege for the user. */
    public String activatePrivilegeUrl = PLATFORM + "/privilege/user/activate";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The member special-buy page (its modules). */
    public String specialBuyUrl = PLATFORM + "/module/member/special";

    /** The user's task groups of a category (cCategory 1 one-time, 2 common). */
    public String userTaskUrl = PLATFORM + "/task/user/list";

    /** The user's friends (list) and the requests to become one (apply). */
    public String friendListUrl = PLATFORM + "/friend/user/list";
    /** Answers the request of a player (nFriendId): cHandle 1 refuses it, else it is accepted. */
    public String friendHandleUrl = PLATFORM + "/friend/user/handle";
    /** The players the store recommends as the user's friends. */
    public String friendRecommendUrl = PLATFORM + "/friend/user/recommend";
    /** Asks a player (nFriendId) to become the user's friend. */
    public String friendApplyUrl = PLATFORM + "/friend/user/apply";
    /** The players whose phone is among the numbers (cPhones, comma-separated) of the user's contacts. */
    public String friendContactUrl = PLATFORM + "/friend/user/contact";
}
