/*
 * Builds the app's HTTP calls to its account and ad backend and hands each one to the request
 * manager from RequestFactory, so a screen only passes arguments and a typed AbsRequestCallback.
 * Each request method picks a base address (JAVA_BASIS, or JAVA_AD beneath it). It then puts its
 * arguments into a query string through joint, appends an id to the path, or fills a JSONObject
 * body, and makes one get, post, put, delete or uploadFile call. Every method is void, so results
 * reach the caller only through the callback, and the class keeps no state beyond its constants.
 * Methods up to getVideoDetail tag their request with the caller's requestCode; later ones use a
 * fixed tag string, and cancelByTag cancels by such a tag.
 */
package com.snail.card.util.http;

import com.blankj.utilcode.util.StringUtils;
import com.snail.card.base.entity.AdDetailInfo;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.base.entity.UpdateInfo;
import com.snail.card.createcenter.entity.AdDetailsInfo;
import com.snail.card.createcenter.entity.AdListInfo;
import com.snail.card.createcenter.entity.AdWatchPerInfo;
import com.snail.card.createcenter.entity.CreateListInfo;
import com.snail.card.createcenter.entity.DraftsInfo;
import com.snail.card.createcenter.entity.PresentNumberInfo;
import com.snail.card.createcenter.entity.ProportionInfo;
import com.snail.card.createcenter.entity.StatisticsDataInfo;
import com.snail.card.createcenter.entity.WatchNumberInfo;
import com.snail.card.custompackage.entity.CustomContentInfo;
import com.snail.card.custompackage.entity.CustomInfo;
import com.snail.card.custompackage.entity.CustomProgressInfo;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.mine.entity.CollectInfo;
import com.snail.card.mine.entity.CompanyAdListInfo;
import com.snail.card.mine.entity.CompanyInfo;
import com.snail.card.mine.entity.EarnDetailInfo;
import com.snail.card.mine.entity.HistoryInfo;
import com.snail.card.mine.entity.HomepageWordInfo;
import com.snail.card.mine.entity.LoginInfo;
import com.snail.card.mine.entity.MyOrderInfo;
import com.snail.card.mine.entity.NoteVoiceSetInfo;
import com.snail.card.mine.entity.ResidueInfo;
import com.snail.card.mine.entity.ResourcesPackageInfo;
import com.snail.card.mine.entity.UserInfo;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.publishvideo.entity.ResidueTotalInfo;
import com.snail.card.publishvideo.entity.UploadVideoInfo;
import com.snail.card.search.entity.SearchInfo;
import com.snail.card.setting.entity.AttentionChannelInfo;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.util.EncryptUtil;
import com.snail.card.video.entry.VideoDetailInfo;
import com.snail.card.video.entry.VideoListInfo;
import com.snail.card.entity.VideoStartInfo;
import com.snail.card.entity.VideoStopInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    // The system property card.api (read once, here) points the app at another server, e.g. one
    // on this machine.
    private static final String JAVA_BASIS = System.getProperty("card.api", "http://api.adcard.example:1027/");   //基础地址
    /**
     * Static fields are set in textual order, so this is built after JAVA_BASIS and picks up a
     * card.api override as well. Ad-service paths below are appended to it with no leading slash,
     * which relies on the base ending in '/', as the default does.
     */
    private static final String JAVA_AD = JAVA_BASIS + "ad/";                      //广告服务地址
    /**
     * First part of the string that exemptLogin hashes into its sign. Changing it changes every
     * sign that method sends.
     */
    private static final String PASSWORD_LOGIN = "passwordserver";                  //密码登陆
    /**
     * Last part of the string that exemptLogin hashes, placed after the phone number. Both its
     * value and its position shape the resulting sign.
     */
    private static final String LOGIN_KEY = "YOUR_LOGIN_SIGN_KEY";                  //登陆秘钥

    /**
     * 取消网络请求
     * @param requestCode
     */
    public static void cancelByTag(String requestCode) {
        // Goes through the same manager that the request methods use. To reach a request, pass the
        // same string it was issued with: the caller's requestCode, or the fixed tag of the later
        // methods.
        RequestFactory.getManager().cancelByTag(requestCode);
    }

    /**
     * url拼接参数
     * @param judge
     * @param url
     * @param params
     * @return
     */
    public static String joint(String judge, String url,
                                Map<String, String> params){
        // Produces judge + url + '?' + key=value pairs joined by '&'. For example, JAVA_AD,
        // "userDetail" and {page=1, limit=10} give JAVA_AD + "userDetail?page=1&limit=10", or with
        // the pairs swapped, because HashMap iteration order is unspecified. Keys and values are
        // appended verbatim with no URL encoding, so callers escape reserved characters
        // themselves, as pwdLogin does with %2B and getSearch does with URLEncoder.
        StringBuilder builder = new StringBuilder();

        builder.append(judge);
        builder.append(url);
        builder.append("?");
        // The separator is empty before the first pair and '&' after it, so no leading '&'
        // appears. With an empty map the loop never runs and the URL simply ends in '?'.
        String p = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(p);
            builder.append(entry.getKey());
            builder.append("=");
            // StringBuilder appends a null value as the text "null". An empty value yields "key="
            // with nothing after it, which is what getCompanyList and getProportion send on
            // purpose.
            builder.append(entry.getValue());
            p = "&";
        }

        return builder.toString();
    }


    /******************************************************
     ***                   登录模块
     *****************************************************/

    /**
     * 刷新token
     * @param requestCode 请求取消码
     * @param token 刷新的token
     * @param callback 结果回调
     */
    public static void refreshToken(String requestCode, String token,
                                    AbsRequestCallback<LoginInfo> callback) {
        // Token refresh hits the same auth/oauth/token path as pwdLogin; only grant_type and the
        // refresh_token pair differ. Everything travels in the query string, with no body.
        Map<String, String> params = new HashMap<>();

        //刷新token
        String key = "auth/oauth/token";
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", token);

        String url = joint(JAVA_BASIS, key, params);

        // Unlike every other post in this class, this call uses the overload that takes a leading
        // int argument; codeLogin and pwdLogin use the three-argument form.
        RequestFactory.getManager().post(1, requestCode, url, callback);
    }

    /**
     * request update
     * @param requestCode 请求取消码
     * @param version 版本码
     * @param callback 结果回调
     */
    public static void getUpdate(String requestCode, String version,
                                 AbsRequestCallback<UpdateInfo> callback) {
        Map<String, String> params = new HashMap<>();

        String key = "admin/app/getVersionInfo";
        params.put("version", version);
        // The system value is the same on every call, so only the caller's version string varies
        // between update checks.
        params.put("system", "AD_ANDROID");
        String url = joint(JAVA_BASIS, key, params);

        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 请求验证码(忘记密码)
     * @param requestCode 请求取消码
     * @param phone 手机号
     * @param callback 结果回调
     */
    public static void getAuthCode(String requestCode, String phone,
                                   AbsRequestCallback<CommonInfo> callback) {
        try {
            // The phone number travels twice: once appended raw to the path, and once as "phone"
            // in the JSONObject handed to the manager's get overload that takes an object.
            String url = JAVA_BASIS + "admin/smsCode/" +  phone;
            JSONObject params = new JSONObject();
            params.put("phone", phone);

            RequestFactory.getManager().get(requestCode, url, params, callback);

        } catch (JSONException e) {
            // Like every catch block in this class, this only prints the error. No request is
            // issued and the callback is never invoked, so a caller waiting on it gets no result
            // at all.
            e.printStackTrace();
        }

    }

    /**
     * 请求验证码(登陆)
     * @param requestCode 请求取消码
     * @param phone 手机号
     * @param callback 结果回调
     */
    public static void getAuthCodeLogin(String requestCode, String phone,
                                        AbsRequestCallback<CommonInfo> callback) {
        try {
            // Login codes go to the sendSms path under the ad service and use the key "mobile".
            // The forgot-password code above uses the admin path and the key "phone".
            String url = JAVA_BASIS + "ad/sendSms/sendCode/" +  phone;
            JSONObject params = new JSONObject();
            params.put("mobile", phone);

            RequestFactory.getManager().get(requestCode, url, params, callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * code login
     * @param requestCode 请求取消码
     * @param phone 用户名
     * @param code 验证码
     * @param callback 结果回调
     */
    public static void codeLogin(String requestCode, String phone, String code,
                                 AbsRequestCallback<LoginInfo> callback) {
        Map<String, String> params = new HashMap<>();

        //验证码登陆
        String key = "auth/mobile/token";
        // grant_type is "password" even for code login. What sets this flow apart is the
        // auth/mobile/token path and the mobile and code pairs.
        params.put("grant_type", "password");
        params.put("scope","server");
        params.put("mobile", phone);
        params.put("code", code);
        String url = joint(JAVA_BASIS, key, params);

        RequestFactory.getManager().post(requestCode, url, callback);
    }

    /**
     * password login
     * @param requestCode 请求取消码
     * @param userName 用户名
     * @param pwd 密码
     * @param uuid uuid
     * @param code 验证码
     * @param callback 结果回调
     */
    public static void pwdLogin(String requestCode, String userName,
                                String pwd, String uuid, String code,
                                AbsRequestCallback<LoginInfo> callback) {
        // Encryption has to come before the '+' replacement below. Swapping the two steps would
        // escape the plain password and leave any '+' in the encrypted text raw in the URL.
        pwd = EncryptUtil.encryptBCB(pwd);
        //'+'在url中需转义
        pwd = pwd.replace("+", "%2B");
        Map<String, String> params = new HashMap<>();

        //login
        String key = "auth/oauth/token";
        params.put("grant_type", "password");
        params.put("scope","server");
        params.put("username", userName);
        params.put("password", pwd);
        // The caller's uuid goes out as randomStr, and code is passed through unchanged. Both sit
        // in the same query string as the escaped password.
        params.put("randomStr", uuid);
        params.put("code", code);
        String url = joint(JAVA_BASIS, key, params);

        RequestFactory.getManager().post(requestCode, url, callback);
    }

    /**
     * exempt login
     * @param requestCode 请求取消码
     * @param phone 用户名
     * @param callback 结果回调
     */
    public static void exemptLogin(String requestCode, String phone,
                                   AbsRequestCallback<LoginInfo> callback) {
        // The sign is the MD5 of PASSWORD_LOGIN, then the phone, then LOGIN_KEY, joined as one
        // string; phone "123" hashes PASSWORD_LOGIN + "123" + LOGIN_KEY. The phone also goes out
        // in clear as "mobile".
        String key = PASSWORD_LOGIN + phone + LOGIN_KEY;
        String sign = EncryptUtil.MD5EncryptStr(key);
        Map<String, String> params = new HashMap<>();

        //exempt login
        String exemptKey = "client/locallogin";
        params.put("grant_type", "password");
        params.put("scope","server");
        params.put("mobile", phone);
        params.put("sign", sign);
        // This is the only login built on JAVA_AD instead of JAVA_BASIS, so its path resolves
        // under the ad service's prefix.
        String url = joint(JAVA_AD, exemptKey, params);

        RequestFactory.getManager().post(requestCode, url, callback);
    }

    /**
     * Forget pwd
     * @param requestCode 请求取消码
     * @param phone 手机号
     * @param code 验证码
     * @param newPwd 新密码
     * @param callback 结果回调

     */
    public static void forgetPwd(String requestCode, String phone, String code,
                                 String newPwd, AbsRequestCallback<CommonInfo> callback) {
        // Follows the same encrypt-then-escape order as pwdLogin, because the new password also
        // travels in the query string. The request is a PUT with no body.
        newPwd = EncryptUtil.encryptBCB(newPwd);
        //'+'在url中需转义
        newPwd = newPwd.replace("+", "%2B");
        Map<String, String> params = new HashMap<>();

        String key = "admin/user/forgetPassword";
        params.put("mobile", phone);
        params.put("code", code);
        params.put("password", newPwd);
        String url = joint(JAVA_BASIS, key, params);

        RequestFactory.getManager().put(requestCode, url, callback);
    }


    /******************************************************
     ***                   账号设置
     *****************************************************/

    /**
     * modify pwd
     * @param requestCode 请求取消码
     * @param userName 用户名
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param callback 结果回调
     */
    public static void editPwd(String requestCode, String userName,
                               String oldPwd, String newPwd,
                               AbsRequestCallback<CommonInfo> callback) {
        //变量
        oldPwd = EncryptUtil.encryptBCB(oldPwd);
        newPwd = EncryptUtil.encryptBCB(newPwd);

        // Unlike pwdLogin and forgetPwd, neither encrypted password is '+'-escaped here, because
        // both go into a JSON body instead of through joint.
        try {
            String url = JAVA_BASIS + "admin/user/editInfo";

            JSONObject arrays = new JSONObject();

            arrays.put("userName", userName);
            arrays.put("password", oldPwd);
            // The key for the new password ends in 1. Body keys are sent exactly as written, so
            // renaming one changes what reaches the endpoint.
            arrays.put("newpassword1", newPwd);

            RequestFactory.getManager().put(requestCode, url, arrays, callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * obtain notification video
     * @param requestCode 请求取消码
     * @param callback 结果回调
     */
    public static void getNoteVoice(String requestCode,
                                    AbsRequestCallback<NoteVoiceSetInfo> callback) {

        // No user id is sent, so the bare path alone identifies the request. putNoteVoice, by
        // contrast, names the user in its body.
        String url = JAVA_AD + "ctrl/getUserCtrl";
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * setting note voice
     * @param requestCode 请求取消码
     * @param userId 用户id
     * @param sms 短信状态
     * @param voice 语音状态
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param callback 结果回调
     */
    public static void putNoteVoice(String requestCode, String userId,
                                    String sms, String voice,
                                    String beginTime, String endTime,
                                    AbsRequestCallback<CommonInfo> callback) {
        try {
            // All five values go out together in one PUT body. There is no way to send only some
            // of them, so a caller changing one setting still supplies the others.
            String url = JAVA_AD + "ctrl/update";
            JSONObject params = new JSONObject();
            params.put("userId", userId);
            params.put("sms", sms);
            params.put("voice", voice);
            params.put("beginTime", beginTime);
            params.put("endTime", endTime);

            RequestFactory.getManager().put(requestCode, url, params, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * acquire user info
     * @param requestCode 请求取消码
     * @param callback 结果回调
     */
    public static void getUserInfo(String requestCode,
                                   AbsRequestCallback<UserInfo> callback) {
        // A bare-path GET, like getResidue and getNoteVoice: the URL carries no user id and no
        // query.
        String url = JAVA_AD + "user/detail";
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * obtain earn detail
     * @param requestCode 请求取消码
     * @param profitType balance
     * @param currentPage current page number
     * @param pageSize Number of pages per page
     * @param queryDate query date
     * @param callback 结果回调
     */
    public static void getEarnDetail(String requestCode, String profitType,
                                     int currentPage, int pageSize,
                                     String queryDate,
                                     AbsRequestCallback<EarnDetailInfo> callback){
        //参数
        Map<String, String> params = new HashMap<>();
        // The ints become text through string concatenation, so currentPage 2 and pageSize 20
        // become page=2 and limit=20. queryDate is appended unencoded, so it must not contain '&',
        // '=' or spaces.
        params.put("profitType", profitType);
        params.put("page", "" + currentPage);
        params.put("limit", "" + pageSize);
        params.put("queryDate", queryDate);
        String url = joint(JAVA_AD, "userDetail", params);

        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 获取余额
     * @param requestCode 请求取消码
     * @param callback 结果回调
     */
    public static void getResidue(String requestCode,
                                  AbsRequestCallback<ResidueInfo> callback){
        // A bare-path GET for the balance; it takes no arguments beyond the tag and callback.
        String url = JAVA_AD + "user/balance";
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 我的收藏
     * @param requestCode
     * @param page
     * @param limit
     * @param callback
     */
    public static void getMyCollection(String requestCode, int page,
                                       int limit,
                                       AbsRequestCallback<CollectInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // page and limit arrive as ints and are converted with String.valueOf. history, by
        // contrast, takes them as strings already.
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        final String key = "user-mark/collection-info";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 是否收藏
     * @param requestCode
     * @param adId
     * @param callback
     */
    public static void judgeCollection(String requestCode, int adId,
                                       AbsRequestCallback<CommonInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // Uses the same adId query shape as addCollection and unInterest; only the path and the
        // GET verb differ.
        params.put("adId", String.valueOf(adId));
        final String key = "user-mark/collection-judge";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 收藏
     * @param requestCode
     * @param adId
     * @param callback
     */
    public static void addCollection(String requestCode, int adId,
                                     AbsRequestCallback<CommonInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("adId", String.valueOf(adId));
        final String key = "user-mark/collection";
        String url = joint(JAVA_AD, key, params);
        // Adding a favourite is a POST whose only data is the adId in the query, with no body.
        RequestFactory.getManager().post(requestCode, url, callback);
    }

    /**
     * 取消收藏
     * @param requestCode
     * @param arr
     * @param callback
     */
    public static void deleteCollection(String requestCode, JSONArray arr,
                                        AbsRequestCallback<CommonInfo> callback) {
        try {
            String url = JAVA_AD + "user-mark/cancel-collection";
            JSONObject object = new JSONObject();
            // Removal is batched: the whole array goes into one body under "adIds", so several ids
            // take one request. An empty array still sends a request.
            object.put("adIds", arr);
            RequestFactory.getManager().post(requestCode, url, object, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**************************************************************
     ***                         首页
     *************************************************************/

    /**
     * 修改位置
     * @param requestCode
     * @param provincial 省
     * @param region 市
     * @param callback
     */
    public static void upLocation(String requestCode, String provincial,
                                  String region,
                                  AbsRequestCallback<CommonInfo> callback) {
        // Both location values go only into the query of a PUT with no body, appended as given by
        // joint.
        Map<String, String> params = new HashMap<>();
        params.put("provincial", provincial);
        params.put("region", region);
        String key = "commpanyManager/updateBaseProp";
        String url = joint(JAVA_AD, key, params);

        RequestFactory.getManager().put(requestCode, url, callback);
    }


    /**
     * 获取置顶广告
     * @param requestCode
     * @param callback
     */
    public static <T> void getTopAd(String requestCode,
                                AbsRequestCallback<T> callback) {
        // The generic T lets each caller choose its own callback type, so this method fixes
        // nothing about the response shape.
        String url = JAVA_AD + "getTopAdList";
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 获取推荐广告
     * @param requestCode
     * @param callback
     */
    public static <T> void getRecommendAd(String requestCode,
                                      AbsRequestCallback<T> callback) {
        // The same bare-path GET as getTopAd, again leaving the result type to the caller.
        String url = JAVA_AD + "getAdList";
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 获取首页推荐
     */
    public static void getHomeRecommend(String requestCode, String flag,
                                        AbsRequestCallback<HomeInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // flag is forwarded unchanged. The callback type is fixed to HomeInfo, unlike the generic
        // list methods around it.
        params.put("flag", flag);
        String key = "getOrderedAdList";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 通过选项卡获取数据
     * @param requestCode
     * @param menuId
     * @param flag
     * @param callback
     */
    public static <T> void getAdListByMenuId(String requestCode, String menuId,
                                         String flag,
                                         AbsRequestCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends the tab's menuId together with the same flag pair that getHomeRecommend sends.
        params.put("menuId", menuId);
        params.put("flag", flag);
        String key = "getAdListByMenuId";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**********************************************************************
     ***                          专题
     **********************************************************************/
    /**
     * 分类列表
     * @param requestCode
     * @param callback
     */
    public static void getClassify(String requestCode,
                                   AbsRequestCallback<ClassInfo> callback) {
        String key = "codeList";
        // The path is a plain concatenation with no query string, so joint is not needed.
        String url = JAVA_AD + key;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**********************************************************************
     ***                          频道
     **********************************************************************/
    /**
     * 关注频道
     * @param requestCode
     * @param callback
     */
    public static void getAttentionChannel(String requestCode,
                                           AbsRequestCallback<AttentionChannelInfo> callback) {
        String key = "user-tag";
        // GET and the POST in putMyInterest share the user-tag path; only the verb tells reading
        // apart from writing.
        String url = JAVA_AD + key;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 我的兴趣
     * @param requestCode
     * @param tagIds
     * @param callback
     */
    public static void putMyInterest(String requestCode, JSONArray tagIds,
                                     AbsRequestCallback<CommonInfo> callback) {
        try {
            String url = JAVA_AD + "user-tag";
            JSONObject object = new JSONObject();
            // The caller's JSONArray goes into the body under "tagIds" as it stands.
            object.put("tagIds", tagIds);
            RequestFactory.getManager().post(requestCode, url, object, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**************************************************************************
     ***                              搜索
     **************************************************************************/
    /**
     *
     * @param requestCode
     * @param adTitle
     * @param page
     * @param limit
     * @param callback
     */
    public static void getSearch(String requestCode, String adTitle, int page,
                                 int limit,
                                 AbsRequestCallback<SearchInfo> callback) {
        try {
            Map<String, String> params = new HashMap<>();
            // Only the title is URL-encoded, as UTF-8, before joint, so spaces and '&' in a search
            // term cannot split the query; "a b" becomes "a+b". The catch is needed because
            // URLEncoder.encode declares UnsupportedEncodingException.
            params.put("adTitle", URLEncoder.encode(adTitle, "utf-8"));
            params.put("page", String.valueOf(page));
            params.put("limit", String.valueOf(limit));
            String key = "adInfo/searchPageAds";
            String url = joint(JAVA_AD, key, params);
            RequestFactory.getManager().get(requestCode, url, callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**************************************************************************
     ***                             广告组
     **************************************************************************/

    /**
     * 广告组列表
     * @param requestCode
     * @param callback
     */
    public static void getCustomization(String requestCode,
                                        AbsRequestCallback<CustomInfo> callback) {
        String key = "group/getAdGroupAll";
        String url = JAVA_AD + key;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 广告组内容加载
     * @param requestCode
     * @param groupId
     * @param callback
     */
    public static void getCustomContent(String requestCode, int groupId,
                                        AbsRequestCallback<CustomContentInfo> callback) {
        // groupId sits in the path rather than the query, so joint is not used. getCustomProgress
        // builds its URL the same way on its own path.
        String key = "group/getAdGroupInfo/" + groupId;
        String url = JAVA_AD + key;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 广告组进度查询
     * @param requestCode
     * @param groupId
     * @param callback
     */
    public static void getCustomProgress(String requestCode, int groupId,
                                         AbsRequestCallback<CustomProgressInfo> callback) {
        String key = "group/getAdGroupWatch/" + groupId;
        String url = JAVA_AD + key;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /********************************************************************************
     ***                             不感兴趣
     ********************************************************************************/

    /**
     * 不感兴趣
     * @param requestCode
     * @param adId
     * @param callback
     */
    public static void unInterest(String requestCode, int adId,
                                  AbsRequestCallback<CommonInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // Marking and unmarking send the same adId query to paired paths. Marking is a POST;
        // cancelling in deleteUnInterest is a DELETE.
        params.put("adId", String.valueOf(adId));
        String key = "user-mark/uninterested";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().post(requestCode, url, callback);
    }

    /**
     * 不感兴趣取消
     * @param requestCode
     * @param adId
     * @param callback
     */
    public static void deleteUnInterest(String requestCode, int adId,
                                        AbsRequestCallback<CommonInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("adId", String.valueOf(adId));
        String key = "user-mark/cancel-uninterested";
        String url = joint(JAVA_AD, key, params);
        // A DELETE without a body, unlike deleteDrafts, which attaches one.
        RequestFactory.getManager().delete(requestCode, url, callback);
    }

    /*******************************************************************************
     ***                                  视频广告
     *******************************************************************************/

    /**
     * 视频开始播放
     * @param requestCode
     * @param adId 广告id
     * @param callback
     */
    public static void startPlay(String requestCode, int adId, String groupId,
                                 AbsRequestCallback<VideoStartInfo> callback) {
        try {
            //加密
            String str;
            // keySecret is the MD5 of the ad id, the group id when one is given, and a fixed salt,
            // joined as text. adId 42 with groupId "7" hashes "427" followed by the salt; with
            // groupId null or "" it hashes "42" and the salt. No separator sits between the parts.
            if(StringUtils.isEmpty(groupId))
                str = EncryptUtil.MD5EncryptStr(adId + "YOUR_WATCH_SALT");
            else
                str = EncryptUtil.MD5EncryptStr(adId + groupId + "YOUR_WATCH_SALT");
            JSONObject params = new JSONObject();
            params.put("keySecret", str);
            // adGroupId is added under the same emptiness test as the hash, so the body names a
            // group exactly when the hash includes one.
            if(!StringUtils.isEmpty(groupId))
                params.put("adGroupId", groupId);
            // The ad id also appears in the path. The PUT body carries only the hash and the
            // optional group.
            String url = JAVA_AD + "watch/start/" + adId;
            RequestFactory.getManager().put(requestCode, url, params, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频停止播放
     * @param requestCode
     * @param adId 广告id
     * @param callback
     */
    public static void stopPlay(String requestCode, int adId, String groupId,
                                AbsRequestCallback<VideoStopInfo> callback) {
        try {
            //加密
            String str;
            // Builds keySecret exactly as startPlay does; only the "watch/end/" path segment
            // differs. Any change to the hashing must therefore be made in both methods.
            if(StringUtils.isEmpty(groupId))
                str = EncryptUtil.MD5EncryptStr(adId + "YOUR_WATCH_SALT");
            else
                str = EncryptUtil.MD5EncryptStr(adId + groupId + "YOUR_WATCH_SALT");
            JSONObject params = new JSONObject();
            params.put("keySecret", str);
            if(!StringUtils.isEmpty(groupId))
                params.put("adGroupId", groupId);
            String url = JAVA_AD + "watch/end/" + adId;
            RequestFactory.getManager().put(requestCode, url, params, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史观看
     * @param requestCode
     * @param page
     * @param limit
     * @param callback
     */
    public static void history(String requestCode, String page, String limit,
                               AbsRequestCallback<HistoryInfo> callback) {
        // page and limit are taken as strings and passed straight through, with no int conversion.
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        String key = "watch/history";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /*******************************************************************************
     ***                                  广告详情
     *******************************************************************************/

    /**
     * 根据广告id查询广告详情
     * @param requestCode
     * @param adId 广告id
     * @param callback
     */
    public static void getAdDetail(String requestCode, int adId,
                                   AbsRequestCallback<AdDetailInfo> callback) {
        // The ad id goes into the path. This detail path differs from getVideoDetail's
        // adInfo/userAdDetails/, although both take an ad id.
        String url = JAVA_AD + "adInfo/ads/" + adId;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /********************************************************************************
     ***                                设置
     ********************************************************************************/
    /**
     * 用户信息刷新
     */
    public static void updateUser(String requestCode,
                                  AbsRequestCallback<CommonInfo> callback) {
        String url = JAVA_AD + "prdInfo/updateUserPrd";
        // A PUT with neither query nor body, so the path alone identifies it.
        RequestFactory.getManager().put(requestCode, url, callback);
    }

    /**
     * 校验手机号
     */
    public static void isSnail(String requestCode, String phone,
                               AbsRequestCallback<CommonInfo> callback) {
        // The phone number is appended raw to the path under the ad service's sendSms prefix, in
        // the same way as getAuthCodeLogin.
        String url = JAVA_AD + "sendSms/checkPhone/" +  phone;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /*******************************************************************************
     ***                                  我的
     *******************************************************************************/

    /**
     * 获取公司信息
     * @param requestCode
     * @param companyId 公司id
     * @param callback
     */
    public static void getCompany(String requestCode, String companyId,
                                  AbsRequestCallback<CompanyInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // companyId is the only query pair; getCompanyList adds paging and type to the same id.
        params.put("companyId", companyId);
        String key = "company/getInfoById";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 公司广告列表
     * @param requestCode
     * @param companyId 公司id
     * @param callback
     */
    public static void getCompanyList(String requestCode, String companyId,
                                      String adType, int page, int limit,
                                      AbsRequestCallback<CompanyAdListInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("adType", adType);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        // These three keys are always sent empty rather than left out, so the URL carries
        // "menuId=", "orderByField=" and "isAsc=" among the other pairs, in HashMap order.
        params.put("menuId", "");
        params.put("orderByField", "");
        params.put("isAsc", "");
        String key = "adInfo/getAppAds";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /**
     * 自制片列表
     * @param requestCode
     * @param companyId 公司id
     * @param callback
     */
    public static void getOwnAdLists(String requestCode, String companyId,
                                     int page, int limit,
                                     AbsRequestCallback<HomepageWordInfo> callback) {
        Map<String, String> params = new HashMap<>();
        // The same companyId-plus-paging query as getCompanyList, but without adType or the empty
        // keys.
        params.put("companyId", companyId);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        final String key = "adInfo/getOwnAdLists";
        String url = joint(JAVA_AD, key, params);
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /********************************************************************************
     ***                              视频列表
     ********************************************************************************/

    /**
     * 视频列表
     * @param requestCode
     * @param callback
     */
    public static void getVideoList(String requestCode,
                                    AbsRequestCallback<VideoListInfo> callback) {
        // A bare-path GET; the callback type is fixed to VideoListInfo.
        String url = JAVA_AD + "getVideoAdList";
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /********************************************************************************
     ***                              视频
     ********************************************************************************/

    /**
     * 视频详情
     * @param requestCode
     * @param adId 广告id
     * @param callback
     */
    public static void getVideoDetail(String requestCode, int adId,
                                      AbsRequestCallback<VideoDetailInfo> callback) {
        // The ad id goes into the path under adInfo/userAdDetails/.
        String url = JAVA_AD + "adInfo/userAdDetails/" + adId;
        RequestFactory.getManager().get(requestCode, url, callback);
    }

    /********************************************************************************
     ***                              发布
     ********************************************************************************/

    /**
     * 文件上传
     * @param requestCode
     * @param file 文件
     * @param objectType 类型
     * @param callback
     */
    public static void uploadVideo(String requestCode, File file,
                                   String objectType,
                                   FileRequestBody.LoadingListener listener,
                                   AbsRequestCallback<UploadVideoInfo> callback) {

        try {
            // The upload path hangs off JAVA_BASIS with its own prefix rather than off JAVA_AD.
            // The file and type go into params and are also passed as separate arguments to
            // uploadFile, together with the progress listener.
            String url =  JAVA_BASIS + "zuul/ad/file/uploadFile";
            JSONObject params = new JSONObject();
            // JSONObject.put stores the File object itself under this key, not the file's
            // contents.
            params.put("multipartFile", file);
            params.put("Type", objectType);
            RequestFactory.getManager().uploadFile(requestCode, url, params,  file, objectType, listener, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布
     * @param info
     * @param callback
     */
    public static void publish(PublishInfo info,
                               AbsRequestCallback<CommonInfo> callback) {
        try{
            JSONObject params = new JSONObject();
            // adId is included only when info.type is 1; any other type sends the body without an
            // id. saveDraft repeats this exact field list, so a field added here must also be
            // added there.
            if(info.type == 1)
                params.put("adId", info.adId);
            params.put("companyId", info.companyId);
            params.put("adType", info.adType);
            params.put("adText", info.adText);
            params.put("adSize", info.adSize);
            params.put("sketch", info.sketch);
            params.put("adTitle", info.adTitle);
            params.put("menuId", info.menuId);
            params.put("adTag", info.adTag);
            params.put("adUrl", info.adUrl);
            params.put("topFlag", info.topFlag);
            params.put("publishNum", info.publishNum);
            params.put("effTime", info.effTime);
            params.put("expTime", info.expTime);
            params.put("gender", info.gender);
            params.put("ageBegin", info.ageBegin);
            params.put("ageEnd", info.ageEnd);
            params.put("area", info.area);
            params.put("presentValue", info.presentValue);
            params.put("quota", info.quota);
            params.put("groupFlag", info.groupFlag);
            params.put("putBalance", info.putBalance);
            String url = JAVA_AD + "adInfo/publishAd";
            // The tag is the fixed string "publish" instead of a caller code, so
            // cancelByTag("publish") is how this request is cancelled.
            RequestFactory.getManager().put("publish", url, params, callback);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存为草稿
     * @param info
     * @param callback
     */
    public static void saveDraft(PublishInfo info,
                                 AbsRequestCallback<CommonInfo> callback) {
        try{
            JSONObject params = new JSONObject();
            if(info.type == 1)
                params.put("adId", info.adId);
            params.put("companyId", info.companyId);
            params.put("adType", info.adType);
            params.put("adText", info.adText);
            params.put("adSize", info.adSize);
            params.put("sketch", info.sketch);
            params.put("adTitle", info.adTitle);
            params.put("menuId", info.menuId);
            params.put("adTag", info.adTag);
            params.put("adUrl", info.adUrl);
            params.put("topFlag", info.topFlag);
            params.put("publishNum", info.publishNum);
            params.put("effTime", info.effTime);
            params.put("expTime", info.expTime);
            params.put("gender", info.gender);
            params.put("ageBegin", info.ageBegin);
            params.put("ageEnd", info.ageEnd);
            params.put("area", info.area);
            params.put("presentValue", info.presentValue);
            params.put("quota", info.quota);
            params.put("groupFlag", info.groupFlag);
            params.put("putBalance", info.putBalance);
            String url = JAVA_AD + "adInfo/draft";
            // Sends the same body as publish, to the draft path, under the fixed tag "saveDraft".
            RequestFactory.getManager().put("saveDraft", url, params, callback);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 草稿发布
     * @param adId
     * @param callback
     */
    public static void draftsPublish(String adId,
                                     AbsRequestCallback<CommonInfo> callback) {
        // Submitting a stored draft needs only its adId in the query of a bodiless PUT; the draft
        // content is not resent.
        Map<String, String> payParams=new HashMap<>();
        payParams.put("adId", adId);
        String url = joint(JAVA_AD, "adInfo/submitAd", payParams);
        RequestFactory.getManager().put("draftsPublish", url, callback);
    }

    /********************************************************************************
     ***                              查询余额、消费记录
     ********************************************************************************/
    /**
     *查询总余额
     * @param callback
     */
    public static void getResidueTotal(String balanceType,
                                     AbsRequestCallback<ResidueTotalInfo> callback) {
        // balanceType is forwarded unchanged as the only query pair, and the request is tagged
        // "getResidueTotal".
        Map<String, String> payParams=new HashMap<>();
        payParams.put("balanceType", balanceType);
        String url = joint(JAVA_AD, "balance/getUserSumBalance", payParams);
        RequestFactory.getManager().get("getResidueTotal", url, callback);
    }

    /********************************************************************************
     ***                              赠送给用户
     ********************************************************************************/
    /**
     * 获取全部资源包
     * @param callback
     */
    public static void getResourcesPackageAll(AbsRequestCallback<ResourcesPackageInfo> callback) {
        // A bare-path GET with a fixed tag. It takes only the callback, so every call shares that
        // tag.
        String url = JAVA_AD + "resourcesPackage/getAll";
        RequestFactory.getManager().get("getResourcesPackageAll", url, callback);
    }

    /********************************************************************************
     ***                              充值记录
     ********************************************************************************/
    /**
     *充值记录
     * @param balanceType
     */
    public static void getRechargeBalance(String endTime, String balanceType,
                                          AbsRequestCallback<MyOrderInfo> callback) {
        // endTime and balanceType go unencoded into the query, so endTime must not contain spaces,
        // '&' or '='.
        Map<String, String> params=new HashMap<>();
        params.put("endTime", endTime);
        params.put("balanceType", balanceType);
        String url = joint(JAVA_AD, "moneyManager/queryRechargeBalanceInfo", params);
        RequestFactory.getManager().get("getRechargeBalance", url, callback);
    }

    /********************************************************************************
     ***                               草稿箱
     ********************************************************************************/
    /**
     *草稿箱
     * @param companyId
     * @param page
     * @param limit
     * @param callback
     */
    public static void getDrafts(String companyId, String page, String limit,
                                 AbsRequestCallback<DraftsInfo> callback) {
        // page and limit are strings and pass straight through, after companyId.
        Map<String, String> params=new HashMap<>();
        params.put("companyId", companyId);
        params.put("page", page);
        params.put("limit", limit);
        String url = joint(JAVA_AD, "adInfo/getDraftInfo", params);
        RequestFactory.getManager().get("getDrafts", url, callback);
    }

    /**
     *草稿箱删除
     * @param callback
     */
    public static void deleteDrafts(String adId, AbsRequestCallback<CommonInfo> callback) {
        try {
            JSONObject object = new JSONObject();
            // The body always carries the same fixed comment text, and only adId in the query
            // varies between calls. This is the one delete in this class that sends a body.
            object.put("comment", "不想要了");
            Map<String, String> params=new HashMap<>();
            params.put("adId", adId);
            String url = joint(JAVA_AD, "adInfo/deleteAd", params);
            RequestFactory.getManager().delete("deleteDrafts", url, object, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**************************************************************************
     ***                               创作
     **************************************************************************/
    /**
     *创作列表
     * @param companyId
     * @param adStatus
     * @param limit
     * @param page
     * @param callback
     */
    public static void getCreateList(String companyId, String adStatus,
                                     String limit, String page,
                                     AbsRequestCallback<CreateListInfo> callback) {
        // The parameter order is limit then page, the reverse of getDrafts, so callers must pass
        // them positionally in this order.
        Map<String, String> params=new HashMap<>();
        params.put("companyId", companyId);
        params.put("adStatus", adStatus);
        params.put("limit", limit);
        params.put("page", page);
        String url = joint(JAVA_AD, "adInfo/getOwnAds", params);
        RequestFactory.getManager().get("getCreateList", url, callback);
    }

    /**
     * 下架
     * @param adId
     * @param callback
     */
    public static void soldOut(String adId, AbsRequestCallback<CommonInfo> callback) {
        Map<String, String> params=new HashMap<>();
        params.put("adId", adId);
        // Takedown is a bodiless PUT with adId in the query, shaped like draftsPublish but sent to
        // adInfo/downAd.
        String url = joint(JAVA_AD, "adInfo/downAd", params);
        RequestFactory.getManager().put("soldOut", url, callback);
    }

    /*****************************************************************************
     ***                           创作流量
     *****************************************************************************/
    /**
     *观看数据统计
     * @param adId
     * @param queryDay
     * @param callback
     */
    public static void getWatchNumber(String adId, String queryDay,
                                      AbsRequestCallback<WatchNumberInfo> callback) {
        // getWatchNumber and getPresentNumber send the same adId and queryDay pair to different
        // paths.
        Map<String, String> params=new HashMap<>();
        params.put("adId", adId);
        params.put("queryDay", queryDay);
        String url = joint(JAVA_AD, "watchNumber", params);
        RequestFactory.getManager().get("getWatchNumber", url, callback);
    }

    /**
     *开屏、内容赠送统计
     * @param adId
     * @param queryDay
     * @param callback
     */
    public static void getPresentNumber(String adId, String queryDay,
                                        AbsRequestCallback<PresentNumberInfo> callback) {
        Map<String, String> params=new HashMap<>();
        params.put("adId", adId);
        params.put("queryDay", queryDay);
        String url = joint(JAVA_AD, "adPresentData", params);
        RequestFactory.getManager().get("getPresentNumber", url, callback);
    }

    /**
     * 广告详情分析数据区头部
     * @param adId
     * @param callback
     */
    public static void getAdWatchPer(String adId,
                                     AbsRequestCallback<AdWatchPerInfo> callback) {
        Map<String, String> params=new HashMap<>();
        params.put("adId", adId);
        // adId is the only query pair for this header data.
        String url = joint(JAVA_AD, "adWatchPer", params);
        RequestFactory.getManager().get("getAdWatchPer", url, callback);
    }

    /**
     * 广告详情
     * @param balanceType
     * @param callback
     */
    public static void getAdDetails(String balanceType,
                                    AbsRequestCallback<AdDetailsInfo> callback) {
        Map<String, String> params=new HashMap<>();
        // The only query pair is balanceType; no ad id is sent.
        params.put("balanceType", balanceType);
        String url = joint(JAVA_AD,"adDetails", params);
        RequestFactory.getManager().get("getAdDetails", url, callback);
    }

    /**
     * 累计数据——创作账户首页
     * @param callback
     */
    public static void getStatisticsData(AbsRequestCallback<StatisticsDataInfo> callback) {
        String url = JAVA_AD +"statisticsData";
        // Tagged "getAdDetails", the same tag that getAdDetails uses, so cancelling that tag
        // reaches both requests.
        RequestFactory.getManager().get("getAdDetails", url, callback);
    }

    /**
     * Asks for counts grouped by ad type, sending adType empty, so the URL ends in "adType=".
     */
    public static void getProportion(AbsRequestCallback<ProportionInfo> callback) {
        Map<String, String> params=new HashMap<>();
        params.put("adType", "");
        String url = joint(JAVA_AD, "adInfo/countAdNumByType", params);
        RequestFactory.getManager().get("getProportion", url, callback);
    }

    /**
     * 最近作品
     * @param callback
     */
    public static void getRecentWork(AbsRequestCallback<CreateListInfo> callback) {
        // A bare GET tagged "getRecentWork", with a CreateListInfo callback like getCreateList.
        String url = JAVA_AD + "adInfo/recentAd";
        RequestFactory.getManager().get("getRecentWork", url, callback);
    }

    /**
     * 广告列表
     * @param callback
     */
    public static void getAdList(AbsRequestCallback<AdListInfo> callback) {
        // A bare GET tagged "getAdList", with no paging or filter arguments.
        String url = JAVA_AD + "adInfo/getAdIdAndTitle";
        RequestFactory.getManager().get("getAdList", url, callback);
    }
}
