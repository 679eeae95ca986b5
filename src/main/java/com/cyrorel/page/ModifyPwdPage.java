/*
 * Changes the current account's password. onCreate shows the current account's name, which
 * requires AccountManager to have a current account. Confirm checks that the old, new and repeated
 * passwords are non-empty, runs AccountCheck.validatePwd, and rejects a new password equal to the
 * old one. It then sends the request through a BillingSessionHttpApp built with a
 * ModifyPwdPageSessionCallback on this page. onHttpResult acts only on a reply whose session
 * equals the session field. On success it saves the new password, goes back a page, reports the
 * password to the user-center callback and shows a toast.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.BillingLoginCallbackType;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.response.ModifyPwdResponse;
import com.cyrorel.util.AccountCheck;
import com.cyrorel.util.ResUtil;

/**
 * 修改密码界面
 */
public class ModifyPwdPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {
    private View backButton;
    private View closeButton;
    private TextView accountText;
    private EditText oldPwdInput;
    private EditText newPwdInput1;
    private EditText newPwdInput2;
    private View confirmButton;
    /**
     * Package-private; onHttpResult handles only replies whose session equals this one.
     */
    HttpSession session;
    /**
     * Kept as fields because the reply arrives later and onHttpResult needs newPwd to update the
     * account and report it.
     */
    String oldPwd, newPwd;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_modify_pwd_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);
        accountText = (TextView) findViewById(ResUtil.getViewId("cyrorel_modify_pwd_text_account"));
        oldPwdInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_modify_pwd_input_old_pwd"));
        newPwdInput1 = (EditText) findViewById(ResUtil.getViewId("cyrorel_modify_pwd_input_new_pwd1"));
        newPwdInput2 = (EditText) findViewById(ResUtil.getViewId("cyrorel_modify_pwd_input_new_pwd2"));
        confirmButton = findViewById(ResUtil.getViewId("cyrorel_modify_pwd_button"));
        confirmButton.setOnClickListener(this);
        // 初始化帐号
        Account account = AccountManager.getCurrentAccount();
        // A null current account would throw here, so this page must be opened only while one is
        // set.
        accountText.setText(account.getAccount());
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            getPageManager().backward();
        } else if (v.equals(closeButton)) {
            getActivity().finish();
        } else if (v.equals(confirmButton)) {
            // 判断密码的合法性
            oldPwd = oldPwdInput.getText().toString();
            // Checks run in a fixed order: old, new, then repeated password. The first empty one
            // shows its dialog and stops the rest.
            if (TextUtils.isEmpty(oldPwd)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_modify_pwd_input_old_pwd"));
                return;
            }
            newPwd = newPwdInput1.getText().toString();
            if (TextUtils.isEmpty(newPwd)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_modify_pwd_input_new_pwd1"));
                return;
            }
            String newPwdConfirm = newPwdInput2.getText().toString();
            if (TextUtils.isEmpty(newPwdConfirm)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_modify_pwd_input_new_pwd2"));
                return;
            }
            String account = AccountManager.getCurrentAccount().getAccount();
            // When validatePwd returns false the request is not sent, and this page shows no
            // message of its own for that case.
            if (!AccountCheck.validatePwd(getContext(),
                    account, newPwd, newPwdConfirm)) {
                return;
            }
            // The same-as-old check runs only after validatePwd has accepted the new password and
            // its repeat.
            if (newPwd.equals(oldPwd)) {
                MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_pwd_validate6"));
                return;
            }
            requestModifyPwd();
        }
    }

    // 请求修改密码
    private void requestModifyPwd() {
        // A new BillingSessionHttpApp is built for each confirm, and its session callback object
        // receives this page.
        BillingSessionHttpApp httpApp = new BillingSessionHttpApp(getContext(), new ModifyPwdPageSessionCallback(this));
        httpApp.setOnHttpResultListener(this);
        httpApp.request();
    }

    @Override
    public void onHttpResult(HttpResult result) {
        if (result.isSuccess()) {
            HttpSession httpSession = result.getHttpSession();
            String data = (String) httpSession.getResponseData();
            if (httpSession.equals(session)) {
                ModifyPwdResponse response = new ModifyPwdResponse(data);
                // Only code 1 is treated as success. Any other code shows the error text,
                // preferring getErrorMsg when it is non-empty and otherwise getMessage.
                if (response.getCode() == 1) {
                    // 成功
                    Account modifyAccount = AccountManager.getCurrentAccount();
                    // Writes the new password into the current account object and passes that same
                    // object back to setAccount.
                    modifyAccount.setPwd(newPwd);
                    AccountManager.setAccount(modifyAccount);
                    // 页面后退
                    getPageManager().backward();
                    // 回调
                    if (DataCache.getInstance().billingLoginCallbackType == BillingLoginCallbackType.NORMAL) {
                        DataCache.getInstance().userCenterParams.billingCallback.onCallback(
                                1, "action.modify.pwd", new String[]{newPwd});
                    } else if (DataCache.getInstance().billingLoginCallbackType == BillingLoginCallbackType.PWD_MD5) {
                        DataCache.getInstance().userCenterParams.billingCallback.onCallback(
                                1, "action.modify.pwd", new String[]{BillingEncode.MD5(newPwd)});
                    }
                    // TOAST提示修改密码成功
                    Toast.makeText(getContext(), ResUtil.getString("cyrorel_modify_pwd_ok"), Toast.LENGTH_SHORT).show();
                } else {
                    // 错误信息
                    if (!TextUtils.isEmpty(response.getErrorMsg())) {
                        Toast.makeText(getContext(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
