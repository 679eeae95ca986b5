/*
 * Drives the first login screen. Its buttons go to the account login page, the register page, or a
 * third-party login, each provider being allowed only when its BillingFunction flag is on. The
 * random-register button reuses a random account cached by AccountManager. If none exists, it
 * requests one from the server through HttpApp for the SNAIL billing version, or otherwise starts
 * GoogleAdId with a callback. Server replies arrive in onHttpResult, matched by session. Each
 * success path stores the account in DataCache.blackDialogAccount, finishes the activity and
 * starts BlackDialogPage.
 */
package com.cyrorel.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyrorel.BillingActivity;
import com.cyrorel.BillingFunction;
import com.cyrorel.BillingVersion;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.login.AmazonLogin;
import com.cyrorel.login.FacebookLogin;
import com.cyrorel.login.GoogleLoginPage;
import com.cyrorel.login.VKLogin;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.session.RegisterRandomSession;
import com.cyrorel.session.response.RegisterRandomResponse;
import com.cyrorel.util.AlertUtil;
import com.cyrorel.util.GoogleAdId;
import com.cyrorel.util.ResUtil;

public class LoginMainPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {
    private static final String TAG = "@CyroRel." + LoginMainPage.class.getSimpleName();
    private View closeButton;
    private View versionButton;
    private View randomRegisterButton;
    private View loginButton;
    private View registerButton;
    /**
     * Counts taps on the version button. Taps one to three raise it from 0 to 3, and the fourth
     * tap sees 3, resets it to 0 and shows the version alert, so the alert appears every fourth
     * tap.
     */
    private int versionClickCount;
    HttpApp httpApp;
    /**
     * Held so onHttpResult can tell the random-register reply apart from other sessions by
     * equality.
     */
    HttpSession randomRegisterSession;
    // Google第三方登录
    private View googleLoginButton;
    // Facebook第三方登录
    private View facebookLoginButton;
    /**
     * Used only when BillingFunction.isLoginFacebook() is true. Every use is guarded by that
     * check.
     */
    private FacebookLogin facebookLogin;
    // VK第三方登录
    private View vkLoginButton;
    /**
     * Used only when BillingFunction.isLoginVK() is true, including the lifecycle forwarding
     * below.
     */
    private VKLogin vkLogin;
    // Amazon第三方登录
    private View amazonLoginButton;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_login_main_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);
        versionButton = findViewById(ResUtil.getViewId("cyrorel_login_main_button_version"));
        versionButton.setOnClickListener(this);

        randomRegisterButton = findViewById(ResUtil.getViewId("cyrorel_login_main_button_random_register"));
        randomRegisterButton.setOnClickListener(this);
        loginButton = findViewById(ResUtil.getViewId("cyrorel_login_main_button_login"));
        loginButton.setOnClickListener(this);
        registerButton = findViewById(ResUtil.getViewId("cyrorel_login_main_button_register"));
        registerButton.setOnClickListener(this);

        httpApp = new HttpApp(getContext());
        // The listener is set before any request can be made, so every reply from this HttpApp
        // reaches onHttpResult.
        httpApp.setOnHttpResultListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BillingFunction.isLoginVK()) {
            vkLogin.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BillingFunction.isLoginVK()) {
            vkLogin.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:requestCode=" + requestCode + ";resultCode=" + resultCode);
        // The result is forwarded to each enabled provider unfiltered, so each helper receives
        // every request code and sorts out its own.
        if (BillingFunction.isLoginFacebook()) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
        if (BillingFunction.isLoginVK()) {
            vkLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 点击系统回退按钮
    @Override
    public void onBackPressed() {
        // The back key finishes and reports code 0 "action.login", while the close button in
        // onClick only finishes without calling back.
        getActivity().finish();
        DataCache.getInstance().importParams.billingCallback.onCallback(
                0, "action.login", null);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(closeButton)) {
            getActivity().finish();
        } else if (v.equals(versionButton)) {
            if (versionClickCount < 3) {
                versionClickCount++;
            } else {
                versionClickCount = 0;
                AlertUtil.show(getContext(), "version: 2016.01.20-L");
            }
        } else if (v.equals(randomRegisterButton)) {
            // 创建一个随机帐号(先本地创建，如果本地没有，即去服务器取一个)
            Account account = AccountManager.getRandomAccount();
            // A null result means no random account is stored locally.
            if (account == null) {
                // 本地没有任何帐号信息，则去服务器取一个
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    randomRegisterSession = new RegisterRandomSession();
                    httpApp.request(randomRegisterSession);
                } else {
                    new GoogleAdId(getContext(), new LoginMainPageGoogleAdIdCallback(this));
                }
            } else {
                // 使用本地缓存的随机帐号
                AccountManager.setAccount(account);
                DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
                DataCache.getInstance().blackDialogAccount.account = account;
                getActivity().finish();
                BillingActivity.startPage(BlackDialogPage.class);
            }
        } else if (v.equals(loginButton)) {
            getPageManager().forward(LoginPage.class);
        } else if (v.equals(registerButton)) {
            getPageManager().forward(RegisterPage.class);
        } else if (BillingFunction.isLoginFacebook() && v.equals(facebookLoginButton)) {
            facebookLogin.login(new LoginMainPageFacebookLoginCallback(this));
        } else if (BillingFunction.isLoginGoogle() && v.equals(googleLoginButton)) {
            getPageManager().forward(GoogleLoginPage.class);
        } else if (BillingFunction.isLoginAmazon() && v.equals(amazonLoginButton)) {
            new AmazonLogin(getContext()).login(new LoginMainPageAmazonLoginCallback(this));
        } else if (BillingFunction.isLoginVK() && v.equals(vkLoginButton)) {
            vkLogin.login(new LoginMainPageVKLoginCallback(this));
        }
    }

    @Override
    public void onHttpResult(HttpResult result) {
        // Failed requests are dropped without any message to the user.
        if (result.isSuccess()) {
            HttpSession httpSession = result.getHttpSession();
            String data = (String) httpSession.getResponseData();
            if (httpSession.equals(randomRegisterSession)) {
                RegisterRandomResponse response = new RegisterRandomResponse(data);
                // Only code 1 counts as a successful registration. For any other code, the
                // response's message is shown as a toast.
                if (response.getCode() == 1) {
                    // 注册成功
                    String account = response.getAccount();
                    String pwd = response.getPwd();
                    // 创建Account
                    Account registerAccount = new Account();
                    // The new account gets the "type.random" type, which the account lists use to
                    // add the random-account label.
                    registerAccount.setType("type.random");
                    registerAccount.setAccount(account);
                    registerAccount.setPwd(pwd);
                    registerAccount.setAid(response.getAid());
                    AccountManager.setRandomAccount(registerAccount);

                    DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
                    DataCache.getInstance().blackDialogAccount.account = registerAccount;
                    // Marks this handoff as a fresh registration, unlike the cached-account path
                    // above.
                    DataCache.getInstance().blackDialogAccount.isRegister = "1";
                    getActivity().finish();
                    BillingActivity.startPage(BlackDialogPage.class);
                } else {
                    // 错误信息
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
