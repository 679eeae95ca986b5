/*
 * Builds the settings screen: init wires the title bar and each settings row to the screen it
 * opens, and the logout row clears stored user data before opening the login screen.
 */
package com.snail.card.setting;

import android.content.Intent;

import com.snail.card.App;
import com.snail.card.LoginAct2;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActSettingBinding;
import com.snail.card.util.http.NetRequest;

public class SettingAct extends BaseActivity<ActSettingBinding> {

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.set));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        vb.itemSetAccount.setOnClickListener(view -> startActivity(new Intent(this, AccountManageAct.class)));
        vb.itemSetEdit.setOnClickListener(view -> startActivity(new Intent(this, EditDetailAct.class)));
        // The help page opens in the progress web view screen with the "webUrl" and "isCookie"
        // extras, and isCookie is passed as false.
        vb.itemSetHelp.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://adsim.app.example/advert-card-h5/#/guide-pages/help");
            intent.putExtra("isCookie",false);
            startActivity(intent);
        });
        vb.itemSetUs.setOnClickListener(view -> startActivity(new Intent(this, AboutUsAct.class)));
        vb.tvSetLoginOut.setOnClickListener(view -> logOut());
        vb.tvSdkVersion.setText("version:1.1.7");
    }

    /**
     * 退出登出
     */
    private void logOut() {
        // Order matters here: user info is cleared and App.exit is called before the login screen
        // is started from this activity.
        App.getApp().clearUserInfo();
        App.getApp().exit();
        startActivity(new Intent(this, LoginAct2.class));
    }


    @Override
    protected void onDestroy() {
        // Cancels NetRequest work tagged "checkUpdate" before the base class tears the activity
        // down.
        NetRequest.cancelByTag("checkUpdate");
        super.onDestroy();
    }
}
