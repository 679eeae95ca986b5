/*
 * Holds the app's server endpoints as string constants. Most are built by joining ROOT_URL,
 * sometimes with CMS_BASE, to a path, and a few are full URLs on other hosts. The constants are
 * static and read as JsonUrl.NAME, so none of them depends on an instance. Alongside them sits one
 * lazily created shared instance, reached through getJsonUrl and cleared by resetJsonUrl. Both
 * methods are synchronized on the class, so they never race on that field. Some constants end in a
 * slash, an underscore or a query key and serve as prefixes that need a further segment or value
 * appended.
 */
package com.tortetro.cjg.util;

/**
 * It declares no constructor and no instance fields, so each instance it creates carries no state
 * of its own.
 */
public final class JsonUrl {

    /**
     * Shared instance: null until the first getJsonUrl call and again after each resetJsonUrl. It
     * is touched only inside the two synchronized methods, so both see the same value.
     */
    private static JsonUrl sJsonUrl;

    /**
     * The URL set in use. It is built on first use and again after resetJsonUrl, so a changed
     * system configuration takes effect on the next call.
     */
    public static synchronized JsonUrl getJsonUrl() {
        // The check and the assignment run under the class lock, so two threads calling at once
        // get one instance rather than two.
        if (sJsonUrl == null) {
            sJsonUrl = new JsonUrl();
        }
        return sJsonUrl;
    }

    /**
     * This only clears the field. Callers already holding the old instance keep it, and the next
     * getJsonUrl builds a new one.
     */
    public static synchronized void resetJsonUrl() {
        sJsonUrl = null;
    }

    /**
     * Every constant built from this is a constant expression, so its full string is fixed at
     * compile time and copied into the classes that use it. An edit here reaches those classes
     * only once they are rebuilt too.
     */
    public static final String ROOT_URL = "https://api.appstore.example";
    /**
     * Sits between a root and an /appstore path. Every such constant here uses ROOT_URL except
     * JSON_URL_RECOMMEND, which uses STATIC_ROOT_URL.
     */
    public static final String CMS_BASE = "/cms";
    /**
     * Uses plain http, unlike ROOT_URL's https. JSON_URL_RECOMMEND is the only constant here built
     * on it.
     */
    public static final String STATIC_ROOT_URL = "http://static.appstore.example";
    /**
     * A full URL on its own host, not built from ROOT_URL. STATICS_TEST_URL below ends in the same
     * file name on a different host.
     */
    public static final String STATICS_URL = "http://stats.appstore.example/actionimp.json";
    public static final String STATICS_TEST_URL = "http://172.16.11.231/actionimp.json";

    /**
     * 微博图片上传
     */
    public static final String UPLOAD_PIC = "https://upload.api.weibo.com/2/statuses/upload.json";

    /**
     * 游戏空间
     */
    // 安装游戏列表
    public static final String JSON_URL_INSTALLED_APP = ROOT_URL + "/store/platform/game/mapping/list";
    // 游戏更新列表
    public static final String JSON_URL_APP_UPDATE_LIST = ROOT_URL + "/store/platform/game/update/list";
    // 收藏游戏列表
    public static final String JSON_URL_APP_COLLECTION = ROOT_URL + "/store/platform/game/user/collect";
    // 删除收藏游戏列表
    public static final String JSON_URL_APP_REMOVE_COLLECTION = ROOT_URL + "/store/platform/game/user/removeCollect";
    /**
     * Shares the /store/platform/game/user prefix with JSON_URL_APP_COLLECTION and
     * JSON_URL_APP_REMOVE_COLLECTION and differs from them only in its last segment.
     */
    public static final String JOSN_URL_APP_DETAIL_COLLECTION_CONFIRM = ROOT_URL + "/store/platform/game/user/iscollect";
    // 获取游对应详情,
    public static final String JSON_URL_APP_DETAIL_NEW = ROOT_URL + "/appSpace";

    // 关闭应用
    public static final String JOSN_URL_CLOSE_APP = ROOT_URL + "/store/platform/app/log/out";
    /**
     * Pairs with JOSN_URL_CLOSE_APP: both sit under app/log and differ only in the last segment,
     * enter here and out there.
     */
    public static final String JOSN_URL_OPEN_APP = ROOT_URL + "/store/platform/app/log/enter";

    /**
     * 公用接口
     */
    // 检查版本
    public static final String JSON_URL_CHECK_VERSION = ROOT_URL + "/gold/isnew";
    /**
     * Same string as JSON_URL_CHECK_VERSION, so both names reach one endpoint and always change
     * together.
     */
    public static final String JSON_URL_NEW_VERSION = JSON_URL_CHECK_VERSION;

    // 收藏列表
    public static final String JOSN_URL_COLLECTION_LIST = ROOT_URL + "/store/platform/center/user/favorite/list";
    // 我的页面里省流量的状态
    public static final String JOSN_URL_FREE = ROOT_URL + "/store/platform/phone/user/isfreeflow";
    // 我的页面里的用户账号信息
    public static final String JOSN_URL_USER_INFO = ROOT_URL + "/store/platform/center/user/account";

    /**
     * 搜索页面
     */
    // search热门搜索关键字
    public static final String JSON_URL_SEARCHKEY = ROOT_URL + "/oss/appstore/rank/hotWord.json";
    // 搜索
    public static final String JSON_URL_GAME_SEARCH = ROOT_URL + "/store/platform/game/list";
    // search关键字搜索列表
    public static final String JSON_SEARRCH_SEARCHKEY_LIST = ROOT_URL + "/store/platform/game/keyword/list";
    /**
     * Under game/user/favorite, a different path from JOSN_URL_COLLECTION_LIST's
     * center/user/favorite/list.
     */
    public static final String JSON_GUESS_YOU_FAVOURITE = ROOT_URL + "/store/platform/game/user/favorite";
    /**
     * 详情界面
     */
    // detailActivity 游戏服联系方式
    public static final String JOSN_URL_GAME_SUPPORT = ROOT_URL + "/gold/support/";
    /**
     * Ends in a slash like JOSN_URL_GAME_SUPPORT above, so it serves as a prefix for a further
     * segment.
     */
    public static final String JOSN_URL_GAME_FORUM = ROOT_URL + "/store/platform/game/forum/";

    /**
     * 公用接口接口
     */
    // 获取wo卡配置
    public static final String JSON_URL_SNAIL_WO_CARD = ROOT_URL + "/gold/config/key/snailWoCard";
    // 系统配置表
    public static final String JSON_URL_SNAIL_SYSTEM_CONFIG = ROOT_URL + CMS_BASE + "/appstore/systemConf/systemConfig.json";
    // 头部图片
    public static final String JSON_URL_HEADER_BANNER = ROOT_URL + "/gold/header_banner/";

    /**
     * 广告页
     */
    // 首页推荐
    public static final String JSON_URL_RECOMMEND = STATIC_ROOT_URL + CMS_BASE + "/appstore/banner/record_";
    // 首页主题
    public static final String JSON_URL_THEME = ROOT_URL + CMS_BASE + "/appstore/category/theme_";

    /**
     * 首页收藏界面
     */
    public static final String JSON_URL_COLLECTION = ROOT_URL + CMS_BASE + "/appstore/category/collection.json";
    // 收藏游戏界面data  **new:
    public static final String JSON_URL_COLLECTION_NEW = ROOT_URL + CMS_BASE + "/appstore/category/";

    // 最新游戏
    public static final String JOSN_URL_NEW_GAME = ROOT_URL+"/oss/appstore/appgame/newGame.json";
    // 热门游戏
    public static final String JOSN_URL_HOT_GAME = ROOT_URL+"/oss/appstore/rank/hotGame.json";
    /**
     * 游戏详情游戏机构
     */
    // detailActivity游戏机构
    public static final String JOSN_URL_COMPANY_GAME = ROOT_URL + "/oss/appstore/company/";
    // company游戏机构logo
    public static final String JOSN_URL_COMPANY = ROOT_URL + CMS_BASE + "/appstore/company/record.json";
    /**
     * 游戏大厅
     */
    // snail 大厅页面banner
    public static final String JSON_GET_BENEFIT_BANNER = ROOT_URL + CMS_BASE + "/appstore/activity/activity.json";
    // tortetro getbenefit
    public static final String JSON_URL_GETBENEFIT = "http://api.appstore.example/activity/webs/index2.html";
    /**
     * This and JSON_URL_GETBENEFIT are HTML pages written out in full over plain http rather than
     * built on ROOT_URL, so a change to ROOT_URL leaves them as they are.
     */
    public static final String JSON_URL_RAFFLE = "http://api.appstore.example/activity/webs/raffle.html";

    // 用户签到
    public static final String JOSN_URL_USER_SIGN = ROOT_URL + "/store/platform/activitycenter/user/signed";
    /**
     * JOSN_URL_BENIFIT sits under activitycenter/user like the signing endpoint above.
     * JOSN_URL_USER_DETAIL below is under center/user instead.
     */
    public static final String JOSN_URL_BENIFIT = ROOT_URL + "/store/platform/activitycenter/user/award/tip";
    public static final String JOSN_URL_USER_DETAIL = ROOT_URL + "/store/platform/center/user/basic";

    /**
     * The gift list is under activitycenter/spree with no user segment, while
     * JOSN_URL_GET_GIFT_POST below uses activitycenter/user/spree.
     */
    public static final String JOSN_URL_GET_GIFT = ROOT_URL + "/store/platform/activitycenter/spree/list";

    public static final String JOSN_URL_GET_GIFT_POST = ROOT_URL + "/store/platform/activitycenter/user/spree";

    /**
     * myGoods and myGoodsDetail differ only in the last segment, and both sit under
     * activitycenter/user.
     */
    public static final String JOSN_URL_GOODS = ROOT_URL + "/store/platform/activitycenter/user/myGoods";
    public static final String JOSN_URL_GOODS_DETAIL= ROOT_URL + "/store/platform/activitycenter/user/myGoodsDetail";
    /**
     * This path and the one below spell exechange, while JOSN_URL_GET_EXCHARGE_DETAIL spells
     * exchange.
     */
    public static final String JOSN_URL_GET_EXCHARGE = ROOT_URL + "/store/platform/activitycenter/user/exechange/list";

    public static final String JOSN_URL_GET_EXCHARGE_POST = ROOT_URL + "/store/platform/activitycenter/user/goods/exechange";

    /**
     * Ends in the query key iGId=, so the id value goes straight after the equals sign. Because
     * the string already holds the question mark, any further parameter starts with an ampersand.
     */
    public static final String JOSN_URL_GET_EXCHARGE_DETAIL = ROOT_URL + "/store/platform/activitycenter/exchange?iGId=";

    public static final String JOSN_URL_GET_ACHIEVEMENT = ROOT_URL + "/store/platform/activitycenter/user/effort";
    /**
     * Under the wallet tree rather than activitycenter like its neighbours.
     */
    public static final String JOSN_URL_PAY_HISTORY_LIST = ROOT_URL + "/store/platform/wallet/user/recharge/list";
    public static final String JOSN_URL_POINTS = ROOT_URL + "/store/platform/activitycenter/user/share";

    /**
     * Ends in a slash, so it is a prefix for a further path segment.
     */
    public static final String JOSN_URL_SHARE_ACTIVITY = ROOT_URL + "/store/platform/activitycenter/activity/share/";
    /**
     * This and JOSN_URL_SAVE_VOLUME below sit under freeflow/user.
     */
    public static final String JOSN_URL_SHARE_TEMPLATE = ROOT_URL + "/store/platform/freeflow/user/template";

    public static final String JOSN_URL_SAVE_VOLUME = ROOT_URL + "/store/platform/freeflow/user/statistic";

    /**
     * Points at game/down/list, under the game tree rather than freeflow.
     */
    public static final String JSON_GET_FLOW_FREE_STATE = ROOT_URL + "/store/platform/game/down/list";

    // 绑定手机号相关接口
    public static final String JSON_URL_BINDING_PHONE = ROOT_URL + "/store/platform/center/user/smscode";
    /**
     * Siblings of JSON_URL_BINDING_PHONE under center/user: email here, and info for the query
     * below.
     */
    public static final String JSON_URL_BINDING_EMAIL = ROOT_URL + "/store/platform/center/user/email";
    public static final String JSON_URL_BIDING_QUERY = ROOT_URL + "/store/platform/center/user/info";

    public static final String JOSN_URL_STATISCS_GAME = ROOT_URL+"/store/platform/game/user/managerV2";

    /**
     * 更换头像
     */
    // 点击我的头像允许更换头像
    public static final String JOSN_URL_ALL_AVATAR = ROOT_URL + CMS_BASE + "/appstore/user/default_phonto/defaultph.json";

    // 城市列表
    public static final String JSON_URL_CITY = ROOT_URL + CMS_BASE + "/appstore/city/city.json";

    // 后续版本的模块页面（发现、商店、通讯、会员特价）与预约
    public static final String JSON_URL_FIND = ROOT_URL + "/store/platform/module/find";
    /**
     * JSON_URL_FIND with /refresh appended.
     */
    public static final String JSON_URL_FIND_REFRESH = ROOT_URL + "/store/platform/module/find/refresh";
    /**
     * This and the next two sit under /store/platform/module, like JSON_URL_HOME and the member
     * and free pages further down.
     */
    public static final String JSON_URL_STORE = ROOT_URL + "/store/platform/module/store";
    public static final String JSON_URL_COMMUNICATION = ROOT_URL + "/store/platform/module/communication";
    public static final String JSON_URL_MEMBER_KUWAN_BUY = ROOT_URL + "/store/platform/module/member/special";
    /**
     * Unlike the lines above, appointments use game/user and the goods list below uses goods/list.
     */
    public static final String JSON_URL_APP_APPOINTMENT = ROOT_URL + "/store/platform/game/user/appointment";
    public static final String JSON_URL_GOODS_LIST = ROOT_URL + "/store/platform/goods/list";
    // 资讯栏目列表, 栏目资讯
    public static final String JSON_URL_NEWS_CHANNEL_LIST = ROOT_URL + "/store/platform/news/channel/list";
    /**
     * Same news/channel prefix as the channel list above, with content in place of list.
     */
    public static final String JSON_URL_NEWS_CHANNEL_NEWS_CONTENT = ROOT_URL + "/store/platform/news/channel/content";

    // 首页模块
    public static final String JSON_URL_HOME = ROOT_URL + "/store/platform/module/home";

    /** A web game's sign-in for the store's user: the game's user id and identity. */
    public static final String URL_H5_GAME_LOGIN = ROOT_URL + "/store/platform/h5game/login";
    /** A web game's purchase, paid from the user's balance. */
    public static final String URL_H5_GAME_BUY = ROOT_URL + "/store/platform/h5game/buy";

    /** The member centre's page of modules. */
    public static final String JSON_URL_MEMBER_PAGER = ROOT_URL + "/store/platform/module/member/center";
    /** The signed-in user's membership (points and levels). */
    public static final String JSON_URL_MEMBER_INFO = ROOT_URL + "/store/platform/member/user/info";

    /** The free page's modules (with the device's IMEI as cImei). */
    public static final String JSON_URL_FREE = ROOT_URL + "/store/platform/module/free";
    /** The signed-in user's free communication and game data: consume tasks and their progress. */
    public static final String CONSUME_URL = ROOT_URL + "/store/platform/free/user/consume";
    /** Takes the reward of one of the user's finished tasks (its group id as iTaskId). */
    public static final String USER_TASK_RECEIVE = ROOT_URL + "/store/platform/task/user/receive";
}
