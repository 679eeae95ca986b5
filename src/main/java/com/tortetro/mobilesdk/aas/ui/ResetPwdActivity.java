/*
 * A password reset form: account, check code, new password twice, a button to get a code, and a
 * countdown text shown in its place. The countdown task and preset account are static, so a
 * reopened screen picks up a running countdown. onCreate registers the current instance as the
 * timer listener, and initViews shows the remaining seconds if the count is still running. The
 * timer calls notifyUIRefresh on each tick and notifyCountFinish at the end, which brings the
 * button back. Listener classes use isPasswordValid, the progress methods and resetGetCodeButton.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.TimerCountTask;
import com.tortetro.sdkcore.util.TimerCountTask.OnTimerTaskListener;

public class ResetPwdActivity extends Activity implements OnTimerTaskListener {
    EditText accountInput;
    EditText checkCodeInput;
    EditText passwordInput;
    EditText passwordAgainInput;
    Button getCodeButton;
    TextView getCodeTimerText;
    private ProgressDialog progressDialog;
    LoginDispatcher dispatcher;
    private Button okButton;
    private View backBtn;

    /**
     * The seconds value replaces %s; for example, 30 is shown as "30" followed by the suffix.
     */
    String countdownFormat = "%s" + "秒后再获取";

    /**
     * Static, so the countdown outlives this activity; each onCreate makes the newest instance its
     * listener.
     */
    static TimerCountTask timerTask;
    /**
     * Static prefill for the account input, applied in initViews when not empty.
     */
    static String presetAccount;

    public static void actionStart(LoginActivity loginActivity) {
        Intent intent = new Intent(loginActivity, ResetPwdActivity.class);
        loginActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dispatcher = LoginDispatcher.getInstance();
        // Created only once per process, so reopening the screen keeps the same countdown.
        if (timerTask == null) {
            timerTask = new TimerCountTask();
        }
        timerTask.setTimeTaskListener(this);
        initViews();
    }

    private void initViews() {
        setContentView(SnailUtil.getLayoutId(this, "snail_resetpwd_layout"));
        ((RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1",
                "id")))
                .setBackgroundColor(getResources().getColor(
                        SnailUtil.getResId(this, "title_background", "color")));

        accountInput = (EditText) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_account", "id"));
        if (!TextUtils.isEmpty(presetAccount)) {
            accountInput.setText(presetAccount);
        }
        checkCodeInput = (EditText) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_checkcode", "id"));
        passwordInput = (EditText) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_pwd", "id"));
        passwordAgainInput = (EditText) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_pwdagain", "id"));
        getCodeButton = (Button) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_getcode", "id"));
        getCodeTimerText = (TextView) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_getcode_timer", "id"));
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        // While time remains and the task runs, the button is hidden and the text shows the
        // seconds left.
        if (timerTask.sTimeLeft > 0 && timerTask.isRun) {
            getCodeButton.setVisibility(View.GONE);
            getCodeTimerText.setVisibility(View.VISIBLE);
            getCodeTimerText.setText(String.format(countdownFormat,
                            timerTask.sTimeLeft));
        }
        okButton = (Button) findViewById(SnailUtil.getResId(this,
                "snail_resetpwd_ok", "id"));
        okButton.setOnClickListener(new ResetOkClickListener(this));
        backBtn = findViewById(SnailUtil.getResId(this, "back_btn", "id"));
        backBtn.setOnClickListener(new ResetBackClickListener(this));
    }

    // 8到16位，且同时包含数字和字母
    final boolean isPasswordValid(String password) {
        // The lookaheads need at least one digit and one ASCII letter anywhere, and other
        // characters are allowed. For example, "abcd1234" passes, "abcdefgh" fails for lack of a
        // digit, and a 17-character value fails on length.
        return !TextUtils.isEmpty(password) && password.length() >= 8
                && password.length() <= 16 && password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
    }

    final void showProgress() {
        // Builds a new, cancelable dialog on each call, replacing the previous reference.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在通信...");
        progressDialog.show();
    }

    /**
     * Dismisses only the most recent dialog; the reference is kept.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    final void resetGetCodeButton() {
        getCodeButton.setVisibility(View.VISIBLE);
        getCodeTimerText.setVisibility(View.GONE);
    }

    @Override
    public void notifyUIRefresh(int second, String timerTaskId) {
        // The task id is not used; only the seconds are shown.
        getCodeTimerText.setText(String.format(countdownFormat, second));
    }

    @Override
    public void notifyCountFinish(String timerTaskId) {
        // When the count ends, the button returns in place of the countdown text.
        resetGetCodeButton();

    }
}
