/*
 * Runs the second step of password recovery. It takes the account and channel state from the page
 * arguments, where 0 means mobile and 1 means email. Because a code was already sent, it starts
 * the resend countdown at once: 120 seconds for state 0 and 60 otherwise. The send button
 * re-requests a code through the same channel. Submit checks the inputs and sends a reset session,
 * choosing the email classes by billing version. onHttpResult matches the reply to the stored
 * sessions, restarts the countdown after a resend, and after a successful reset saves the account
 * with the new password and steps back.
 */
package com.cyrorel.page;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.ForgetPwdResetEmailSession;
import com.cyrorel.session.ForgetPwdResetMobileSession;
import com.cyrorel.session.ForgetPwdSendEmailSession;
import com.cyrorel.session.ForgetPwdSendMobileSession;
import com.cyrorel.session.abroad.ForgetPwdResetEmailSessionAbroad;
import com.cyrorel.session.abroad.ForgetPwdSendEmailSessionAbroad;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.AccountCheck;
import com.cyrorel.util.ButtonCountDown;
import com.cyrorel.util.ResUtil;

/**
 * @Description: 忘记密码第二页
 */

public class ForgetPwdPage2 extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

    private View backButton;

    private EditText captchaInput;
    private EditText pwdInput;
    private EditText pwdConfirmInput;
    private Button sendButton;
    private View submitButton;

    private HttpApp httpApp;
    private HttpSession mobileSendSession;
    private HttpSession emailSendSession;
    private HttpSession mobileResetSession;
    /**
     * Each field keeps the latest request of its kind so that onHttpResult can route the reply by
     * equals.
     */
    private HttpSession emailResetSession;

    /**
     * Read from the "state" argument set by ForgetPwdPage. A value other than 0 or 1 still gets
     * the 60-second countdown, but send and submit then make no request.
     */
    private int state;
    private String account;
    /**
     * Kept as a field because onHttpResult stores it with the account once the reset succeeds.
     */
    private String pwd;
    private String captcha;

    // 重新发送倒数：手机120秒，邮箱60秒
    private ButtonCountDown countDown;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_forget_pwd2_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);

        state = getPageArgs().getInt("state");
        account = getPageArgs().getString("account");

        captchaInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_input_captcha"));
        pwdInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_input_pwd"));
        // Setting a plain sans-serif face on the password fields keeps the hint and text in the
        // same typeface as the other inputs.
        pwdInput.setTypeface(Typeface.SANS_SERIF);

        pwdConfirmInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_input_pwd2"));
        pwdConfirmInput.setTypeface(Typeface.SANS_SERIF);
        sendButton = (Button) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_button_send"));
        submitButton = findViewById(ResUtil.getViewId("cyrorel_forget_pwd_button"));

        sendButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 开始倒数
        countDown = new ButtonCountDown(sendButton);
        // Starts the countdown immediately because the previous page has already sent a code.
        if (state == 0) {
            countDown.start(120);
        } else {
            countDown.start(60);
        }

        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            getPageManager().backward();
        } else if (v.equals(sendButton)) {
            if (state == 0) {
                mobileSendSession = new ForgetPwdSendMobileSession(account);
                httpApp.request(mobileSendSession);
            } else if (state == 1) {
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    emailSendSession = new ForgetPwdSendEmailSession(account);
                } else {
                    emailSendSession = new ForgetPwdSendEmailSessionAbroad(account);
                }

                httpApp.request(emailSendSession);
            }
        } else if (v.equals(submitButton)) {
            // The checks run in this order: password, confirmation, then code. The first empty
            // field shows its prompt and stops the submit. The two passwords and the account then
            // go to AccountCheck.validatePwd, and a false result ends the submit without a
            // request.
            pwd = pwdInput.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                // 请输入密码
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_forget_pwd_input_pwd"));
                return;
            }

            String pwd2 = pwdConfirmInput.getText().toString();
            if (TextUtils.isEmpty(pwd2)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_forget_pwd_input_pwd2"));
                return;
            }

            captcha = captchaInput.getText().toString();
            if (TextUtils.isEmpty(captcha)) {
                // 请输入验证码
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_forget_pwd_input_captcha"));
                return;
            }

            // 密码验证
            if (!AccountCheck.validatePwd(getContext(), account, pwd, pwd2)) {
                return;
            }

            if (state == 0) {
                // 手机重置
                mobileResetSession = new ForgetPwdResetMobileSession(account, captcha, pwd);
                httpApp.request(mobileResetSession);
            } else if (state == 1) {
                // 邮箱重置
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    emailResetSession = new ForgetPwdResetEmailSession(account, captcha, pwd);
                } else {
                    emailResetSession = new ForgetPwdResetEmailSessionAbroad(account, captcha, pwd);
                }

                httpApp.request(emailResetSession);
            }
        }
    }

    @Override
    public void onHttpResult(HttpResult result) {
        // A failed request leaves the inputs and the countdown unchanged.
        if (!result.isSuccess()) {
            return;
        }

        HttpSession httpSession = result.getHttpSession();
        String responseString = (String) httpSession.getResponseData();

        if (httpSession.equals(mobileSendSession)) {
            // 再次发送手机验证码
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            if (response.getCode() == 1) {
                Toast.makeText(getContext(), ResUtil.getString("cyrorel_forget_pwd_send_ok"), Toast.LENGTH_SHORT).show();
                // A successful mobile resend restarts the same 120-second countdown that onCreate
                // uses for state 0.
                countDown.start(120);
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (httpSession.equals(emailSendSession)) {
            // 发送邮箱验证码的返回
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            if (response.getCode() == 1) {
                // 发送成功重新倒数
                Toast.makeText(getContext(), ResUtil.getString("cyrorel_forget_pwd_send_ok"), Toast.LENGTH_SHORT).show();
                // A successful email resend restarts the 60-second countdown, matching onCreate.
                countDown.start(60);
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (httpSession.equals(mobileResetSession)) {
            // 手机重置密码返回
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            if (response.getCode() == 1) {
                // 重置成功保存帐号
                Account account = new Account();
                account.setAccount(this.account);
                account.setPwd(pwd);
                AccountManager.setAccount(account);

                // The page manager is called with an argument of 1 after the account has been
                // saved.
                getPageManager().backward(1);
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (httpSession.equals(emailResetSession)) {
            // 邮箱重置密码返回
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            if (response.getCode() == 1) {
                // 重置成功保存帐号
                Account account = new Account();
                account.setAccount(this.account);
                account.setPwd(pwd);
                AccountManager.setAccount(account);

                getPageManager().backward(1);
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
