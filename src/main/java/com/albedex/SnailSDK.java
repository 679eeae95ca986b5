/*
 * Holds SDK configuration for the whole process and sends requests through one shared result
 * pipeline. The setters write into the ImportParams held by DataCache. initParams replaces that
 * object, so any values set before it are lost. initContext binds the context to MyEngine and
 * rebuilds the host table on every call. cyrorelHttpRequest sends a session through HttpApp. On
 * success, reprocessing puts values for the action into the static args array and passes the
 * response to refreshData, which merges account fields into DataCache and saves them through
 * AccountManager. Failures become a JSON string with errorcode and errormsg keys before they reach
 * the Callback.
 */
package com.albedex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyrorel.cashier.BillingService;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.os.MyEngine;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;
import com.albedex.data.Account;
import com.albedex.data.AccountManager;
import com.albedex.data.BillingLanguage;
import com.albedex.data.DataCache;
import com.albedex.data.HostParams;
import com.albedex.data.ImportParams;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.response.BaseResponse;
import com.albedex.session.snail.CommonLogoutSession;
import com.albedex.session.snail.RegisterSquenceSession;
import com.albedex.session.snail.SSOGetSTSession;
import com.albedex.session.snail.SSOGetTGTBySidSession;
import com.albedex.session.snail.SSOLoginTGTSession;
import com.albedex.session.snail.SafeLoginSession;
import com.albedex.session.snail.SafeLoginVerifySession;
import com.albedex.utils.GameLoader;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SnailSDK {

    public static final String VERSION = "1.4.27";

    // region 系统接口
    public static final String TAG = "@SnailSDK";

    /**
     * These are the values of DataCache.sdkType. initParams sets SDK_DOMESTIC, and initHostParams
     * uses the type to choose the fallback ARK host.
     */
    public static final int SDK_DOMESTIC = 9001;
    public static final int SDK_OVERSEAS = 9002;

    /**
     * These action codes are passed to cyrorelHttpRequest and pick the post-processing case in
     * reprocessing. Any other value, such as 0, matches no case and only runs refreshData.
     */
    public static final int ACTION_LOGOUT_COMMON = 1001;
    public static final int ACTION_LOGIN_SSO = 1002;
    public static final int ACTION_GET_ST = 1003;
    public static final int ACTION_GET_TGT_BY_SID = 1004;
    public static final int ACTION_GET_RANDOM_REGISTER_NAME = 1005;
    public static final int ACTION_SAFE_LOGIN = 1006;
    public static final int ACTION_SAFE_LOGIN_VERIFY = 1007;

    /**
     * reprocessing has no case for this action, so it is handled like 0: no args are set and the
     * response goes to refreshData.
     */
    public static final int ACTION_ARK_LOGIN_COMMON = 2001;

    /**
     * 设置当前的登陆uuid
     *
     * @param uuid
     */
    protected static void setLoginUUID(String uuid) {
        // The value lives on the DataCache singleton, so every caller of getLoginUUID sees it
        // until the next call to setLoginUUID.
        DataCache.getInstance().currentLoginUUID = uuid;
    }

    /**
     * 获取当前的登陆uuid
     */
    public static String getLoginUUID() {
        return DataCache.getInstance().currentLoginUUID;
    }

    /**
     * 二次处理
     */
    private static String[] args;

    /**
     * Runs only for successful responses, before the callback is made. It reads the raw body, and
     * some actions replace it with an inner JSON string. Some cases fill args, which the callback
     * then receives as its third argument. Except for logout, the possibly rewritten data always
     * goes on to refreshData.
     */
    private static void reprocessing(Context context, int action, HttpSession session) {
        String data = (String) session.getResponseData();
        switch (action) {
            case ACTION_LOGOUT_COMMON:
                CommonLogoutSession.refreshData(data);
                break;
            case ACTION_LOGIN_SSO:
                // A TGT already held by the session takes priority. Only when it is empty is the
                // TGT parsed from the response body.
                SSOLoginTGTSession tgtSession = (SSOLoginTGTSession) session;
                String tgt = tgtSession.getTGT();
                if (TextUtils.isEmpty(tgt)) {
                    // 登录的时候获取的是TGT
                    tgt = SSOLoginTGTSession.getTGT(data);
                }
                args = new String[]{tgt};
                break;
            case ACTION_GET_ST:
                String st = SSOGetSTSession.getST(data);
                args = new String[]{st};
                break;
            case ACTION_GET_TGT_BY_SID:
                String sidTgt = SSOGetTGTBySidSession.getTGT(data);
                String sessionId = SSOGetTGTBySidSession.getSessionId(session);
                // The callback receives these values in this order: index 0 is the TGT and index 1
                // is the session id.
                args = new String[]{sidTgt, sessionId};
                break;
            case ACTION_GET_RANDOM_REGISTER_NAME:
                String name = RegisterSquenceSession.getUserName(data);
                // The random name is kept only in the cache. args stays null for this action, so
                // callers must read it from DataCache.
                DataCache.getInstance().randomRegisterName = name;
                break;
            case ACTION_SAFE_LOGIN:
                SafeLoginSession.Response response = new SafeLoginSession.Response(data);
                // The wrapper is replaced by its inner data JSON, so refreshData below finds the
                // account fields at the top level.
                data = response.getDataJsonString();
                break;
            case ACTION_SAFE_LOGIN_VERIFY:
                SafeLoginVerifySession.Response verifyResponse = new SafeLoginVerifySession.Response(data);
                data = verifyResponse.getDataJsonString();
                break;

        }
        // A logout response is consumed only by CommonLogoutSession.refreshData. Passing it to
        // refreshData would write its fields back into the account.
        if (action != ACTION_LOGOUT_COMMON) {
            refreshData(context, data);
        }
    }

    /**
     * Sends the session with no progress dialog and no error toast, so the callback is the only
     * way the result is reported. On success the callback gets success=true with the raw body and
     * args. On failure it gets success=false with a formatted error string.
     */
    public static void cyrorelHttpRequest(final Context context, final Callback callback, final HttpSession session, final int action) {
        HttpApp app = new HttpApp(context);
        app.setDialogUseful(false);
        app.setShowErrorToast(false);
        // args is cleared before each request. An action that sets no args then hands null to the
        // callback, not values left from an earlier request.
        args = null;
        app.setOnHttpResultListener(new OnHttpResultListener() {

            @Override
            public void onHttpResult(HttpResult result) {
                if (context == null) {
                    return;
                }
                // Activity.isDestroyed exists only from JELLY_BEAN_MR1 on. Below that level
                // neither check runs, and the callback fires even for a finishing Activity.
                if (context instanceof Activity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                            // Activity已销毁时不再回调
                            return;
                        }
                    }
                }
                String message = null;
                if (result.isSuccess()) {
                    message = (String) session.getResponseData();
                    // reprocessing must run before the callback so that args and the cached
                    // account are already filled when the caller is notified.
                    SnailSDK.reprocessing(context, action, session);
                    BaseResponse response = new BaseResponse(message);
                    String status = response.getStatus();
                    // A body whose status is "fail" has its message swapped for the error_0 text.
                    // success is still passed as true, so callers have to check the message to
                    // tell the two apart.
                    if (status.equals("fail")) {
                        message = ResUtil.getString("error_0");
                    }
                    if (callback != null) {
                        callback.onCallback(true, message, args, null);
                    }
                } else {

                    // 响应码
                    int code = session.getResponseCode();
                    // 错误信息
                    String msg = null;
                    // Each transport error maps to its own localized resource text. An HttpError
                    // that matches no branch leaves msg null.
                    if (result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
                        msg = ResUtil.getString("error_http_connect_fail");
                    } else if (result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
                        msg = ResUtil.getString("error_http_connect_timeout");
                    } else if (result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
                        // When the server sent an error body, it is read as JSON. A "message"
                        // field becomes the reported error, with the JSON "code" used as
                        // errorcode.
                        if (session.getErrorInputStream() != null) { // 有ErrorInputStream时返回后台的错误字符串
                            msg = (String) session.getResponseData();
                            JSONObject jsonObject = null;
                            try {
                                // A null error body is reported with the HTTP status code and the
                                // generic unknown-error text.
                                if (msg == null) {
                                    if (callback != null) {
                                        callback.onCallback(false, null, null, formatErrorMsg(code + "", ResUtil.getString("error_http_connect_unknown")));
                                    }
                                    return;
                                }
                                jsonObject = new JSONObject(msg);
                                // For a body of {"code":"42","message":"m"}, the callback gets
                                // {"errorcode":"42","errormsg":"m"}. A code of "-1" instead gets
                                // the error_1 text. When there is no "message" field, or no
                                // callback, control falls through to the generic report below.
                                if (jsonObject.has("message") && callback != null) {
                                    if (jsonObject.getString("code").equals("-1")) {
                                        callback.onCallback(false, null, null, formatErrorMsg("-1", ResUtil.getString("error_1")));
                                        return;
                                    }
                                    callback.onCallback(false, null, null, formatErrorMsg(jsonObject.get("code") + "", jsonObject.getString("message")));
                                    return;
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON, or has "message" but no "code", ends up
                                // here. The raw body then becomes errormsg in the generic report.
                                e.printStackTrace();
                            }
                        } else { // 后台错误
                            // 直接显示后台返回的错误码
                            msg = ResUtil.getString("error_http_connect_return_front") + result.getExtra()[0];
                        }
                    } else if (result.getHttpError() == HttpResult.HttpError.ERROR) {
                        msg = ResUtil.getString("error_http_connect_unknown");
                    } else if (result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
                        msg = ResUtil.getString("error_http_connect_oom");
                    }
                    // code is the HTTP response code of the session, not a code from the server
                    // body.
                    if (callback != null) {
                        callback.onCallback(false, null, null, formatErrorMsg(code + "", msg));
                    }
                }
            }
        });
        // The request starts only after the listener is attached, so no result can arrive without
        // a listener.
        app.request(session);
    }

    /**
     * 根据后台返回标准的错误格式
     */
    protected static String formatErrorMsg(String errorCode, String errorMsg) {
        // If errorMsg is null, no errormsg key is written, because org.json removes a key when it
        // is put with null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorcode", errorCode);
            jsonObject.put("errormsg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            // An empty string is returned instead of throwing, so callers always get a String.
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * 根据错误码生成标准的错误格式
     */
    protected static String formatErrorMsg(String errorCode) {
        // errorCode must be non-empty, because its first character is read. For "-10001", the
        // resource key becomes error_10001 while errorcode keeps "-10001". For "3", it is error_3.
        String code = errorCode;
        if (errorCode.substring(0, 1).equals("-")) {
            code = errorCode.substring(1, errorCode.length());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorcode", errorCode);
            jsonObject.put("errormsg", ResUtil.getString("error_" + code));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * 接口参数为null
     */
    protected static String formatErrorMsgIsNull(String s) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The code is always "-10001". formatErrorMsgIsNull("account") gives errormsg
            // "account" followed by the error_10001 text.
            jsonObject.put("errorcode", "-10001");
            jsonObject.put("errormsg", s + ResUtil.getString("error_10001"));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Merges the known keys from a response into the cached Account, creating one if needed, and
     * then saves it through AccountManager. Keys that are absent leave the matching fields as they
     * were.
     */
    private static void refreshData(Context context, String data) {
        try {
            if (TextUtils.isEmpty(data)) { // 判断是否为空
                return;
            }
            if (DataCache.getInstance().account == null) {
                DataCache.getInstance().account = new Account();
            }
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("sessionId")) {
                // An empty sessionId is ignored, so the one already cached survives responses that
                // carry a blank value.
                if (!jsonObject.getString("sessionId").equals("")) {
                    DataCache.getInstance().account.sessionId = jsonObject.getString("sessionId");
                }
            }
            // An empty account or passport returns before setAccount, so a sessionId set above
            // stays in the cache but is not saved. passport is checked after account, so it wins
            // when both are present.
            if (jsonObject.has("account")) {
                if (TextUtils.isEmpty(jsonObject.getString("account"))) { // 判断是否为空
                    return;
                }
                DataCache.getInstance().account.account = jsonObject.getString("account");
            }
            if (jsonObject.has("passport")) {
                if (TextUtils.isEmpty(jsonObject.getString("passport"))) { // 判断是否为空
                    return;
                }
                DataCache.getInstance().account.account = jsonObject.getString("passport");
            }
            if (jsonObject.has("aid")) {
                // getInt throws on a value that is not numeric. The catch below then skips
                // setAccount for the whole update.
                DataCache.getInstance().account.aid = jsonObject.getInt("aid");
            }
            if (jsonObject.has("alias")) {
                DataCache.getInstance().account.alias = jsonObject.getString("alias");
            }
            // aliasName and password are checked after alias and passwd, so the later keys
            // overwrite the earlier ones when both are present.
            if (jsonObject.has("aliasName")) {
                DataCache.getInstance().account.alias = jsonObject.getString("aliasName");
            }
            if (jsonObject.has("passwd")) {
                DataCache.getInstance().account.pwd = jsonObject.getString("passwd");
            }
            if (jsonObject.has("password")) {
                DataCache.getInstance().account.pwd = jsonObject.getString("password");
            }

            // Saves the merged account. Reaching this line means every key present had a usable
            // value.
            AccountManager.setAccount(DataCache.getInstance().account);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口文档返回信息格式
     */
    public interface Callback {
        /**
         * @param success  请求是否成功  true成功（一般情况下success为true）
         * @param response 成功时返回的标志对象，返回为一个json String格式
         * @param objs     请求返回数据  数组（如openId）
         * @param error    失败时的返回参数  ｛"errorcode":"10003","errormsg":"该账号已锁定"｝
         */
        void onCallback(boolean success, String response, String[] objs, String error);
    }

    // endregion

    // region 功能接口
    /* 打印LOG的开关 */
    public static void setLogOpen(boolean openLog) {
        LogUtil.d(TAG, "setLogOpen(" + openLog + ");");
        // Maps the on/off switch to the LogUtil.LEVEL values 1 and 6.
        if (openLog) {
            LogUtil.LEVEL = 1;
        } else {
            LogUtil.LEVEL = 6;
        }
    }

    /**
     * 是否是沙盘环境
     */
    public static void setSandBox(boolean isSandbox) {
        LogUtil.d(TAG, "setSandBox(" + isSandbox + ");");
        // Switching to sandbox also turns on SSL ignoring. setIgnoreSSL can still be called
        // afterwards to change that.
        DataCache.getInstance().isSandbox = (isSandbox);
        setIgnoreSSL(isSandbox); // 如果是沙盒则忽略SSL
        //加入沙盒和正式包所需要的Key
        ImportParams ip = DataCache.getInstance().importParams;
        // The hosts are not rebuilt here. The new sandbox flag takes effect at the next
        // initContext, while the keys below take effect at once.
        if (DataCache.getInstance().isSandbox) {
            ip.accessId = "YOUR_SANDBOX_ACCESS_ID";
            ip.accessType = "1";
            ip.accessPasswd = "YOUR_SANDBOX_ACCESS_PASSWD";
            ip.seed = "YOUR_SANDBOX_SEED";
        } else {
            // Indices 0 to 3 of GameLoader.access fill accessId, accessType, accessPasswd and
            // seed, in that order.
            ip.accessId = GameLoader.access(0);
            ip.accessType = GameLoader.access(1);
            ip.accessPasswd = GameLoader.access(2);
            ip.seed = GameLoader.access(3);
        }
        // Must run after the keys are written, so BillingSecurity reloads with the values just
        // set.
        BillingSecurity.reload();
    }

    /**
     * 是否忽略SSL证书
     */
    public static void setIgnoreSSL(boolean ignoreSSL) {
        LogUtil.d(TAG, "setIgnoreSSL(" + ignoreSSL + ");");
        DataCache.getInstance().isIgnoreSSL = ignoreSSL;
    }

    /**
     * 设置短信类型
     */
    public static void setSmsType(String smsType1) {
        LogUtil.d(TAG, "setSmsType(" + smsType1 + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        // The value goes to smsType, which is a separate field from the sendAuthType written by
        // addSMSType.
        ip.smsType = smsType1;
    }

    //初始化接口

    /**
     * 初始化
     */
    public static Boolean initContext(Context context) {
        // Returns a boxed Boolean. Callers compare it with == false, which unboxes it.
        if (context == null) {
            LogUtil.d(TAG, "initContext--context is null");
            return false;
        } else {
            LogUtil.d(TAG, "initContext--context is " + context);
            // MyEngine is a shared engine, so the latest context passed here replaces the previous
            // one.
            MyEngine engine = MyEngine.getEngine();
            engine.setContext(context);
            // The host table is rebuilt on every call, so changes to isSandbox or sdkType are
            // picked up by the next API call.
            initHostParams();
            return true;
        }
    }

    // 优先读取资源中的地址，读取失败时使用默认地址
    private static void initHostParams() {
        // Each host is read from a string resource whose prefix depends on the environment. Any
        // exception during that lookup falls back to the built-in default for that host.
        HostParams param = new HostParams();
        if (DataCache.getInstance().isSandbox) {
            // 沙盘环境
            //下单
            try {
                param.hostCreateOrder = ResUtil.getString("albedex_sandbox_hostcreateorder");
            } catch (Exception e) {
                param.hostCreateOrder = "http://10.206.2.59:46003";
            }
            try {
                param.hostBusiness = ResUtil.getString("albedex_sandbox_hostbusiness");
            } catch (Exception e) {
                param.hostBusiness = "http://account.test.example";
            }
            try {
                param.hostLogin = ResUtil.getString("albedex_sandbox_hostlogin");
            } catch (Exception e) {
                param.hostLogin = "http://account.test.example";
            }
            //ssoSecurity
            try {
                param.hostSSO = ResUtil.getString("albedex_sandbox_hostsso");
            } catch (Exception e) {
                param.hostSSO = "https://192.168.1.128";
            }
            try {
                param.hostSecurity = ResUtil.getString("albedex_sandbox_hostsecurity");
            } catch (Exception e) {
                param.hostSecurity = "http://guard.test.example";
            }
            try {
                param.hostSMS = ResUtil.getString("albedex_sandbox_hostsms");
            } catch (Exception e) {
                param.hostSMS = "http://203.0.113.10:8001";
            }
            try {
                param.hostRegister = ResUtil.getString("albedex_sandbox_hostregister");
            } catch (Exception e) {
                param.hostRegister = "http://account.test.example";
             }
            try {
                param.hostImprest = ResUtil.getString("albedex_sandbox_hostimprest");
            } catch (Exception e) {
                param.hostImprest = "http://pay.test.example";
            }
            try {
                param.hostHttps = ResUtil.getString("albedex_sandbox_hosthttps");
            } catch (Exception e) {
                param.hostHttps = "http://secure.test.example";
            }
            try {
                param.hostSafe = ResUtil.getString("albedex_sandbox_hostsafe");
            } catch (Exception e) {
                param.hostSafe = "http://10.206.2.253:8600";
            }
            try {
                param.hostARK = ResUtil.getString("albedex_sandbox_hostark");
            } catch (Exception e) {
                // The fallback for the ARK host depends on sdkType. Any value other than
                // SDK_DOMESTIC or SDK_OVERSEAS leaves hostARK as HostParams initialized it.
                int sdkType = DataCache.getInstance().sdkType;
                switch (sdkType) {
                    case SDK_DOMESTIC:
                        param.hostARK = "http://10.110.34.5:82";
                        break;
                    case SDK_OVERSEAS:
                        param.hostARK = "http://10.110.34.75:82";
                        break;
                }
            }

        } else {
            // 正式环境
            try {
                param.hostCreateOrder = ResUtil.getString("albedex_official_hostcreateorder");
            } catch (Exception e) {
                param.hostCreateOrder = "https://pay.service.example";
            }
            try {
                param.hostBusiness = ResUtil.getString("albedex_official_hostbusiness");
            } catch (Exception e) {
                param.hostBusiness = "https://account.service.example";
            }
            try {
                param.hostLogin = ResUtil.getString("albedex_official_hostlogin");
            } catch (Exception e) {
                param.hostLogin = "https://signin.service.example";
            }
            //ssoSecurity
            try {
                param.hostSSO = ResUtil.getString("albedex_official_hostsso");
            } catch (Exception e) {
                param.hostSSO = "https://auth.service.example";
            }
            try {
                param.hostSecurity = ResUtil.getString("albedex_official_hostsecurity");
            } catch (Exception e) {
                param.hostSecurity = "https://guard.service.example";
            }
            try {
                param.hostSMS = ResUtil.getString("albedex_official_hostsms");
            } catch (Exception e) {
                param.hostSMS = "https://account.service.example";
            }
            try {
                param.hostRegister = ResUtil.getString("albedex_official_hostregister");
            } catch (Exception e) {
                param.hostRegister = "https://signup.service.example";
            }
            try {
                param.hostImprest = ResUtil.getString("albedex_official_hostimprest");
            } catch (Exception e) {
                param.hostImprest = "https://pay.service.example";
            }
            try {
                param.hostHttps = ResUtil.getString("albedex_official_hosthttps");
            } catch (Exception e) {
                param.hostHttps = "https://pay.service.example";
            }
            try {
                param.hostSafe = ResUtil.getString("albedex_official_hostsafe");
            } catch (Exception e) {
                param.hostSafe = "https://vault.service.example";
            }
            try {
                param.hostARK = ResUtil.getString("albedex_official_hostark");
            } catch (Exception e) {
                int sdkType = DataCache.getInstance().sdkType;
                switch (sdkType) {
                    case SDK_DOMESTIC:
                        param.hostARK = "http://10.110.34.5:82";
                        break;
                    case SDK_OVERSEAS:
                        param.hostARK = "http://10.110.34.7:82";
                        break;
                }
            }
        }
        // The new table is published only after every field is filled, so the cache keeps the
        // previous table until then.
        DataCache.getInstance().hostParams = param;
    }

    /**
     * 设置SessionID
     */
    public static void setSessionID(String sessionID) {
        LogUtil.d(TAG, "setSessionID");
        // A sessionId can only be set after AccountManager has a current account. Otherwise the
        // call just logs and changes nothing.
        if (AccountManager.getCurrentAccount() == null) {
            LogUtil.d(TAG, "setSessionID-error:did not intSDK");
        } else {
            Account info = AccountManager.getCurrentAccount();
            info.setSessionId(sessionID);
            AccountManager.setAccount(info);
        }
    }

    /**
     * 获取SessionID
     */
    public static String getSessionID() {
        if (AccountManager.getCurrentAccount() == null) {
            LogUtil.d(TAG, "getSessionID-error:did not intSDK");
            // Returns an empty string, not null, when there is no current account, so callers can
            // use the result without a null check.
            return "";
        } else {
            LogUtil.d(TAG, "getSessionID");
            return AccountManager.getCurrentAccount().getSessionId();
        }
    }

    /**
     * 初始化
     * 调用其他接口之前必先调用
     */
    public static void initParams(Context context) {
        // A null context stops initialization before anything is reset. Otherwise the order is
        // fixed: fresh ImportParams, domestic sdkType, fresh Account, then AccountManager loads
        // its stored state with the context.
        if (initContext(context) == false) {
            return;
        }
        // 初始化ImportParams
        DataCache.getInstance().importParams = new ImportParams();
        //初始化设置国内版
        DataCache.getInstance().sdkType = SDK_DOMESTIC;
        // 初始化Account
        DataCache.getInstance().account = new Account();
        //初始化读取
        AccountManager.initAccountManager(context);
    }

    //********************************************登陆通行证设置********************************************
    /**
     * 添加游戏标志
     */
    public static void addGameId(String gameId) {
        // Like the other add and set methods below, this writes one field of the current
        // ImportParams. It must be called after initParams, which replaces that object.
        LogUtil.d(TAG, "SnailSDK.addGameId(" + gameId + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.gameId = gameId;
    }

    /**
     * 添加游戏服ID
     */
    public static void addAreaId(String areaId) {
        LogUtil.d(TAG, "SnailSDK.addAreaId(" + areaId + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.areaId = areaId;
    }

    /**
     * 添加游戏分服ID
     */
    public static void addServerId(String serverId) {
        LogUtil.d(TAG, "SnailSDK.addServerId(" + serverId + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.serverId = serverId;
    }

    /**
     * 添加游戏角色名称
     */
    public static void addGameRoleName(String gameRoleName) {
        LogUtil.d(TAG, "SnailSDK.addGameRoleName(" + gameRoleName + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.gameRoleName = gameRoleName;
    }

    /**
     * 添加游戏标志名称
     */
    public static void addGameName(String gameName) {
        LogUtil.d(TAG, "SnailSDK.addGameName(" + gameName + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.gameName = gameName;
    }

    /**
     * 添加游戏服名
     */
    public static void addServerName(String serverName) {
        LogUtil.d(TAG, "SnailSDK.addServerName(" + serverName + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.serverName = serverName;
    }

    /**
     * 添加投放渠道ID
     */
    public static void addPid(String pid) {
        LogUtil.d(TAG, "SnailSDK.addPid(" + pid + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.pid = pid;
    }

    /**
     * 添加发行渠道ID
     */
    public static void addChannelId(String channelId) {
        LogUtil.d(TAG, "SnailSDK.addChannelId(" + channelId + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.channelId = channelId;
    }

    /**
     * 添加短信登录类型
     */
    public static void addSMSLoginType(String smsLoginType) {
        LogUtil.d(TAG, "SnailSDK.addSMSLoginType(" + smsLoginType + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.smsLoginType = smsLoginType;
    }

    /**
     * 添加手机绑定类型
     */
    public static void addSMSBindMobileType(String smsBindType) {
        LogUtil.d(TAG, "SnailSDK.addSMSBindMobileType(" + smsBindType + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.smsBindType = smsBindType;
    }

    /**
     * 添加通用注册类型
     */
    public static void addCommonRegisterType(String commonRegisterType) {
        LogUtil.d(TAG, "SnailSDK.addCommonRegisterType(" + commonRegisterType + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.commonRegisterType = commonRegisterType;
    }

    /**
     * 添加一键注册时的类型
     */
    public static void addOneKeyRegisterType(String oneKeyRegisterType) {
        LogUtil.d(TAG, "SnailSDK.addOneKeyRegisterType(" + oneKeyRegisterType + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.oneKeyRegisterType = oneKeyRegisterType;
    }

    /**
     * 添加短信发送类型
     */
    public static void addSMSType(String sendAuthType) {
        LogUtil.d(TAG, "SnailSDK.addSMSBindMobileType(" + sendAuthType + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.sendAuthType = sendAuthType;
    }

    /****************************
     * realGameId
     *****************************************************/

    /**
     * 游戏标志
     */
    public static void setRealGameId(String realGameId) {
        LogUtil.d(TAG, "SnailSDK.setRealGameId(" + realGameId + ");");
        ImportParams ip = DataCache.getInstance().importParams;
        ip.realGameId = realGameId;
    }

    /****************************
     * realGameId
     *****************************************************/

    /**
     * 与充值相关
     **/
    /**
     * 充值放置选择语种
     */
    public static void setLanguage(BillingLanguage language) {
        LogUtil.d(TAG, "SnailSDK.setLanguage(" + language + ");");
        // Only ENGLISH selects English. Every other value falls to simplified Chinese for both the
        // billing service and the cached locale, so the two stay in step.
        switch (language) {
            case ENGLISH:
                BillingService.setLanguage(com.cyrorel.cashier.BillingLanguage.ENGLISH);
                DataCache.getInstance().locale = Locale.ENGLISH;
                break;
            default:
                BillingService.setLanguage(com.cyrorel.cashier.BillingLanguage.CHINESE_SIMPLIFIED);
                DataCache.getInstance().locale = Locale.SIMPLIFIED_CHINESE;
        }
    }
    //********************************************登陆通行证设置********************************************
    // endregion

}
