package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * Opens the register screen.
 */
final class RegisterClickListener2 implements View.OnClickListener {
    private final LoginActivity activity;

    RegisterClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopRegisterActivity.actionStart(activity);
    }
}
