/*
 * Phone-number registration screen. The get-code button checks the number, asks the SDK to send an
 * SMS code and, on success, swaps itself for a countdown label. This fragment is the timer's
 * listener, so onTick updates the label and onFinish restores the button. The register button
 * checks every field in turn and calls the SDK registration. After a successful registration it
 * waits three seconds, then logs in with the same account and the hashed password, closing the
 * activity on success.
 */
package com.tortetro.cjg.sdklogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.SdkLoginEvent;
import com.tortetro.cjg.sdklogin.tool.SdkLoginTool;
import com.tortetro.cjg.sdklogin.tool.SnailSdkCountDownTimer;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MD5Util;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.sdklogic.open.listener.OnRegistListener;

/**
 * 注册
 *
 */

public class SnailFragmentRegister extends AlbeDexFragment implements SnailSdkCountDownTimer.SnailSdkCountDownTimeListener {
    EditText phone_edt;
    Button btn_getCode;
    TextView tvGetCodeTimer;
    EditText capterIn;
    EditText passwordIn;
    Button registerButton;
    EditText realNameIn;
    EditText identityIn;
    /**
     * Format string for the countdown label. It is filled with the seconds left on each tick.
     */
    private String timer_str;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private SnailSdkCountDownTimer countDownTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_reg_mail;
    }

    @Override
    protected void initView() {
        mActivity.setMyTitle(getString(R.string.snail_register));
        setRegType();

    }

    private void setRegType() {
        // Loaded before any click can start the timer, so onTick always has a format string.
        timer_str = getString(R.string.get_code_again);
        btn_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phonenumber = phone_edt.getText().toString();
                if (TextUtils.isEmpty(phonenumber)) {
                    showToast(R.string.snail_sdk_phonenumber_not_null);
                } else if (!SdkLoginTool.isMobileFormat(phonenumber)) {
                    showToast(R.string.snail_sdk_phonenumber_is_error);
                } else {
                    LoginSDKUtil.snailGetCodeBydownlinkRegist(phonenumber, new OnDownlinkSmsListener() {

                        @Override
                        public void onSuccess() {
                            btn_getCode.setVisibility(View.GONE);
                            tvGetCodeTimer.setVisibility(View.VISIBLE);
                            // The SDK-provided timeout sets the countdown length. Until it
                            // finishes, the button stays hidden, so the user cannot ask for
                            // another code.
                            countDownTimer = startCountDown(LoginSDKUtil.snailGetSmsTimeout(), SnailFragmentRegister.this);
                        }

                        @Override
                        public void onFailure(int msgCode, String msg) {
                            showToast(msg);
                            // Restores the button so the user can try again right away.
                            getCodeBtnEnabled();
                        }
                    });
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in a fixed order: phone empty, phone format, code, name, ID number,
                // password. Only the first failure is shown.
                if (TextUtils.isEmpty(phone_edt.getText().toString())) {
                    showToast(R.string.snail_sdk_phonenumber_not_null);
                    return;
                }
                final String account = phone_edt.getText().toString();
                if (!SdkLoginTool.isMobileFormat(account)) {
                    showToast(R.string.snail_sdk_phonenumber_is_error);
                    return;
                }

                final String authCode = capterIn.getText().toString();
                if (TextUtils.isEmpty(authCode)) {
                    showToast(getString(R.string.snail_sdk_authcode_not_null));
                    return;
                }
                final String userName = realNameIn.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    showToast("姓名信息不能为空");
                    return;
                }
                final String IdentityId = identityIn.getText().toString();
                if (TextUtils.isEmpty(IdentityId)) {
                    showToast("身份证信息不能为空");
                    return;
                }
                final String password = passwordIn.getText().toString();
                if (!isPasswordValid(password)) {
                    showToast(R.string.snail_pass_format);
                    return;
                }

                // The dialog stays open through the three-second delay and is closed by whichever
                // login or registration callback ends the flow.
                getProgressDialog().show();

                LoginSDKUtil.snailDownlinkRegist(account, password, authCode, userName, IdentityId, new OnRegistListener() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d("注册成功");
                        try {
                            registerButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The password is hashed and upper-cased the same way the
                                    // login screen treats a typed password. random is passed as
                                    // false.
                                    LoginSDKUtil.snailAccountLogin(getActivity(), account, MD5Util.md5Encrypt(password).toUpperCase(),
                                            false, new OnLoginListener() {
                                                @Override
                                                public void onSuccess() {
                                                    LogUtils.d("登录成功");
                                                    getProgressDialog().dismiss();
                                                    MainThreadBus.getInstance().post(new SdkLoginEvent());
                                                    mActivity.finish();
                                                    AccountUtil.onLogining();
                                                }

                                                @Override
                                                public void onFailure(int msgCode, String msg) {
                                                    LogUtils.d("msgCode is " + msgCode);
                                                    getProgressDialog().dismiss();
                                                    showToast(msg);
                                                }
                                            });

                                }
                            }, 3000);
                        } catch (NullPointerException e) {
                            // 界面可能已被回收，忽略
                        }
                    }

                    @Override
                    public void onFailure(int msgCode, String msg) {
                        // Registration failure closes the dialog and shows the SDK's message; no
                        // login is attempted.
                        getProgressDialog().dismiss();
                        showToast(msg);
                    }
                });
            }
        });

    }

    /**
     * 密码需为8-16位，且同时包含数字和字母
     */
    private boolean isPasswordValid(String mpassword) {

        // The lookaheads need at least one digit and one ASCII letter anywhere; any other
        // characters are allowed. "abc12345" passes. "abcdefgh" (no digit) and "a1b2c3" (too
        // short) fail.
        return !TextUtils.isEmpty(mpassword) && mpassword.length() >= 8 && mpassword.length() <= 16
                && mpassword.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
    }

    /**
     * 恢复获取验证码按钮
     */

    private void getCodeBtnEnabled() {
        btn_getCode.setVisibility(View.VISIBLE);
        tvGetCodeTimer.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long leftTimeInSecond) {
        // The view field is null after unbind, so a tick arriving then is ignored.
        if (tvGetCodeTimer != null) {
            // The value is divided by 1000 before formatting, so 59000 is shown as 59.
            tvGetCodeTimer.setText(String.format(timer_str, leftTimeInSecond / 1000));
        }
    }

    @Override
    public void onDestroy() {
        if (null != countDownTimer) {
            // Cancelled before super.onDestroy so no tick or finish callback reaches this fragment
            // after it is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {

        LogUtils.d("onFinish ==================");

        // When the countdown ends, the button and timer label swap back so a new code can be
        // requested.
        getCodeBtnEnabled();
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public String getClazzName() {
        return getClass().getSimpleName();
    }
}
