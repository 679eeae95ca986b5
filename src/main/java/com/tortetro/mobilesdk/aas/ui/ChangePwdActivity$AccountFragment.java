package com.tortetro.mobilesdk.aas.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * The owner activity comes through the constructor instead of arguments, hence the suppressed lint
 * check.
 */
@SuppressLint("ValidFragment")
public class ChangePwdActivity$AccountFragment extends Fragment {
    View rootView;
    EditText oldPwdInput;
    EditText newPwdInput;
    EditText newPwdAgainInput;
    Activity activity;

    public ChangePwdActivity$AccountFragment(ChangePwdActivity activity) {
        owner = activity;
    }

    final ChangePwdActivity owner;

    @Override
    public void onAttach(Activity activity) {
        // Kept before super so onCreateView can resolve resource IDs through it.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(SnailUtil.getLayoutId(activity, "changepwd_account_frame"), container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        TextView accountText = (TextView) rootView.findViewById(SnailUtil.getResId(activity, "account_textview", "id"));

        accountText.setText(LoginDispatcher.getInstance().getShowAlias());
        oldPwdInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_user_center_pwd_input_old", "id"));
        newPwdInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_user_center_pwd_input_new", "id"));
        newPwdAgainInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_user_center_pwd_input_new_again", "id"));

        // 随机注册且已保存密码时，不需要输入旧密码
        String pwd = owner.loginDispatcher.getPassword();
        SharedReader sharedReader = new SharedReader();
        // Both conditions are needed; a random registration with no saved password still asks for
        // the old password.
        owner.isRandomReg = sharedReader.getBoolAboutRandomReg()
                && !TextUtils.isEmpty(pwd);
        if(owner.isRandomReg){
        	oldPwdInput.setVisibility(View.GONE);
        }else{
        	oldPwdInput.setVisibility(View.VISIBLE);
        }

        Button okButton = (Button) rootView.findViewById(SnailUtil.getResId(activity, "snail_submit", "id"));
        okButton.setOnClickListener(new AccountSubmitListener(this));
    }

}
