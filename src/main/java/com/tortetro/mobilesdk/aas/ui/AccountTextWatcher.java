package com.tortetro.mobilesdk.aas.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A changed account no longer goes with the password typed or filled in for the old one.
 */
final class AccountTextWatcher implements TextWatcher {
    private final LoginActivity activity;

    AccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.passwordInput != null) {
            activity.passwordInput.setText("");
        }
    }
}
