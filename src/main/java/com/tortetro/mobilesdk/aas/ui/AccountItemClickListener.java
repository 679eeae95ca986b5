package com.tortetro.mobilesdk.aas.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tortetro.sdkcore.model.AccountListCache.Account;
import com.tortetro.sdkcore.util.Const;

/**
 * Picking a saved account fills it in with the start of its saved password, which the launch
 * screen recognises and replaces by the saved one.
 */
final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    private final LoginActivity activity;

    AccountItemClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Account account = (Account) activity.accountAdapter.getItem(position);
        activity.accountInput.setText(account.accountName);
        activity.accountInput.setSelection(account.accountName.length());
        String password = account.password;
        if (!TextUtils.isEmpty(password)) {
            activity.passwordInput.setText(password.length() > Const.PWD_SHOW_LENGTH
                    ? password.substring(0, Const.PWD_SHOW_LENGTH) : password);
        }
        activity.accountPopup.dismiss();
    }
}
