/*
 * Resets a forgotten password with an SMS verification code for the displayed account. Getting a
 * code calls LoginSDKUtil.snailGetResetPwdCode and, on success, swaps the get-code button for a
 * countdown label driven through onTick and onFinish. Submitting validates the inputs and calls
 * LoginSDKUtil.snailResetPwd, closing the screen on success. A SnailSdkCountDownTimer built in
 * onCreate is consulted in initView so a pending countdown can be resumed when the view is
 * rebuilt. onDestroy calls onDestroyComputeTimes, the counterpart of onCreateComputeTimes, and
 * cancels the current timer.
 */
package com.tortetro.cjg.sdklogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.sdklogin.tool.SnailSdkCountDownTimer;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;

/**
 * 重置密码界面,使用用户注册手机号
 */
public class PhoneFragment extends AlbeDexFragment implements SnailSdkCountDownTimer.SnailSdkCountDownTimeListener {

    TextView edt_account;
    EditText edt_checkCode;
    EditText edt_newPwd;
    EditText edt_pwdAgain;
    Button btn_getCode;
    TextView tvGetCodeTimer;
    Button btn_ok;

    /**
     * Holds the timer built in onCreate until a countdown starts, after which it is replaced by
     * the running timer; onDestroy cancels whichever is current.
     */
    private SnailSdkCountDownTimer countDownTimer;

    /**
     * Format string for the countdown label, filled with the remaining seconds both when a code is
     * sent and on each tick.
     */
    String timer_str;
    String newPass = "";

    /**
     * 检查密码是否合法
     */
    private boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 8
                && password.length() <= 16
                && password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
    }

    @Override
    protected void initView() {
        // 重新获取验证码的倒计时文字格式
        timer_str = getString(R.string.get_code_again);

        edt_account.setText(LoginSDKUtil.getDisplayAccount(GlobalVar.getContext()));

        // Only resumes when the timer created in onCreate reports needCountDownTimes; this path
        // uses the one-argument startCountDown, which passes only a 1000 ms interval, while the
        // fresh path below passes the SMS timeout.
        if (countDownTimer != null && countDownTimer.needCountDownTimes()) {
            countDownTimer = startCountDown(this);
            btn_getCode.setVisibility(View.GONE);
            tvGetCodeTimer.setVisibility(View.VISIBLE);
        }

        btn_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String account = edt_account.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showToast(R.string.snail_sdk_account_not_null);
                    return;
                }
                // The dialog stays up until one of the two SDK callbacks below dismisses it.
                getProgressDialog().show();
                LoginSDKUtil.snailGetResetPwdCode(account, new OnQueryMobileListener() {
                    @Override
                    public void onSuccess() {
                        getProgressDialog().dismiss();
                        // tvGetCodeTimer becomes null once the view binding is cleared, so a
                        // response arriving after the view is gone skips the view changes but
                        // still starts the countdown.
                        if (tvGetCodeTimer != null) {
                            btn_getCode.setVisibility(View.GONE);
                            tvGetCodeTimer.setText(String.format(timer_str, LoginSDKUtil.snailGetSmsTimeout()));
                            tvGetCodeTimer.setVisibility(View.VISIBLE);
                        }
                        countDownTimer = startCountDown(LoginSDKUtil.snailGetSmsTimeout() , PhoneFragment.this);

                    }

                    @Override
                    public void onFailure(int status, String errMsg) {
                        getProgressDialog().dismiss();
                        // Makes sure the get-code button is visible and the timer label hidden, so
                        // the user can request a code again.
                        getCodeBtnEnabled();
                    }
                });
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: account, code, new password and confirmation must each be
                // non-empty, then the two passwords must match, then the new one must pass
                // isPasswordValid; the first failure shows its toast and stops.
                String account = edt_account.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showToast(R.string.snail_sdk_account_not_null);
                    return;
                }

                String code = edt_checkCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.snail_sdk_authcode_not_null);
                    return;
                }

                String newPwd = edt_newPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    showToast(R.string.snail_sdk_password_not_null);
                    return;
                }

                String pwdAgain = edt_pwdAgain.getText().toString();
                if (TextUtils.isEmpty(pwdAgain)) {
                    showToast(R.string.snail_sdk_password_not_null);
                    return;
                }

                if (!newPwd.equals(pwdAgain)) {
                    showToast(R.string.snail_input_repassword_different);
                    return;
                } else if (!isPasswordValid(newPwd)) {
                    showToast(R.string.snail_pass_format);
                    return;
                } else {
                    getProgressDialog().show();
                    LoginSDKUtil.snailResetPwd(account, code, newPwd, new OnResetPwdListener() {
                        @Override
                        public void onSuccess() {
                            getProgressDialog().dismiss();
                            showToast(R.string.snail_sdk_resetpwd_success);
                            // Read back from the field rather than from the local newPwd, so it
                            // holds the field's text at the moment the SDK answered.
                            newPass = edt_newPwd.getText().toString();
                            // Cancels the countdown before the screen is closed;
                            // stopMyCountDownTime ignores a null timer.
                            stopMyCountDownTime(countDownTimer);
                            mActivity.onBackPressed();
                        }

                        @Override
                        public void onFailure(int status, String errMsg) {
                            LogUtils.d("resetpwd msg is " + errMsg);
                            getProgressDialog().dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate; initView later asks this instance whether a countdown must
        // be resumed.
        countDownTimer = new SnailSdkCountDownTimer(this);
        countDownTimer.onCreateComputeTimes();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        countDownTimer.onDestroyComputeTimes();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.changepwd_phone_frame;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Shows the get-code button and hides the countdown label; does nothing once the view binding
     * has been cleared.
     */
    public void getCodeBtnEnabled() {
        if (tvGetCodeTimer != null) {
            btn_getCode.setVisibility(View.VISIBLE);
            tvGetCodeTimer.setVisibility(View.GONE);
        }
    }

    /**
     * 计时器通知接口
     **/
    @Override
    public void onTick(long millisUntilFinished) {
        if (tvGetCodeTimer != null) {
            // Shows whole seconds left, truncated: 59500 ms becomes 59.
            tvGetCodeTimer.setText(String.format(timer_str, millisUntilFinished / 1000));
        }
    }

    /**
     * 计时器通知接口
     **/
    @Override
    public void onFinish() {
            getCodeBtnEnabled();
    }

    @Override
    public String getClazzName() {
        // Returns "PhoneFragment" for this class, or the simple name of a subclass.
        return getClass().getSimpleName();
    }

}
