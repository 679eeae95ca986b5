/*
 * Exposes the mobile SDK's public API as a lazily created singleton. Most calls are forwarded to
 * the login, registration, binding and password logic classes, and account state is read or
 * written through SharedReader, SharedWriter and the shared SnailData instance. sdkInit must run
 * first: it stores the application context in SnailData, records the channel id, starts a
 * background SMS-timing request and configures SnailSDK. Login state is not held here; it is
 * derived on each call from persisted values. The SSO flows fetch a ticket-granting value when
 * none is stored, save it, then request a service ticket and report through listener callbacks.
 */
package com.tortetro.mobilesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.snail.pay.Payment;
import com.tortetro.mobilesdk.aas.ui.ChangePwdActivity;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.open.MiscCallbackListener;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.init.InitRequset;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedDeleter;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.model.AccountListCache;
import com.tortetro.sdkcore.open.QueryBalanceListener;
import com.tortetro.sdkcore.open.SDKType;
import com.tortetro.sdkcore.util.BBSLoginUtil;
import com.tortetro.sdkcore.util.Const;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.SsoUtil;
import com.tortetro.sdklogic.bind.BindMobileLogic;
import com.tortetro.sdklogic.changepwd.ChangePwdLogic;
import com.tortetro.sdklogic.login.AccountLogin;
import com.tortetro.sdklogic.login.Logout;
import com.tortetro.sdklogic.login.PhoneLogin;
import com.tortetro.sdklogic.login.QuickLogin;
import com.tortetro.sdklogic.login.SnLogin;
import com.tortetro.sdklogic.open.listener.OnBindMobileListener;
import com.tortetro.sdklogic.open.listener.OnChangePwdListener;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnGetBindMobileNumListener;
import com.tortetro.sdklogic.open.listener.OnGetMobileCodeListener;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnRegistListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;
import com.tortetro.sdklogic.regist.RegistLogic;
import com.albedex.SnailSDK;

import java.util.List;

public class SnailCommplatform {

  private static final String TAG = "SnailCommplatform";
  private static SnailCommplatform sSnailCommplatform;
  /**
   * Counts BBS login retries within one snailBBsLogin() cycle. The public overload resets it to 0,
   * and the retry callback compares it against 2.
   */
  private int bbsLoginTimes = 0;

  private SnailCommplatform() {
  }

  /**
   * Synchronized so that concurrent first calls still create only one instance; the instance
   * itself holds only the retry counter.
   */
  public synchronized static SnailCommplatform getInstance() {
    if (sSnailCommplatform == null) {
      sSnailCommplatform = new SnailCommplatform();
    }
    return sSnailCommplatform;
  }

  /**
   * Must be called before the other methods, since they read the context and app id it stores in
   * SnailData. nlAppId and appKey are used only by the background SMS-timing request.
   */
  public void sdkInit(Context context, String CPA, final String nlAppId, final String appKey) {
    Const.curSDKType = SDKType.STORE;
    SnailData snailData = SnailData.getInstance();
    // Keeps the application context rather than the caller's, so an Activity passed here is not
    // retained. The Context-taking getters further down later overwrite it with whatever context
    // they receive.
    snailData.setContext(context.getApplicationContext());
    snailData.setAppId(getAppId());
    snailData.setPlatformAppId(36);
    
    //保存渠道号
    SharedWriter sharedWriter = new SharedWriter();
    // The same CPA value is saved as both the channel id and the login channel, matching
    // setChannelID.
    sharedWriter.saveChannelId(CPA);
    sharedWriter.saveLoginChannel(CPA);
    SnailLog.dataCollectionInit(context, getAppId(), "" , "", "", "", CPA);
    // The SMS-timing request runs on a plain background thread, so init returns without waiting
    // for the network, and its result is not awaited here.
    new Thread() {

      @Override
      public void run() {
        new InitRequset().getSmsTime(nlAppId, appKey);
      }
    } .start();
    SnailSDK.initParams(context);
    SnailSDK.addGameId(getAppId() + "");
    SnailSDK.addChannelId(CPA);
    SnailSDK.addPid("8");
    SnailSDK.addCommonRegisterType("SS");
    SnailSDK.addOneKeyRegisterType("MWA");
    // Logging starts disabled. Call sdkIsLogShow after sdkInit, otherwise this line turns SnailSDK
    // logging back off.
    SnailSDK.setLogOpen(false);
  }

  /**
   * 设置是否显示log日志
   * @param isshow
   */
  public void sdkIsLogShow(boolean isshow) {
    // Toggles SnailSDK and LogUtil output together.
    SnailSDK.setLogOpen(isshow);
    LogUtil.setLogShow(isshow);
  }

  /*
   * 沙箱开关
   *
   * @isfalg true:打开 false:关闭
   */
  public void sdkSandBox(boolean isfalg) {
    SnailSDK.setSandBox(isfalg);
  }

  /*
   * 用户注册方法
   *
   * @accName 用户名
   * @accPwd 密码
   * @accMail 邮箱
   * @checkNumber 验证码
   */
  public void sdkAccountRegist(String accName, String accPwd, String accMail, String checkNumber,
                               OnRegistListener registCallback) {
    RegistLogic.accountRegist(accName, accPwd, accMail, checkNumber, registCallback);
  }

  /**
   * @param activity
   * @param registCallback
   */
  public void sdkPhoneRegist(Activity activity, OnRegistListener registCallback) {
    RegistLogic.phoneRegist(activity, registCallback);
  }

  /*
   * 一键注册获取验证码方法
   *
   * @cellnumber 手机号
   */
  public void getCodeBydownlinkRegist(String cellnumber, OnDownlinkSmsListener onDownlinkSmsListener) {
    RegistLogic.getCodeBydownlinkRegist(cellnumber, onDownlinkSmsListener);
  }

  /*
   * 一键注册
   *
   * @cellnumber 手机号
   * @smsCode 验证码
   */
  public void downlinkRegist(String cellnumber, String smsCode, String pwd, String display,
                             String refer, OnRegistListener callback) {
    // RegistLogic receives the password before the SMS code, which differs from this method's own
    // parameter order.
    RegistLogic.downlinkRegist(cellnumber, pwd, smsCode, display, refer, callback);
  }

  /*
   * 快速登录
   */
  public void sdkQuickLogin(Activity activity, OnLoginListener loginCallback) {
    QuickLogin.quickLogin(activity, loginCallback);
  }
  public void snLogin(Activity activity, String txtAccount, String txtPwd, String checkNumber,
                      OnLoginListener loginCallback) {
    SnLogin.snLogin(activity, txtAccount, txtPwd, checkNumber, loginCallback);
  }
  /*
   * 账号登录
   *
   * @txtAccount 用户名
   * @txtPwd 密码
   * @isCheck 验证码
   */
  public void sdkAccountLogin(Activity activity, String txtAccount, String txtPwd,
                              boolean isCheck, OnLoginListener loginCallback) {
    AccountLogin.accountLogin(activity, txtAccount, txtPwd, isCheck, loginCallback);
  }
  /**
   * 手机号登陆
   */
  public void snailPhoneLogin(Activity activity, OnLoginListener loginCallback) {
    PhoneLogin.phoneLogin(activity, loginCallback);
  }
  /**
   * 手机号获取短信验证码
   */
  public void sdkBindMobileGetCode(final String cellnumber, final OnGetMobileCodeListener callback) {
    BindMobileLogic.getMobileCode(cellnumber, callback);
  }

  /**
   * 手机号登陆，绑定手机
   */
  public void sdkBindMobile(final String cellnumber, final String smsCode,
                            final OnBindMobileListener callback) {
    BindMobileLogic.bindMobile(cellnumber, smsCode, callback);
  }

  /*
   * 获取绑定的手机号
   *
   * @callback
   */
  public void sdkGetBindMobileNum(OnGetBindMobileNumListener callback) {
    BindMobileLogic.getBindMobileNum(callback);
  }
  /*
   * 修改密码
   *
   * @old_password 原密码
   * @new_password 新密码
   */
  public void sdkChangePwd(String old_password, String new_password,
                           OnChangePwdListener changePwdCallback) {
    ChangePwdLogic.changePwd(old_password, new_password, changePwdCallback);
  }
  /*
   * 重置密码
   */
  public void sdkChangePwd(String new_password, OnChangePwdListener changePwdCallback) {
    // This single-argument form sends an empty string as the old password to the same changePwd
    // call.
    ChangePwdLogic.changePwd("", new_password, changePwdCallback);
  }


  /**
   * 通过 用户名 查询对应的手机号，返回部分加密的手机号码
   *
   * @param userName
   * @param callback
   */
  public void sdkGetResetPwdCode(String userName, OnQueryMobileListener callback) {
    ChangePwdLogic.queryPassPortMobile(userName, callback);
  }

  /**
   * 重置密码
   *
   * @param userName
   * @param smsCode
   * @param passwd
   * @param callback
   */
  public void sdkResetPassword(String userName, String smsCode, String passwd,
                               OnResetPwdListener callback) {
    ChangePwdLogic.resetPassword(userName, smsCode, passwd, callback);
  }
  /**
   * 登录bbs多次
   */
  public void snailBBsLogin() {
    // Each public call starts a fresh retry cycle. The private overload does not reset the
    // counter, so retries accumulate across its recursive calls.
    this.bbsLoginTimes = 0;
    LogUtil.d(TAG, "snailBBsLogin");
    // The first attempt asks for both the BBS login and the app login.
    snailBBsLogin(true, true);
  }
  private void snailBBsLogin(final boolean needBbsLogin, final boolean needAppLogin) {
    // Does nothing when not logged in, and no broadcast is sent.
    if (!isLogined()) {
      return;
    }
    final SsoUtil.SnailGetSSOListener listener = new SsoUtil.SnailGetSSOListener() {
      // Per-listener guard: when the service ticket comes back empty, a new ticket-granting value
      // is requested at most once.
      int tgtRequests = 0;
      @Override
      public void onGetTGTSuccess(String sso, String sessionId) {
        LogUtil.d(TAG, "snailbbslogin newUrl:" + sso + "::session=" + sessionId);
        SharedWriter writer = new SharedWriter();
        writer.saveSso(sso);
        if (!TextUtils.isEmpty(sessionId)) {
          writer.saveSsoSessionId(sessionId);
        }
        SsoUtil.postST("http://mall.vendor.example/site/ssousername/bbs", sso, this);
      }

      @Override
      public void onFail(String msg, Throwable exception) {
        // Failures are only logged; no broadcast or retry follows.
        LogUtil.d("Tag err", msg);
      }

      @Override
      public void onGetStSuccess(String st) {
        Context context = SnailData.getInstance().getContext();
        if (!TextUtils.isEmpty(st)) {
          BBSLoginUtil.getInstance(context).startLogin(st, needBbsLogin, needAppLogin, new BBSLoginUtil.BBSLoginListener() {
            @Override
            public void onBBSLoginLintener(Context context, int albeDexCode, int bbsLoginCode) {
              boolean isSnailSuccess = false;
              boolean isBBsSuccess = false;
              // Codes 1 and -1 both count as success for each side; any other value counts as
              // failure.
              if (albeDexCode == 1 || albeDexCode == -1) {
                isSnailSuccess = true;
              }
              if (bbsLoginCode == 1 || bbsLoginCode == -1) {
                isBBsSuccess = true;
              }
              // Broadcasts when both sides succeeded, or when at least two retries have happened
              // and one side succeeded. Example: a first result with app=1 and bbs=0 finds the
              // counter at 0, so only BBS is retried and the counter becomes 1. If BBS fails again
              // the counter becomes 2, and the next result where either side succeeds is
              // broadcast.
              if ((isSnailSuccess && isBBsSuccess)
                  || (bbsLoginTimes >= 2 && (isSnailSuccess || isBBsSuccess))) {
                Intent intentbbs = new Intent("com.snail.receiver.bbslogin.success");
                intentbbs.putExtra("com.tortetro.bbslogin", isBBsSuccess);
                intentbbs.putExtra("com.tortetro.applogin", isSnailSuccess);
                intentbbs.putExtra("com.tortetro.bbslogin.code", bbsLoginCode);
                intentbbs.putExtra("com.tortetro.applogin.code", albeDexCode);
                context.sendBroadcast(intentbbs);
              } else if (bbsLoginTimes <= 2) {
                ++bbsLoginTimes;
                // The retry asks only for the sides that failed.
                snailBBsLogin(!isBBsSuccess, !isSnailSuccess);
              }
            }
          });
        } else {
          // An empty ticket triggers one fresh TGT fetch, whose success handler posts the ticket
          // request again.
          if (tgtRequests == 0) {
            LoginDispatcher.getInstance().snailGetTGT(context, this);
            tgtRequests++;
          }

        }
      }
    };
    // A stored SSO value goes straight to the service-ticket request. Without one, a TGT is
    // fetched first and onGetTGTSuccess continues the chain.
    String sso = new SharedReader().getSso();
    if (!TextUtils.isEmpty(sso)) {
      SsoUtil.postST("http://mall.vendor.example/site/ssousername/bbs", sso,
              listener);
    } else {
      LoginDispatcher.getInstance().snailGetTGT(SnailData.getInstance().getContext(), listener);
    }
  }

  /**
   * 获取ST
   *
   * @param service
   *            服务地址
   * @param onGetSTListener
   *            回调 详细见OnGetSTListener
   */
  public void snailGetSt(final String service, final OnGetSTListener onGetSTListener) {
    // Returns without calling the listener when not logged in, so callers get no callback in that
    // case.
    if (!isLogined()) {
      return;
    }
    final SsoUtil.SnailGetSSOListener snailGetSSOListener = new SsoUtil.SnailGetSSOListener() {

      @Override
      public void onGetTGTSuccess(String newUrl, String sessionId) {
        SharedWriter writer = new SharedWriter();
        writer.saveSso(newUrl);
        if (!TextUtils.isEmpty(sessionId)) {
          writer.saveSsoSessionId(sessionId);
        }
        // Recurses now that an SSO value has been saved, so the second pass takes the postST
        // branch.
        snailGetSt(service, onGetSTListener);
      }

      @Override
      public void onFail(String msg, Throwable exception) {
        // A failure of either the TGT request or the ticket request reaches the caller as a null
        // ticket rather than as an error.
        onGetSTListener.onGetSt(service, null);
      }

      @Override
      public void onGetStSuccess(String st) {
        onGetSTListener.onGetSt(service, st);
      }
    };
    String sso = new SharedReader().getSso();
    if (!TextUtils.isEmpty(sso)) {
      SsoUtil.postST(service, sso, snailGetSSOListener);
    } else {
      LoginDispatcher.getInstance().snailGetTGT(SnailData.getInstance().getContext(), snailGetSSOListener);
    }
  }

  /**
   * 从tgt接口获取新的tgt
   *
   * @param listener
   */
  public void snailRefreshTgt(final OnRefreshTgtListener listener) {
    // Unlike snailGetSt, the not-logged-in case is reported through onFailure, synchronously.
    if (!isLogined()) {
      listener.onFailure("登录状态已失效，请重新登录", new Exception("not logined!"));
      return;
    }
    final SsoUtil.SnailGetSSOListener snailGetSSOListener = new SsoUtil.SnailGetSSOListener() {

      // Left empty because this flow only fetches a TGT and never requests a service ticket.
      @Override
      public void onGetStSuccess(String st) {
      }

      @Override
      public void onGetTGTSuccess(String newUrl, String sessionId) {
        SharedWriter writer = new SharedWriter();
        writer.saveSso(newUrl);
        if (!TextUtils.isEmpty(sessionId)) {
          writer.saveSsoSessionId(sessionId);
        }
        listener.onSuccess();
      }

      @Override
      public void onFail(String msg, Throwable exception) {
        listener.onFailure(msg, exception);
      }
    };
    // Always fetches a new TGT even when one is stored, and saves it before onSuccess runs.
    LoginDispatcher.getInstance().snailGetTGT(SnailData.getInstance().getContext(),
            snailGetSSOListener);
  }
  public void snailLogout(Context context) {
    new Logout().execute(context);
  }

  public void snailQueryBalance(final Context context, final OnQueryBalanceListener listener) {
    LoginDispatcher.getInstance().queryBalance(context, new QueryBalanceListener() {

      @Override
      public void onResult(int code, int slv, int gold) {
        // Only code and gold are forwarded; slv is dropped. The listener is notified before any
        // logout starts.
        listener.onResult(code, gold);
        // 如果是用户信息过期 退出登录
        if (code == 1008) {
          snailLogout(context);
        }
      }
    });
  }

  /**
   * 获取CIMEI设备码
   *
   * @param context
   *            Activity或全局Context
   * @return 返回获取的CIMEI设备码
   */
  public String getCImei(Context context) {
    return SnailUtil.getCIMEI(context);
  }

  /**
   * 获取登录信息
   *
   * @return
   */
  public String getLoginInfo() {
    // Builds a query-style string such as nAppId=36&nUserId=1001&cIdentity=abc from SnailData. A
    // null value would appear as the text null.
    String nAppId = "nAppId=" + SnailData.getInstance().getAppId();
    String nUserId = "nUserId=" + getLoginUin();
    String cIdentity = "cIdentity=" + getSessionId();
    return nAppId + "&" + nUserId + "&" + cIdentity;
  }

  /**
   * Writes the user id, session id and app id as cookies for the domain of url, then syncs the
   * cookie store.
   */
  private void synCookies(Context context, String url) {
      CookieSyncManager.createInstance(context);
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.setAcceptCookie(true);
      SnailData snailData = SnailData.getInstance();
      cookieManager.setCookie(getDomain(url), "nUserId=" + snailData.getLoginUin());
      cookieManager.setCookie(getDomain(url), "cIdentity=" + snailData.getSessionId());
      cookieManager.setCookie(getDomain(url), "nAppId=" + getAppId());
      CookieSyncManager.getInstance().sync();
  }

  public static String getDomain(String url) {
      if (url == null || url.isEmpty()) {
          return null;
      }
      for (int i = 0; i < url.length(); i++) {
          if (url.charAt(i) == '/') {
              if (i < url.length() - 1 && url.charAt(i + 1) == '/') {
                  i++;
                  continue;
              } else if (i < url.length() - 1) {
                  return url.substring(0, i);
              }
          }
      }
      return url;
  }

  /**
   * 获取玩吧帐号名
   */
  public String getDisplayAccount() {
    return new SharedReader().getShowAlias();
  }

  /**
   * 获取唯一积分云标识 _isLogin
   *
   * @return
   */

  public String getAlias() {
    return new SharedReader().getAlias();
  }

  /**
   * 获取用户账号
   */
  public String getAccount() {
    return new SharedReader().getPlainAccount();
  }
  /**
   * 获取用户账号 包括amail的
   */
  public String getAccountCover() {
    return new SharedReader().getAccount();
  }

  /**
   * 是否是随机注册的
   */
  public boolean isRandomReg() {
    SharedReader reader = new SharedReader();
    // A random-registration flag alone is not enough; a stored password must also be present.
    return reader.getBoolAboutRandomReg() && !TextUtils.isEmpty(reader.getPassword());
  }
  /**
   * 获取密码
   */
  public String getPassword(String account) {
    // The account is trimmed before lookup, so it must not be null.
    return new SharedReader().getPassword(account.trim());
  }

  /**
   * 获取最近登录账号列表
   */
  public List<AccountListCache.Account> getAccountListCache(Context context) {
    return AccountListCache.getInstance(context).getAccounts();
  }

  /**
   * 是否登录
   */
  public boolean isLogined() {
    SharedReader reader = new SharedReader();
    // Derived on every call from five values, all of which must be non-empty. The SSO session id,
    // aid, plain account and uid come from shared preferences, and the session id comes from
    // SnailData.
    return !TextUtils.isEmpty(reader.getSsoSessionId())
        && !TextUtils.isEmpty(reader.getAid())
        && !TextUtils.isEmpty(getAccount())
        && !TextUtils.isEmpty(getSessionId())
        && !TextUtils.isEmpty(reader.getUid());
  }

  /**
   * 是否一键登录
   */
  public boolean isOneKeyLogin() {
    return new SharedReader().getIsOneKey(false);
  }

  /**
   * 是否邮箱登录
   */
  public boolean isEmailLogin() {
    return new SharedReader().getIsEmailAccount();
  }

  /**
   * 获取登录Id。
   */
  public String getLoginUin() {
    return SnailData.getInstance().getLoginUin();
  }

  /**
   * 获取sessionId
   */
  public String getSessionId() {
    return SnailData.getInstance().getSessionId();
  }

  /**
   * 设置session
   */
  public void setSessionId(String sessionId) {
    new SharedWriter().saveSessionId(sessionId);
  }

  /**
   * 设置用户uid
   * @param uid
   */
  public void setLoginUid(String uid) {
    new SharedWriter().saveUid(uid);
  }
  /**
   * 设置账号
   */
  public void setAccount(String account) {
    // The stored alias is cleared before the new account is written, so an alias saved with a
    // previous account does not remain alongside it.
    new SharedDeleter().clearAlias();
    new SharedWriter().saveAccount(account);
  }

  /**
   * 获取nickName
   */
  public String getNickName() {
    return new SharedReader().getNickName();
  }

  /**
   * 获取头像url
   */
  public String getPhoto() {
    return new SharedReader().getPhoto();
  }
  /**
   * 注销帐号使其登陆信息失效
   */
  public void removeAccount(String account) {
    new SharedDeleter().removeAccount(account);
  }

  /**
   * 获取设备uuid
   */
  public String getDeviceUUid(Context context) {
    return PhoneUtil.getDeviceUUID(context);
  }

  /**
   * 获取Url
   */
  public String snailGetTgt() {
    // Returns the stored SSO value only while isLogined() holds. Otherwise it returns null, even
    // if a value is stored.
    if (!isLogined()) {
      return null;
    }
    return new SharedReader().getSso();
  }

  public boolean canImeiLogin(Context cxt) {
    String simCard = PhoneUtil.getSimCardInfo(cxt);
    LogUtil.d("TAG", "simCard is " + simCard);
    SharedReader reader = new SharedReader();
    LogUtil.d("TAG", reader.checkUuid() + "");
    LogUtil.d("TAG", reader.getLastSimCardInfo());
    // True only when SIM info is non-empty, checkUuid passes, and the SIM info differs from the
    // last recorded one; an unchanged SIM returns false.
    return !(TextUtils.isEmpty(simCard))
        && reader.checkUuid() && !simCard.equals(reader.getLastSimCardInfo());
  }

  public int snailGetSmsTimeout(){
    return SnailData.getInstance().getSmsTimeout();
  }

  /**
   * 获取版本号
   */
  public String getVersion() {
    return "2.1.0.001";
  }

  public int getAppId() {
    return 36;
  }


  /**
   * 设置SDK使用的Context
   */
  public void setContext(Context context) {
    SnailData.getInstance().setContext(context);
  }

  /**
   * 保存渠道号
   */
  public void setChannelID(Context context, String channelId) {
    setContext(context);
    SharedWriter sharedWriter = new SharedWriter();
    sharedWriter.saveChannelId(channelId);
    sharedWriter.saveLoginChannel(channelId);
  }

  /**
   * 是否显示引导页：首次启动时显示一次
   */
  public boolean shouldShowGuide(Context context) {
    setContext(context);
    Context appContext = SnailData.getInstance().getContext();
    // The flag is set on the first call, so only that call returns true. Later calls return false
    // for as long as the stored value remains.
    boolean shown = ShareUtil.read(appContext, "g_s", false);
    if (!shown) {
      ShareUtil.save(appContext, "g_s", true);
    }
    return !shown;
  }

  /**
   * 是否登录
   */
  public boolean isLogined(Context context) {
    // Sets the context only when none is stored, unlike the other Context overloads, which always
    // replace it.
    if (SnailData.getInstance().getContext() == null) {
      setContext(context);
    }
    return isLogined();
  }

  /**
   * 打开充值页面
   */
  public void snailGoToCharge(Activity activity) {
    Intent intent = new Intent(activity, Payment.class);
    intent.setData(Uri.parse("snailpay"));
    intent.putExtra("gameid", String.valueOf(getAppId()));
    intent.putExtra("account", getAccount());
    activity.startActivity(intent);
  }

  /**
   * 随机注册并登录
   */
  public void snailAutoRegister(final Activity activity) {
    // Completion is reported through MiscCallbackListener, which SnailMiscCallbackListener relays
    // to the app's listener.
    SdkServerUtil.randomRegister(activity, new LoginCallbackListener() {

      @Override
      public void forwardTo() {
        // Success reports code 0 and closes the calling activity if it is still open.
        MiscCallbackListener.finishLoginProcess(0);
        if (activity != null && !activity.isFinishing()) {
          activity.finish();
        }
      }

      @Override
      public void end(int notifyTarget, int subTarget) {
        // Other outcomes report subTarget as the code and leave the activity open.
        MiscCallbackListener.finishLoginProcess(subTarget);
      }
    });
  }

  /**
   * 打开修改密码页面
   */
  public void snailChangePsw(Activity activity) {
    activity.startActivity(new Intent(activity, ChangePwdActivity.class));
  }

  public String getAccount(Context context) {
    // These Context overloads replace the stored context with the given one before reading. They
    // work without sdkInit, but they overwrite the application context set there.
    setContext(context);
    return getAccount();
  }

  public String getNickName(Context context) {
    setContext(context);
    return getNickName();
  }

  public String getPhoto(Context context) {
    setContext(context);
    return getPhoto();
  }

  public String getLoginUin(Context context) {
    setContext(context);
    return getLoginUin();
  }

  public String getSessionId(Context context) {
    setContext(context);
    return getSessionId();
  }

}
