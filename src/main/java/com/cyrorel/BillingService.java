/*
 * Static entry points let a host game configure the SDK, log players in and out, attach game
 * account IDs, show the user-center button and start domestic or abroad payments. Setters only
 * write fields of the shared DataCache singleton. Most flow methods first call initEngine, which
 * binds the context and rebuilds the host addresses from the current version and sandbox flag.
 * They then check their required inputs, showing an alert and returning on the first failure,
 * replace a null callback with a default one, and store the inputs in DataCache. Finally they open
 * a page through BillingActivity.startPage or hand off to a fresh BillingLogic. Version or sandbox
 * changes therefore take effect at the next flow call, not when the setter runs.
 */
package com.cyrorel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.data.HostParams;
import com.cyrorel.data.ImportParams;
import com.cyrorel.data.PaymentParams;
import com.cyrorel.login.LoginChangeLogicPage;
import com.cyrorel.login.LoginLogicPage;
import com.cyrorel.os.MyEngine;
import com.cyrorel.page.PaymentStatePage;
import com.cyrorel.page.PaymentStateSelectPage;
import com.cyrorel.page.UserCenterPage;
import com.cyrorel.util.AlertUtil;
import com.cyrorel.util.BillingConfiguration;
import com.cyrorel.util.ResUtil;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Every member is static and all state lives in DataCache, so every caller in the process shares
 * one configuration and one set of pending parameters.
 */
public class BillingService{

    private static final String logTag =
            "@CyroRel." + BillingService.class.getSimpleName();

    /**
     * Called at the top of every flow method except the two float-view teardown methods, so each
     * request sees the latest context and a host table matching the current version and sandbox
     * flag.
     */
    private static void initEngine(Context context){
        MyEngine.getEngine().setContext(context);
        initHostParams();
    }

    /**
     * Builds a fresh HostParams on every call and swaps it into DataCache whole, so only the
     * fields of the chosen branch are set. The SNAIL branch fills five service hosts. Every other
     * version fills only hostAbroad and hostAbroadLog.
     */
    protected static void initHostParams(){
        HostParams hostParams = new HostParams();
        if(DataCache.getInstance().billingVersion == BillingVersion.SNAIL){
            if(DataCache.getInstance().isSandbox) { //Sandbox环境
                hostParams.hostPlatform = "platform.sandbox.example";
                hostParams.hostImprest = "payment.sandbox.example";
                hostParams.hostBusiness = "business.sandbox.example";
                hostParams.hostSecurity = "security.sandbox.example";
                hostParams.hostRegister = "business.sandbox.example";
            }else{
                hostParams.hostPlatform = "platform.example";
                hostParams.hostImprest = "imprest.example";
                hostParams.hostBusiness = "passport.example";
                hostParams.hostSecurity = "security.example";
                hostParams.hostRegister = "register.example";
            }
        }else{
            if(DataCache.getInstance().isSandbox) { //Sandbox环境
                // The sandbox abroad host comes from a string resource when one can be read; any
                // exception while reading it falls back to the fixed address below.
                try {
                    hostParams.hostAbroad = ResUtil.getString("cyrorel_sandbox_host_abroad");
                } catch (Exception ignored) {
                    hostParams.hostAbroad = "203.0.113.10:8081";
                }
                hostParams.hostAbroadLog = "203.0.113.11";
            }else{
                // Reached only for non-sandbox, non-SNAIL versions. Switching on a null enum
                // throws NullPointerException, so setVersion must have been called before a flow
                // runs outside sandbox. The three BUTTERFLY cases use one host. The three cases
                // grouped below share a second host. Any other version falls to the default host.
                switch (DataCache.getInstance().billingVersion){
                    case BUTTERFLY_GOOGLE: {
                        hostParams.hostAbroad = "sa.billing.example";
                        break;
                    }
                    case BUTTERFLY_GOOGLE_JAPAN: {
                        hostParams.hostAbroad = "sa.billing.example";
                        break;
                    }
                    case BUTTERFLY_MORE_PAYMENT: { //多支付方式
                        hostParams.hostAbroad = "sa.billing.example";
                        break;
                    }
                    case GOOGLE_KOREA:
                        case NAVER:
                            case ONE_STORE:{ //韩国版
                        hostParams.hostAbroad = "kr.billing.example";
                        break;
                    }
                    default:{ //默认
                        hostParams.hostAbroad = "global.billing.example";
                        break;
                    }
                }
                hostParams.hostAbroadLog = "log.billing.example";
            }
        }
        // Replaces the previous table rather than merging into it, so hosts from an earlier
        // version or sandbox setting never linger.
        DataCache.getInstance().hostParams = hostParams;
    }

    /**
     * 设置是否使用Sandbox支付
     * @param sandBox
     *         是否使用Sandbox支付
     */
    public static void setSandBox(boolean sandBox){
        Log.d(logTag,
                "BillingService.setSandBox(" + sandBox + ");");
        // Only records the flag; hosts are rebuilt from it at the next initEngine call.
        DataCache.getInstance().isSandbox = sandBox;
    }

    /**
     * 设置是否使用联网支付
     * @param testOnlinePayment
     *         是否使用联网支付
     */
    public static void setTestOnlinePayment(boolean testOnlinePayment){
        Log.d(logTag,
                "BillingService.setTestOnlinePayment(" + testOnlinePayment + ");");
        DataCache.getInstance().isTestOnlinePayment = testOnlinePayment;
    }

    /**
     * 设置SDK版本
     * @param version
     *         SDK版本
     */
    public static void setVersion(BillingVersion version){
        Log.d(logTag,
                "BillingService.setVersion(" + version + ");");
        // Read by initHostParams and by the version gates in createOrder and payment, which reject
        // every version other than SNAIL.
        DataCache.getInstance().billingVersion = version;
    }

    /**
     * 设置界面语言
     * @param locale
     *         界面语言
     */
    public static void setLocale(Locale locale){
        Log.d(logTag,
                "BillingService.setLocale(" + locale + ");");
        DataCache.getInstance().locale = locale;
    }

    /**
     * 设置登录回调类型
     * @param billingLoginCallbackType
     *         登录回调类型
     */
    public static void setLoginCallbackType(BillingLoginCallbackType billingLoginCallbackType){
        Log.d(logTag,
                "BillingService.setLoginCallbackType(" + billingLoginCallbackType + ");");
        DataCache.getInstance().billingLoginCallbackType = billingLoginCallbackType;
    }

    /**
     * 设置供应商ID(对接方游戏ID)
     */
    public static void setGameId(String gameId){
        Log.d(logTag,
                "BillingService.setGameId(" + gameId + ");");
        DataCache.getInstance().gameId = gameId;
    }

    /**
     * 设置区服
     * @param serverId
     *         区服ID
     */
    public static void setServerId(String serverId){
        Log.d(logTag,
                "BillingService.setServerId(" + serverId + ");");
        // Changing the server also drops any cached area ID, so no area value from the previous
        // server survives the switch.
        DataCache.getInstance().serverId = serverId;
        DataCache.getInstance().areaId = null;
    }

    /**
     * 设置游戏名称
     */
    public static void setGameName(String gameName){
        Log.d(logTag,
                "BillingService.setGameName(" + gameName + ");");
    	// A null name is ignored and the previous value kept; an empty string is stored as given.
    	if(null!=gameName){
    		DataCache.getInstance().gameName = gameName;
    	}
    }

    /**
     * 设置区服名称
     */
    public static void setServerName(String serverName){
        Log.d(logTag,
                "BillingService.setServerName(" + serverName + ");");
    	if(null!=serverName){
    		DataCache.getInstance().serverName = serverName;
    	}
    }

    /**
     * 设置角色名
     */
    public static void setGameRoleName(String gameRoleName){
        Log.d(logTag,
                "BillingService.setGameRoleName(" + gameRoleName + ");");
        if(null!=gameRoleName){
    		DataCache.getInstance().gameRoleName = gameRoleName;
    	}
    }

    /**
     * 登陆界面
     * @param context
     *         Activity
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void login(Context context, Bundle extra, BillingCallback billingCallback){
        Log.d(logTag, "BillingService.login("
                + "context=" + context
                + ",extra=" + extra
                + ",BillingCallback=" + billingCallback
                + ");");

        // Runs before validation, so the engine context and hosts are refreshed even when the call
        // is rejected.
        initEngine(context);

        //检查必要参数
        String errorParam = null;
        // The errorParam variable names the first missing parameter for the alert text. Here only
        // gameId is checked, giving "gameId param is null" when it is null or empty.
        if(TextUtils.isEmpty(DataCache.getInstance().gameId)){
            errorParam = "gameId";
        }
        if(errorParam != null){
            AlertUtil.show(context, errorParam + " param is null");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            // Guarantees that ImportParams.billingCallback is never null for this flow, so later
            // steps can invoke it without checking.
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        // Overwrites whatever ImportParams an earlier flow left behind, so that flow's extra
        // bundle and callback are dropped.
        DataCache.getInstance().importParams = importParams;

        //打开登陆窗口
        BillingActivity.startPage(LoginLogicPage.class);
    }

    /**
     * 切换账号界面
     * @param context
     *         Activity
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void loginChange(Context context, Bundle extra,
                                   BillingCallback billingCallback){
        Log.d(logTag, "BillingService.loginChange("
                + "context=" + context
                + ",extra=" + extra
                + ",BillingCallback=" + billingCallback
                + ");");

        // Same preparation as login; only the page opened afterwards differs.
        initEngine(context);

        //检查必要参数
        String errorParam = null;
        if(TextUtils.isEmpty(DataCache.getInstance().gameId)){
            errorParam = "gameId";
        }
        if(errorParam != null){
            AlertUtil.show(context, errorParam + " param is null");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //打开切换账号窗口
        BillingActivity.startPage(LoginChangeLogicPage.class);
    }

    /**
     * 游戏登陆成功回调
     * @param context
     *         上下文（Activity）
     */
    public static void loginSuccess(Context context){
        Log.d(logTag,
                "BillingService.loginSuccess(" + context + ");");
        // Unlike the other flows, a gameId is not checked here.
        initEngine(context);

        //显示按钮
        new BillingConfiguration(context).setFloatHide(false);

        // A pending account waits in blackDialogAccount until the game confirms login. If both its
        // userId and token are present it becomes the current account; otherwise it is only added
        // through setAccount. The field is then cleared so the account is applied once.
        if(DataCache.getInstance().blackDialogAccount != null) {
            Account account = DataCache.getInstance().blackDialogAccount.account;
            if (DataCache.getInstance().blackDialogAccount.userId != null &&
                    DataCache.getInstance().blackDialogAccount.token != null) {
                //设置当前账号
                AccountManager.setCurrentAccount(account);
            } else {
                //添加当前账号
                AccountManager.setAccount(account);
            }
            DataCache.getInstance().blackDialogAccount = null;
        }
    }

    /**
     * 游戏登陆失败回调
     * @param context
     *         上下文（Activity）
     */
    public static void loginFail(Context context){
        Log.d(logTag,
                "BillingService.loginFail(" + context + ");");
        initEngine(context);

        // Discards the pending account without storing it, then clears the current account, so a
        // failed game login leaves no signed-in account behind.
        if(DataCache.getInstance().blackDialogAccount != null) {
            DataCache.getInstance().blackDialogAccount = null;
        }

        AccountManager.clearCurrentAccount();
    }

    /**
     * 注销
     * @param context
     *         上下文（Activity）
     */
    public static void logout(Context context){
        Log.d(logTag,
                "BillingService.logout(" + context + ");");
        initEngine(context);

        // Only the current account is cleared; the pending blackDialogAccount is left as it is.
        AccountManager.clearCurrentAccount();
    }

    /**
     * 设置对接方ID
     * @param context
     *         上下文（Activity）
     * @param accountId
     *         对接方游戏账号ID
     */
    public static void setAccountId(Context context, String accountId){
        Log.d(logTag,
                "BillingService.setAccountId("
                        + "context=" + context
                        + ",accountId=" + accountId
                        + ");");
        initEngine(context);

        //检查对接方游戏账号ID
        if(TextUtils.isEmpty(accountId)){
            AlertUtil.show(context, "accountId param is null");
            return;
        }else{
            try{
                Long.parseLong(accountId);
            }catch(Exception e){
                AlertUtil.show(context, "accountId param is error");
                return;
            }
        }

        //取当前账号
        Account currentAccount = AccountManager.getCurrentAccount();
        // With no current account the ID is silently dropped.
        if(null!=currentAccount){
            currentAccount.setAid(accountId);

            //置账号
            String type = currentAccount.getType();
            // The four listed types are saved through setAccount, and every other type through
            // setCurrentAccount. For example, a "type.third" account takes the second path.
            if(type.equals("type.common")
                    || type.equals("type.random")
                    || type.equals("type.random.old")
                    || type.equals("type.mobile")){
                AccountManager.setAccount(currentAccount);
            }else{
                AccountManager.setCurrentAccount(currentAccount);
            }
        }
    }

    /**
     * 设置玩家第三方账号
     * @param context
     *         上下文（Activity）
     * @param accountId
     *         对接方游戏账号ID
     * @param account
     *         对接方游戏账号
     */
    public static void setAccountIdThird(Context context, String accountId, String account){
        Log.d(logTag,
                "BillingService.setAccountIdThird("
                        + "context=" + context
                        + ",accountId=" + accountId
                        + ",account=" + account
                        + ");");
        initEngine(context);
        // The account manager is initialised with the context here, before validation, which
        // setAccountId does not do.
        AccountManager.initAccountManager(context);

        //检查对接方游戏账号ID
        if(TextUtils.isEmpty(accountId)){
            AlertUtil.show(context, "accountId param is null");
            return;
        }else{
            try{
                Long.parseLong(accountId);
            }catch(Exception e){
                AlertUtil.show(context, "accountId param is error");
                return;
            }
        }

        //检查对接方游戏账号
        if(TextUtils.isEmpty(account)){
            AlertUtil.show(context, "account param is null");
            return;
        }

        //置当前账号
        Account currentAccount = new Account();
        currentAccount.setType("type.third");
        currentAccount.setAccount(account);
        currentAccount.setAid(accountId);
        AccountManager.setCurrentAccount(currentAccount);
    }

    /**
     * 发送登陆表单接口
     * @param context
     *         Activity
     * @param extra
     *         SDK开发人员可根据需要自由传参
     */
    public static void sendLoginForm(Context context, Bundle extra) {
        Log.d(logTag,
                "BillingService.sendLoginForm("
                        + "context=" + context
                        + ",extra=" + extra
                        + ");");
        initEngine(context);

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        DataCache.getInstance().importParams = importParams;

        //发送登陆表单接口
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.sendAd();
    }

    /**
     * 登陆自动执行游戏激活(平台激活统计)
     * @param context
     *         Activity
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void loginActive(Context context, Bundle extra,
                                   BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.loginActive("
                        + "context=" + context
                        + ",extra=" + extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查必要参数
        String errorParam = null;
        // Same gameId gate and callback guard as login; the work is then handed to BillingLogic
        // instead of a page.
        if(TextUtils.isEmpty(DataCache.getInstance().gameId)){
            errorParam = "gameId";
        }
        if(errorParam != null){
            AlertUtil.show(context, errorParam + " param is null");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //执行登陆激活逻辑
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.loginActive();
    }

    /**
     * 导入现有老账号
     * @param context
     *         上下文（Activity）
     * @param account
     *         账号
     * @param pwd
     *         密码
     * @param type
     *         账号类型，为空时按账号格式判断
     */
    public static void importOldAccount(Context context, String account, String pwd, String type){
        Log.d(logTag,
                "BillingService.importOldAccount("
                        + "context=" + context
                        + ",account=" + account
                        + ",pwd=***"
                        + ",type=" + type
                        + ");");
        initEngine(context);

        //如果当前没有账号则导入老账号
        Account currentAccount = AccountManager.getCurrentAccount();
        // The import happens only when no account is current, so an existing session is never
        // replaced by the old account.
        if(currentAccount == null){
            Account oldAccount = new Account();
            oldAccount.setAccount(account);
            oldAccount.setPwd(pwd);
            if(!TextUtils.isEmpty(type)){
                oldAccount.setType(type);
            }else{
                // An account of a case-insensitive "wn" followed by one or more digits is typed
                // "type.random.old". "WN123" and "wN7" match. "wn" alone and "wnx1" do not, and
                // become "type.common". An explicit non-empty type skips this test.
                Pattern stringPattern = Pattern.compile("^[Ww][Nn][\\d]+$");
                if(stringPattern.matcher(account).matches()){
                    oldAccount.setType("type.random.old");
                }else{
                    oldAccount.setType("type.common");
                }
            }
            AccountManager.setAccount(oldAccount);
        }
    }

    /**
     * 用户中心按钮
     * @param context
     *         上下文（Activity）
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void userCenterButton(Context context, Bundle extra,
                                        BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.userCenterButton("
                        + "context=" + context
                        + ",extra=" + extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查必要参数
        if(TextUtils.isEmpty(DataCache.getInstance().gameId)){
        	AlertUtil.show(context, "gameId param is null");
        	return;
        }
        if(TextUtils.isEmpty(DataCache.getInstance().serverId)){
        	AlertUtil.show(context, "serverId param is null");
        	return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        // Stored in userCenterParams rather than importParams, so opening the user center does not
        // overwrite the parameters of a login or payment flow in progress.
        DataCache.getInstance().userCenterParams = importParams;

        //打开用户中心
        BillingActivity.startPage(UserCenterPage.class);
    }

    /**
     * 用户中心悬浮框显示
     * @param context
     *         上下文（Activity）
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void userCenterFloatViewShow(Context context, Bundle extra, BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.userCenterFloatViewShow("
                        + "context=" + context
                        + ",extra=" + extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        // Same gameId and serverId checks and userCenterParams storage as userCenterButton. The
        // difference is that BillingLogic shows the floating button instead of a page opening.
        initEngine(context);

        //检查必要参数
        if(TextUtils.isEmpty(DataCache.getInstance().gameId)){
            AlertUtil.show(context, "gameId param is null");
            return;
        }
        if(TextUtils.isEmpty(DataCache.getInstance().serverId)){
            AlertUtil.show(context, "serverId param is null");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().userCenterParams = importParams;

        //显示用户中心按钮
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.showFloatView();
    }

    /**
     * 用户中心悬浮框隐藏
     * @param context
     *         上下文（Activity）
     */
    public static void userCenterFloatViewDismiss(Context context){
        Log.d(logTag,
                "BillingService.userCenterFloatViewDismiss(" + context + ");");

        // No initEngine call and no parameter checks; the context goes straight to a new
        // BillingLogic.
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.dismissFloatView();
    }

    /**
     * 用户中心悬浮框销毁
     * @param context
     *         上下文（Activity）
     */
    public static void userCenterFloatViewDestory(Context context){
        Log.d(logTag,
                "BillingService.userCenterFloatViewDestory(" + context + ");");

        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.destoryFloatView();
    }

    /**
     * 生成第三方订单号
     * @param context
     *         上下文
     * @param accountId
     *         对接方游戏账号ID
     * @param partnerId
     *         渠道号（不足3位时前补0）
     * @param serverId
     *         区服ID
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void createThirdOrder(Context context, String accountId, String partnerId,
                                        String serverId, Bundle extra, BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.createThirdOrder("
                        + "context=" + context
                        + ",accountId=" + accountId
                        + ",partnerId=" + partnerId
                        + ",serverId=" + serverId
                        + ",extra="+ extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查对接方游戏账号ID
        if(TextUtils.isEmpty(accountId)){
            AlertUtil.show(context, "accountId param is null");
            return;
        }

        //检查渠道号
        if(TextUtils.isEmpty(partnerId)){
            AlertUtil.show(context, "partnerId param is null");
            return;
        }else{
            // Left-pads the partner ID with zeros to at least three characters: "7" becomes "007",
            // "42" becomes "042", while "1234" is unchanged. The digits themselves are not
            // validated.
            while(partnerId.length() < 3){//补0
                partnerId = "0" + partnerId;
            }
        }

        //检查区服
        if(TextUtils.isEmpty(serverId)){
            AlertUtil.show(context, "serverId param is null");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //执行第三方订单号申请逻辑
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.createThirdOrderNo(accountId, partnerId, serverId);
    }

    /**
     * 请求订单号（仅SNAIL版本）
     * @param context
     *         Activity
     * @param extra
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void createOrder(Context context, Bundle extra, BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.createOrder("
                        + "context=" + context
                        + ",extra=" + extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查参数
        if(DataCache.getInstance().billingVersion != BillingVersion.SNAIL){
            AlertUtil.show(context, "this Version is not support");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //执行请求订单号逻辑
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.createOrderNo();
    }

    /**
     * 游戏账号充值（仅SNAIL版本）
     * @param context
     *         Activity
     * @param orderNo
     *         订单号
     * @param productName
     *         商品名称
     * @param price
     *         商品金额
     * @param productInfo
     *         SDK开发人员可根据需要自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void payment(Context context, String orderNo, String productName,
            String price, Bundle productInfo, BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.payment("
                        + "context=" + context
                        + ",orderNo=" + orderNo
                        + ",productName=" + productName
                        + ",productPrice=" + price
                        + ",extra=" + productInfo
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查参数
        if(DataCache.getInstance().billingVersion != BillingVersion.SNAIL){
            AlertUtil.show(context, "this Version is not support");
            return;
        }

        //检查当前账号
        if(AccountManager.getCurrentAccount() == null){
            AlertUtil.show(context, "please use both login() and loginSuccess() method first");
            return;
        }

        //检查订单号
        if(TextUtils.isEmpty(orderNo)){
            AlertUtil.show(context, "orderNo param is null");
            return;
        }

        //检查商品名称
        if(TextUtils.isEmpty(productName)){
            AlertUtil.show(context, "productName param is null");
            return;
        }

        //检查商品金额
        if(TextUtils.isEmpty(price)){
            AlertUtil.show(context, "price param is null");
            return;
        }
        // The price must parse as a BigDecimal, so "9.99" passes and "abc" fails. compareTo
        // ignores scale, so "0" and "0.00" are both caught by the zero test below. Only a zero
        // value is rejected here. The original string, such as "1.50", is what gets stored.
        try{
            new BigDecimal(price);
        }catch(Exception e){
            AlertUtil.show(context, "price param is error");
            return;
        }
        if(new BigDecimal(price).compareTo(BigDecimal.ZERO) == 0){
            AlertUtil.show(context, "price param is error");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        // Unlike the other flows, the order, name and price are cached alongside the extra bundle
        // and callback for the payment state page to read.
        importParams.order = orderNo;
        importParams.productName = productName;
        importParams.productPrice = price;
        importParams.extra = productInfo;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //打开支付状态页
        BillingActivity.startPage(PaymentStatePage.class);
    }

    /**
     * 前置弹窗
     * @param context
     *         Activity
     * @param extra
     *         对接方可自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void selectPaymentStateAbroad(Context context, Bundle extra,
                                                BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.selectPaymentStateAbroad("
                        + "context=" + context
                        + ",extra=" + extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //打开前置弹窗
        BillingActivity.startPage(PaymentStateSelectPage.class);
    }

    /**
     * 海外支付下单
     * @param context
     *         Activity
     * @param platformId
     *         支付类型ID
     * @param productId
     *         游戏物品ID
     * @param productPrice
     *         商品价格
     * @param productName
     *         商品名称
     * @param productCurrency
     *         商品货币
     * @param productPoint
     *         商品点数
     * @param extra
     *         对接方可自由传参
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void createOrderAbroad(Context context, String platformId,
                                         String productId, String productPrice, String productName,
                                         String productCurrency, String productPoint, Bundle extra,
                                         BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.createOrderAbroad("
                        + "context=" + context
                        + ",platformId=" + platformId
                        + ",productId=" + productId
                        + ",productPrice=" + productPrice
                        + ",productName=" + productName
                        + ",productCurrency=" + productCurrency
                        + ",productPoint=" + productPoint
                        + ",extra=" + extra
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查支付类型
        int platformIdInt;
        // The platform ID must be non-empty, parse as an int, and be known to
        // BillingFunction.hasPaymentId. "3abc" gets "param is error", while a parsable but unknown
        // ID gets "this Version is not support".
        if(TextUtils.isEmpty(platformId)){
            AlertUtil.show(context, "platformId param is null");
            return;
        }else{
            try{
                platformIdInt = Integer.parseInt(platformId);
            }catch(Exception e){
                AlertUtil.show(context, "platformId param is error");
                return;
            }
            boolean checkPaymentId = BillingFunction.hasPaymentId(platformIdInt);
            if(!checkPaymentId){
                AlertUtil.show(context, "this Version is not support");
                return;
            }
        }

        //设置支付类型ID
        DataCache.getInstance().paymentParams = new PaymentParams();
        DataCache.getInstance().paymentParams.platformId = platformIdInt;

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        ImportParams importParams = new ImportParams();
        // The product fields are stored without checks and may be null or empty.
        importParams.productId = productId;
        importParams.productPrice = productPrice;
        importParams.productName = productName;
        importParams.productCurrency = productCurrency;
        importParams.productPoint = productPoint;
        importParams.extra = extra;
        importParams.billingCallback = billingCallback;
        DataCache.getInstance().importParams = importParams;

        //执行海外支付下单逻辑
        BillingLogic billingLogic = new BillingLogic(context);
        // The platform ID is read back from the cache; at this point it equals the freshly parsed
        // platformIdInt.
        billingLogic.createOrderAbroad(DataCache.getInstance()
                .paymentParams.platformId);
    }

    /**
     * 海外支付回执
     * @param context
     *         Activity
     * @param orderNo
     *         订单号
     * @param billingCallback
     *         支付SDK状态回调
     */
    public static void paymentAbroad(Context context, String orderNo,
                                     BillingCallback billingCallback){
        Log.d(logTag,
                "BillingService.paymentAbroad("
                        + "context=" + context
                        + ",orderNo=" + orderNo
                        + ",billingCallback=" + billingCallback
                        + ");");
        initEngine(context);

        //检查订单号
        if(TextUtils.isEmpty(orderNo)){
            AlertUtil.show(context, "orderNo param is null");
            return;
        }

        //空对象保护
        if(billingCallback == null){
            billingCallback = new BillingCallback();
        }

        //载入导入参数
        DataCache.getInstance().importParams.order = orderNo;
        DataCache.getInstance().importParams.billingCallback = billingCallback;

        //执行海外支付回执逻辑
        BillingLogic billingLogic = new BillingLogic(context);
        billingLogic.paymentAbroad();
    }

}
