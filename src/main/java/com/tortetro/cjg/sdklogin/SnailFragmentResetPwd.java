/*
 * Password-reset screen: the user requests an SMS code for an account, then submits that code with
 * a new password typed twice. The view fields are assigned by SnailFragmentResetPwd_ViewBinding,
 * and initView wires the two buttons. A successful code request hides the request button and
 * starts a countdown whose onTick and onFinish callbacks come back to this class; the button
 * returns when the countdown ends or the request fails. The reset call runs only after every field
 * is non-empty, both passwords match and isPasswordValid accepts the password. Success stops the
 * countdown and leaves through the host's back handling.
 */
package com.tortetro.cjg.sdklogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.sdklogin.tool.SnailSdkCountDownTimer;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;

public class SnailFragmentResetPwd extends AlbeDexFragment implements SnailSdkCountDownTimer.SnailSdkCountDownTimeListener {


    EditText edt_account;
    EditText edt_checkCode;
    EditText edt_newPwd;
    EditText edt_pwdAgain;

    Button btn_getCode;
    Button btn_ok;

    TextView tvGetCodeTimer;

    private String timer_str;

    private SnailSdkCountDownTimer countDownTimer;

    /**
     * Static, so the last account that requested a code outlives this fragment instance and
     * pre-fills the account field the next time the screen opens in the same process.
     */
    private static String accountSave;


    @Override
    protected int getLayoutResId() {
        return R.layout.snail_resetpwd_layout;
    }

    @Override
    protected void initView() {
        // Format string used by onTick, read once here rather than on every tick.
        timer_str = getString(R.string.get_code_again);
        mActivity.setMyTitle(getString(R.string.snail_resetpwd));
        if (!TextUtils.isEmpty(accountSave)) {
            edt_account.setText(accountSave);
        }

        btn_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = edt_account.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    showToast(R.string.snail_sdk_account_not_null);
                    return;
                }
                // Saved only after the non-empty check, so a blank field never overwrites the
                // remembered account.
                accountSave = username;

                LoginSDKUtil.snailGetResetPwdCode(username, new OnQueryMobileListener() {
                    @Override
                    public void onSuccess() {
                        btn_getCode.setVisibility(View.GONE);
                        tvGetCodeTimer.setVisibility(View.VISIBLE);
                        // The timeout from LoginSDKUtil is passed to startCountDown with this
                        // fragment as listener, and the returned timer is kept so onDestroy and a
                        // successful reset can stop it.
                        countDownTimer = startCountDown(LoginSDKUtil.snailGetSmsTimeout(), SnailFragmentResetPwd.this);
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // Puts the request button back and hides the timer text so the user can
                        // retry at once; no message is shown here.
                        getCodeBtnEnabled();
                    }
                });
            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = edt_account.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    showToast(R.string.snail_sdk_account_not_null);
                    return;
                }

                String authCode = edt_checkCode.getText().toString();
                if (TextUtils.isEmpty(authCode)) {
                    showToast(R.string.snail_sdk_authcode_not_null);
                    return;
                }

                String pwd = edt_newPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast(R.string.snail_sdk_password_not_null);
                    return;
                }

                String pwdAgain = edt_pwdAgain.getText().toString();
                if (TextUtils.isEmpty(pwdAgain)) {
                    showToast(R.string.snail_sdk_password_not_null);
                    return;
                }

                // Checks run in order: matching entries first, then format, so a mismatch is
                // reported even when both entries would also fail the format rule.
                if (pwd.equals(pwdAgain)) {
                    if (isPasswordValid(pwd)) {
                        // Both callbacks dismiss this dialog; the failure branch only logs the
                        // message and leaves the form as filled.
                        getProgressDialog().show();
                        LoginSDKUtil.snailResetPwd(username, authCode, pwd, new OnResetPwdListener() {
                            @Override
                            public void onSuccess() {
                                getProgressDialog().dismiss();
                                showToast(R.string.snail_sdk_resetpwd_success);
                                stopMyCountDownTime(countDownTimer);
                                // SnailMainActivity.onBackPressed lets the fragment react, then
                                // pops back to the previous screen, or finishes the activity if
                                // this is the only back stack entry.
                                mActivity.onBackPressed();
                            }

                            @Override
                            public void onFailure(int i, String msg) {
                                LogUtils.d("resetpwd msg is " + msg);
                                getProgressDialog().dismiss();
                            }
                        });
                    } else {
                        showToast(R.string.snail_pass_format);
                    }
                } else {
                    showToast(R.string.snail_input_repassword_different);
                }
            }
        });

    }


    /**
     * Accepts 8 to 16 characters with at least one digit and one ASCII letter, each required by
     * its own lookahead; any other characters are also allowed. For example "abcd1234" passes,
     * "abcdefgh" fails for lacking a digit and "ab12" fails on length.
     */
    private boolean isPasswordValid(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 8 && pwd.length() <= 16 && pwd.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Restores the idle state: request button visible, countdown text hidden.
     */
    private void getCodeBtnEnabled() {
        // The views are null once the binding's unbind has cleared them, so a late SDK or timer
        // callback must not touch them.
        if (btn_getCode == null || tvGetCodeTimer == null) {
            return;
        }
        btn_getCode.setVisibility(View.VISIBLE);
        tvGetCodeTimer.setVisibility(View.GONE);

    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (tvGetCodeTimer != null) {
            // Shows whole seconds, truncated: 59500 ms left becomes 59.
            tvGetCodeTimer.setText(String.format(timer_str, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the running countdown so it does not keep calling back into a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        LogUtils.d("onFinish ==================");
        getCodeBtnEnabled();
    }

    @Override
    public String getClazzName() {
        return getClass().getSimpleName();
    }
}
