/*
 * Lets a logged-in user change the password from the account screen. initView shows the account,
 * hides the old-password field for randomly registered accounts, and wires the submit button. The
 * button checks, in order, the new password's format, that the confirmation matches, and, unless
 * the old-password field is hidden, that old and new differ. Only then does it show the progress
 * dialog and call LoginSDKUtil.snailChangePwd with this fragment as listener. The SDK answers
 * through onSuccess, which closes the screen, or onFailure, which only dismisses the dialog.
 */
package com.tortetro.cjg.sdklogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MD5Util;
import com.tortetro.sdklogic.open.listener.OnChangePwdListener;

/**
 * 用户中心使用用户名修改密码
 */
public class AccountFragment extends AlbeDexFragment implements OnChangePwdListener {

    // 原密码
    EditText oldPwd;
    // 新密码
    EditText newPwd;
    // 确认密码
    EditText newPwdAgain;
    // 确定按钮
    Button submitBtn;
    // 账号
    TextView acountView;

    /**
     * Set to the requested password as soon as the change request is sent, before the SDK reports
     * the result.
     */
    String newPass = "";
    // 随机生成的用户不需要输入原密码
    private boolean noNeedOldPwd;

    /**
     * 检查密码是否合法
     */
    private boolean isPasswordValid(String password) {
        // Accepts 8 to 16 characters with at least one digit and one ASCII letter: "abc12345"
        // passes, while "abcdefgh" (no digit) and "ab1" (too short) fail.
        return !TextUtils.isEmpty(password) && password.length() >= 8
                && password.length() <= 16 && password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
    }

    @Override
    protected void initView() {
        acountView.setText(LoginSDKUtil.getDisplayAccount(GlobalVar.getContext()));
        // Read once in initView; the click handler relies on this flag to choose which
        // snailChangePwd overload to call and whether the old password is checked at all.
        noNeedOldPwd = LoginSDKUtil.isRandomReg();
        if (noNeedOldPwd) {
            oldPwd.setVisibility(View.GONE);
        } else {
            oldPwd.setVisibility(View.VISIBLE);
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String pwd = newPwd.getText().toString();
                String pwdAgain = newPwdAgain.getText().toString();
                if (!isPasswordValid(pwd)) {
                    showToast(R.string.snail_pass_format);
                    return;
                }
                if (!pwd.equals(pwdAgain)) {
                    showToast(R.string.snail_input_repassword_different);
                    return;
                }
                if (noNeedOldPwd) {
                    // 随机生成账号的用户不需要输入原密码
                    getProgressDialog().show();
                    LoginSDKUtil.snailChangePwd(pwd, AccountFragment.this);
                    newPass = pwd;
                } else {
                    String oldpwd = oldPwd.getText().toString();
                    if (oldpwd.equals(pwd)) {
                        showToast(R.string.snail_input_repassword_same);
                    } else {
                        getProgressDialog().show();
                        // The old password goes out as its MD5 digest in upper case, while the new
                        // one is passed as typed.
                        LoginSDKUtil.snailChangePwd(MD5Util.md5Encrypt(oldpwd).toUpperCase(), pwd, AccountFragment.this);
                        newPass = pwd;
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess() {
        getProgressDialog().dismiss();
        mActivity.onBackPressed();

    }

    @Override
    public void onFailure(int status, String errMsg) {
        getProgressDialog().dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.changepwd_account_frame;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

}
