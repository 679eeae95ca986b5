/*
 * Holds server addresses as compile-time string constants. These are three absolute API bases, one
 * H5 web base, one absolute purchase page, and many relative endpoint paths with no scheme or
 * host. Nothing here joins a path to a base; that happens wherever the constants are used. Java
 * inlines static final String constants into the code that reads them, so a changed value takes
 * effect only once that code is rebuilt.
 */
package com.snail.card.util.http;

/**
 * api接口
 */

public class NetApi {

    /**
     * Absolute base that ends in a slash, so a relative path without a leading slash can be
     * appended directly with no extra separator.
     */
    public static final String API_INDEX = "http://api.example:1027/ad/";

    /**
     * Same host and port as API_INDEX, but it stops at the root, one path segment shorter.
     */
    public static final String API_INDEX_LOGIN = "http://api.example:1027/";

    /**
     * Same host and port again, with one more leading segment before the segment API_INDEX uses.
     */
    public static final String API_INDEX_UPLOAD_VIDEO = "http://api.example:1027/zuul/ad/";

    /**
     * H5首页
     */
    public static final String H5_INDEX="http://h5.example/";

    /**
     * Relative web path. Everything after '#' is a URL fragment, which the browser keeps on the
     * client, so the page shown is chosen by the web app's own router.
     */
    public static final String H5_HELP = "advert-card-h5/#/guide-pages/help";//使用帮助
    public static final String H5_PRIVACY_POLICY = "advert-card-h5/#/guide-pages/privacy-policy";//隐私声明
    public static final String H5_USER_AGREEMENT = "advert-card-h5/#/guide-pages/user-agreement";//用户协议
    /**
     * Unlike the other H5_ constants this is a complete absolute URL with its own host, so
     * prefixing it with H5_INDEX would produce a broken address.
     */
    public static final String H5_BUY = "http://shop.example/shop/mkchina.html";//立即购买

    /**
     * Another fragment route under the same web path as H5_HELP, but in the advert section instead
     * of guide-pages.
     */
    public static final String H5_DETAIL_PICTURE="advert-card-h5/#/advert/detail-picture";//创建图文详情页

    public static final String H5_TARIFF_PACKAGE_BUY="advert-card-h5/#/tariff-package/buy";//流量包购买
    //上传图片相关接口
    public static final String API_UPLOAD_VIDEO = "file/uploadFile";//图片上传

    /**
     * Endpoint names in this group carry no path prefix, unlike the adInfo/ paths below, so the
     * base they are joined to alone decides the route.
     */
    public static final String API_GET_HOME_RECOMMEND = "getOrderedAdList";//首页推荐及所有审核通过的广告
    public static final String API_GET_TOP = "getTopAdList";//首页置顶广告
    public static final String API_GET_VIDEO_LIST = "getVideoAdList";//视频列表
    public static final String API_GET_RECOMMEND = "getAdList";//首页推荐
    public static final String API_GET_COMPANY_LIST = "adInfo/getAppAds";//企业列表
    public static final String API_GET_SEARCH = "adInfo/searchPageAds";//关键字视频、企业查询
    public static final String API_GET_VIDEO_DETAIL = "adInfo/userAdDetails";//视频详情上级内容详情共用

    //登录相关接口
    public static final String API_REFRESH_TOKEN = "auth/oauth/token";//刷新密钥
    /**
     * Same path value as API_REFRESH_TOKEN. The two are separate constants, so editing one leaves
     * the other pointing at the old path.
     */
    public static final String API_PWD_LOGIN = "auth/oauth/token";//密码登录
    public static final String API_POST_EXEMPT_LOGIN = "client/locallogin";//本机免密登录
    public static final String API_CODE_LOGIN = "auth/mobile/token";//验证码登录
    /**
     * Ends in a slash, unlike most paths here, so anything appended after it forms a new path
     * segment. API_GET_AUTH_CODE_LOGIN and API_GET_AUTH_CODE follow the same pattern.
     */
    public static final String API_CODE_PIC = "admin/code/";//图形验证码
    public static final String API_GET_AUTH_CODE_LOGIN = "sendSms/sendCode/";//获取短信验证码
    public static final String API_GET_IS_SNAIL = "sendSms/checkPhone";//判断号码类型
    public static final String API_FORGET_PWD = "admin/user/forgetPassword";//忘记密码
    public static final String API_EDIT_PWD = "admin/user/editInfo";//修改密码

    //首页接口----------------------------------------------否定列表
    public static final String API_POST_UNINTERESTED = "user-mark/uninterested";//否定选中主题
    /**
     * Shares the user-mark/ prefix with API_POST_UNINTERESTED and the collection endpoints below.
     */
    public static final String API_DELETE_UNINTERESTED = "user-mark/cancel-uninterested";//取消否定主题

    //兴趣标签
    public static final String API_GET_INTEREST = "user-tag";//获取用户对应兴趣标签
    public static final String API_GET_DRAFTS = "adInfo/getDraftInfo";//获取广告草稿
    public static final String API_PUT_DRAFTS_PUBLISH = "adInfo/submitAd";//草稿发布
    public static final String API_PUT_SAVE_DRAFTS = "adInfo/draft";//继续编辑
    public static final String API_DELETE_DRAFTS = "adInfo/deleteAd";//删除草稿


    //广告相关------------------------------------
    public static final String API_GET_OWN_LIST = "adInfo/getOwnAdLists";//自有广告列表
    /**
     * watch/start and watch/end sit under the same watch/ prefix as API_GET_HISTORY.
     */
    public static final String API_PUT_WATCH_START = "watch/start";//请求开始观看
    public static final String API_PUT_WATCH_END = "watch/end";//请求结束观看
    public static final String API_PUT_SOLD_OUT = "adInfo/downAd";//下架广告(上线)
    public static final String API_PUT_PUBLISH = "adInfo/publishAd";//发布广告


    public static final String API_GET_NOTE_VOICE = "ctrl/getUserCtrl";//查询留声控制信息
    public static final String API_PUT_NOTE_VOICE = "ctrl/update";//更新留声控制


    //个人中心------------------------------------
    public static final String API_GET_USER_INFO = "user/detail";//我的账户

    //余额
    public static final String API_GET_RESIDUE=   "user/balance";//余额

    /**
     * A different path from API_GET_RESIDUE even though both comments mention balance; the two
     * constants reach separate endpoints.
     */
    public static final String API_GET_RESIDUE_TOTAL=   "balance/getUserSumBalance";//我的余额
    public static final String API_GET_RECHARGE_BALANCE = "moneyManager/queryRechargeBalanceInfo";//获取余额 充值接口
    public static final String API_GET_HISTORY = "watch/history";//我的观看历史
    public static final String API_ADD_COLLECTION = "user-mark/collection";//我的收藏，添加收藏
    public static final String API_DELETE_COLLECTION = "user-mark/cancel-collection";//取消收藏
    public static final String API_GET_MY_COLLECTION = "user-mark/collection-info";//查询我的收藏
    public static final String API_JUDGE_COLLECTION = "user-mark/collection-judge";//判断是否收藏
    public static final String API_PUT_UPDATE_USER = "prdInfo/updateUserPrd";//修改用户所选的产品
    public static final String API_GET_EARN_DETAIL = "userDetail";//点击收益后，收益信息



    //其他相关---------------------------------------------

    public static final String GET_APP_UPDATE = "admin/app/getVersionInfo";//apk更新

    //企业信息
    public static final String API_GET_COMPANY = "company/getInfoById";//获取企业信息
    /**
     * Uses a different prefix from API_GET_COMPANY although both concern company data, so the two
     * paths are not interchangeable.
     */
    public static final String API_PUT_LOCATION = "commpanyManager/updateBaseProp";//修改地址
    public static final String API_GET_RESOURCES_PACKAGE_ALL = "resourcesPackage/getAll";//获取资源包信息

    //个人中心->自定义
    public static final String API_GET_CUSTOMIZATION = "group/getAdGroupAll";//查看自定义组合
    public static final String API_GET_CUSTOM_CONTENT = "group/getAdGroupInfo";//查看自定义的详情
    public static final String API_GET_CUSTOM_PROGRESS = "group/getAdGroupWatch";//查看自定义的进度


    //个人中心->创作
    public static final String API_GET_RECENT_WORK = "adInfo/recentAd";//查询最近上架或最新审核通过的三条广告
    public static final String API_GET_CREATE_LIST = "adInfo/getOwnAds";//我的发布-历史记录
    public static final String API_GET_PROPORTION = "adInfo/countAdNumByType";//获取自有数据模块
    /**
     * Like API_GET_WATCH_NUMBER, API_GET_STATISTICS_DATA and API_GET_AD_DETAILS, this path has no
     * prefix, unlike the adInfo/ paths in the same group.
     */
    public static final String API_GET_CLASS_DETAIL = "getAdListByMenuId";//通过关联标签查询广告列表预览
    public static final String API_GET_WATCH_NUMBER = "watchNumber";//获取观看总次数
    public static final String API_GET_STATISTICS_DATA = "statisticsData";//获取赠与-今日次数
    public static final String API_GET_AD_DETAILS = "adDetails";//获取广告详情


    //个人中心->created
    public static final String API_GET_PRESENT_NUMBER = "adPresentData";//获取开播两日赠送数据

    //个人中心 - 耗流
    public static final String API_GET_AD_WATCH_PER = "adWatchPer";//独播产生的花费

    /**
     * Ends in a slash like API_CODE_PIC, but under admin/smsCode/ instead of admin/code/.
     */
    public static final String API_GET_AUTH_CODE = "admin/smsCode/";//获取授权码(忘记密码、修改密码)
    public static final String API_GET_CLASS = "codeList";//根据代码类别查询代码列表
    public static final String API_GET_AD_LIST = "adInfo/getAdIdAndTitle";//查询广告主的广告列表



    /**
     * Shares the adInfo/ prefix, but it differs from API_GET_AD_DETAILS, which has no prefix, so
     * the two detail constants reach different routes.
     */
    public static final String API_GET_AD_DETAIL = "adInfo/ads";//查询广告的详细信息


}
