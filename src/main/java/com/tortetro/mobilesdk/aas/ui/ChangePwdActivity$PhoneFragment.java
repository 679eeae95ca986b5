package com.tortetro.mobilesdk.aas.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Phone-code tab of the password screen. The owner comes through the constructor, hence the
 * suppressed lint check.
 */
@SuppressLint("ValidFragment")
public class ChangePwdActivity$PhoneFragment extends Fragment {

    View rootView;
    Activity activity;

    public ChangePwdActivity$PhoneFragment(ChangePwdActivity activity) {
        owner = activity;
    }

    final ChangePwdActivity owner;
    TextView accountText;
    EditText checkCodeInput;
    EditText pwdInput;
    EditText pwdAgainInput;
    Button getCodeButton;
    Button okButton;
    TextView countdownText;

    /**
     * The int fills %s, e.g. 45 gives "45秒后再获取".
     */
    String countdownFormat = "%s秒后再获取";

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(SnailUtil.getLayoutId(activity, "changepwd_phone_frame"), container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        accountText = (TextView) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_account", "id"));
        accountText.setText(LoginDispatcher.getInstance()
                .getShowAlias());
        checkCodeInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_checkcode", "id"));
        pwdInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_pwd", "id"));
        pwdAgainInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_pwdagain", "id"));
        getCodeButton = (Button) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_getcode", "id"));
        countdownText = (TextView) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_getcode_timer", "id"));
        getCodeButton.setOnClickListener(new ResetPwdGetCodeListener(this));

        // Reads the activity's static task, created in its initViews before the pager builds this
        // view. A rebuilt view resumes the running countdown instead of showing the button.
        if (((ChangePwdActivity.countTask.sTimeLeft > 0) && ChangePwdActivity.countTask.isRun)) {
            getCodeButton.setVisibility(View.GONE);
            countdownText.setVisibility(View.VISIBLE);
            countdownText.setText(String.format(countdownFormat,
                    ChangePwdActivity.countTask.sTimeLeft));
        }

        okButton = (Button) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_ok", "id"));
        okButton.setOnClickListener(new ResetPwdSubmitListener(this));
    }

    //获取验证码按钮设置为可点击
    public void getCodeBtnEnabled() {
        if (countdownText != null) {
            getCodeButton.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
        }
    }

    /**
     * Same guard as above; ticks before the view exists are ignored.
     */
    public void setTime(int time) {
        if (countdownText != null) {
            countdownText.setText(String.format(countdownFormat, time));
        }
    }
}
