/*
 * Runs the first step of password recovery. The user enters an account, the page asks the server
 * which recovery channels are bound, it offers those channels as mobile or email choices, and it
 * then requests a code by the chosen channel. For the SNAIL billing version, the lookup is a
 * chain: a mobile query whose success starts an email query, with HttpApp's progress dialog held
 * open across both requests. Other versions send a single abroad email query. The session fields
 * let onHttpResult tell the replies apart, and a successful send forwards account and mode to
 * ForgetPwdPage2.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.ForgetPwdQueryEmailSession;
import com.cyrorel.session.ForgetPwdQueryMobileSession;
import com.cyrorel.session.ForgetPwdSendEmailSession;
import com.cyrorel.session.ForgetPwdSendMobileSession;
import com.cyrorel.session.abroad.ForgetPwdQueryEmailSessionAbroad;
import com.cyrorel.session.abroad.ForgetPwdSendEmailSessionAbroad;
import com.cyrorel.session.data.ForgetPwdQueryData;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.session.response.ForgetPwdQueryEmailResponse;
import com.cyrorel.session.response.ForgetPwdQueryMobileResponse;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ResUtil;

/**
 * @Description: 忘记密码页面
 */

public class ForgetPwdPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

    private View backButton;

    private EditText accountInput;
    private View captchaButton;

    private View formLayout;

    private View mobileLayout;
    private ImageView mobileImage;
    private TextView mobileText;

    private View emailLayout;
    private ImageView emailImage;
    private TextView emailText;

    private View nextButton;

    private HttpApp httpApp;
    /**
     * Each of the four fields holds the most recent request of its kind. onHttpResult compares the
     * reply's session with them by equals to pick a branch, so reassigning a field makes older
     * replies of that kind fall through unhandled.
     */
    private HttpSession mobileQuerySession;
    private HttpSession emailQuerySession;
    private HttpSession mobileSendSession;
    private HttpSession emailSendSession;

    /**
     * 0 means mobile and 1 means email. It is written only through selectMode and sent on as
     * "state". Its default of 0 means an untouched page sends by mobile.
     */
    private int mode;

    /**
     * Captured when the lookup is requested and reused for the send requests and the next page.
     * Because the input is disabled after a successful lookup, this value keeps matching what was
     * queried.
     */
    private String account;

    /**
     * Accumulates the mobile and email lookup responses, which are later read back as bound flags,
     * a mobile number and an email address.
     */
    private ForgetPwdQueryData queryData = new ForgetPwdQueryData();


    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_forget_pwd_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        accountInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_input_account"));
        captchaButton = findViewById(ResUtil.getViewId("cyrorel_forget_pwd_button_captcha"));

        formLayout = findViewById(ResUtil.getViewId("cyrorel_forget_pwd_layout"));
        mobileLayout = findViewById(ResUtil.getViewId("cyrorel_forget_pwd_layout_moblie"));
        mobileImage = (ImageView) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_image_mobile"));
        mobileText = (TextView) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_text_mobile"));
        emailLayout = findViewById(ResUtil.getViewId("cyrorel_forget_pwd_layout_email"));
        emailImage = (ImageView) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_image_email"));
        emailText = (TextView) findViewById(ResUtil.getViewId("cyrorel_forget_pwd_text_email"));
        nextButton = findViewById(ResUtil.getViewId("cyrorel_forget_pwd_button"));

        captchaButton.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Default
        formLayout.setVisibility(View.INVISIBLE);

        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            // 返回
            getPageManager().backward();
        } else if (v.equals(captchaButton)) {
            // 查询帐号绑定信息
            account = accountInput.getText().toString();
            if (TextUtils.isEmpty(account)) {
                // 请输入账号
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_forget_pwd_input_account"));
                return;
            }

            // With auto-dismiss off, the loading dialog survives the mobile reply so the chained
            // email query runs under the same dialog. Every path that ends the chain turns
            // auto-dismiss back on.
            if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                mobileQuerySession = new ForgetPwdQueryMobileSession(account);
                httpApp.setDialogAutoDismiss(false);
                httpApp.request(mobileQuerySession);
            } else {
                emailQuerySession = new ForgetPwdQueryEmailSessionAbroad(account);
                httpApp.request(emailQuerySession);
            }

        } else if (v.equals(mobileLayout)) {
            // Selecting a row only changes mode and the check marks, and sends nothing until next
            // is pressed.
            selectMode(0);
        } else if (v.equals(emailLayout)) {
            selectMode(1);
        } else if (v.equals(nextButton)) {
            // The channel follows mode. The email sender class is chosen by billing version in the
            // same way as the lookup.
            if (mode == 0) {
                // 使用手机验证码
                mobileSendSession = new ForgetPwdSendMobileSession(account);
                httpApp.request(mobileSendSession);
            } else if (mode == 1) {
                // 使用邮箱验证码
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    emailSendSession = new ForgetPwdSendEmailSession(account);
                } else {
                    emailSendSession = new ForgetPwdSendEmailSessionAbroad(account);
                }

                httpApp.request(emailSendSession);
            }
        }
    }

    @Override
    public void onHttpResult(HttpResult result) {
        // Restores auto-dismiss and closes the dialog, because a failure in the middle of the
        // SNAIL chain would otherwise leave it showing.
        if (!result.isSuccess()) {
            httpApp.setDialogAutoDismiss(true);
            httpApp.dialogDismiss();
            return;
        }

        HttpSession httpSession = result.getHttpSession();
        String responseString = (String) httpSession.getResponseData();

        // Mobile lookup reply. It exists only on the SNAIL path.
        if (httpSession.equals(mobileQuerySession)) {
            // 查询手机绑定的返回
            ForgetPwdQueryMobileResponse response = new ForgetPwdQueryMobileResponse(responseString);
            if (response.getCode() == 1) {
                queryData.setMobileResponse(response);
                // Chains the email lookup with the non-abroad session, since only the SNAIL path
                // reaches this point. The dialog stays open for it.
                emailQuerySession = new ForgetPwdQueryEmailSession(account);
                httpApp.request(emailQuerySession);
            } else {
                // 查询失败返回错误提示，控制逻辑结束
                httpApp.setDialogAutoDismiss(true);
                httpApp.dialogDismiss();
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (httpSession.equals(emailQuerySession)) {
            // Ends the dialog here whether this email lookup was chained or issued on its own.
            httpApp.setDialogAutoDismiss(true);
            httpApp.dialogDismiss();
            ForgetPwdQueryEmailResponse response = new ForgetPwdQueryEmailResponse(responseString);
            if (response.getCode() == 1) {
                queryData.setEmailResponse(response);

                // Example: with both channels bound, mobile is selected (mode 0) and the email row
                // stays visible with its text hidden. With only email bound, the mobile row is
                // removed and mode becomes 1. showCount counts only the mobile row, so email is
                // selected only when mobile is absent.
                if (queryData.isBindMoblie() || queryData.isBindEmail()) {
                    int showCount = 0;

                    if (queryData.isBindMoblie()) {
                        mobileText.setText(BillingStringUtil.showMobile(queryData.getMobile()));
                        selectMode(0);
                        showCount++;
                    } else {
                        mobileLayout.setVisibility(View.GONE);
                    }

                    if (queryData.isBindEmail()) {
                        emailText.setText(BillingStringUtil.showEmail(queryData.getEmail()));
                        if (showCount == 0) {
                            selectMode(1);
                        }
                    } else {
                        emailLayout.setVisibility(View.GONE);
                    }

                    // Locks the account and hides the lookup button so the later send uses the
                    // same account that was queried, then reveals the choices.
                    accountInput.setEnabled(false);
                    captchaButton.setVisibility(View.INVISIBLE);
                    formLayout.setVisibility(View.VISIBLE);
                } else {
                    // With no bound channel, the form stays hidden and the account field stays
                    // editable for another try.
                    Toast.makeText(getContext(), ResUtil.getString("cyrorel_forget_pwd_error_can_not_use"), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (httpSession.equals(mobileSendSession)) {
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            if (response.getCode() == 1) {
                // 发送成功切换到第二页
                Toast.makeText(getContext(), ResUtil.getString("cyrorel_forget_pwd_send_ok"), Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                bundle.putInt("state", mode);
                // ForgetPwdPage2 reads these exact keys, and "state" carries mode.
                getPageManager().forward(ForgetPwdPage2.class, bundle);
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (httpSession.equals(emailSendSession)) {
            // 发送邮箱验证码的返回
            BaseJsonResponse response = new BaseJsonResponse(responseString);
            if (response.getCode() == 1) {
                // 发送成功切换到第二页
                Toast.makeText(getContext(), ResUtil.getString("cyrorel_forget_pwd_send_ok"), Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                bundle.putInt("state", mode);
                getPageManager().forward(ForgetPwdPage2.class, bundle);
            } else {
                Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }


    /**
     * Sets mode, then shows the checked icon and the text only for the chosen channel. A value
     * other than 0 or 1 is stored but changes no view.
     */
    private void selectMode(int mode) {
        this.mode = mode;

        if (mode == 0) {
            mobileImage.setImageResource(ResUtil.getDrawableId("cyrorel_check_on"));
            mobileText.setVisibility(View.VISIBLE);
            emailImage.setImageResource(ResUtil.getDrawableId("cyrorel_check_off"));
            emailText.setVisibility(View.INVISIBLE);
        } else if (mode == 1) {
            mobileImage.setImageResource(ResUtil.getDrawableId("cyrorel_check_off"));
            mobileText.setVisibility(View.INVISIBLE);
            emailImage.setImageResource(ResUtil.getDrawableId("cyrorel_check_on"));
            emailText.setVisibility(View.VISIBLE);
        }
    }

}
