/*
 * Login screen. Two text links open ProgressWebViewAct on fixed pages without cookies, the close
 * icon behaves like back, and the login button hands the typed card number to MainAct.start.
 * goBack joins the two exits. After a login it notifies login observers, clears the first-access
 * flag and opens MainAct; otherwise it needs two back presses within two seconds to exit.
 */
package com.snail.card;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActLogin2Binding;
import com.snail.card.util.SPUtils;

public class LoginAct2 extends BaseActivity<ActLogin2Binding> {

    /**
     * Time of the last back press in milliseconds; 0 means there has been none yet.
     */
    private long backTime;

    @Override
    public void init() {
    }

    @Override
    public void initListener() {
        vb.tvLoginBuy.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://shop.example/shop/mkchina.html");
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });
        vb.tvLoginAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://web.example/advert-card-h5/#/guide-pages/user-agreement");
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });
        vb.ivLoginClose.setOnClickListener(v -> {
            onBackPressed();
        });
        //模拟登陆
        vb.btnLogin.setOnClickListener(view -> {
            // The card-number text is passed as the mobile. When it is empty, start only shows a
            // toast, and goBack(true) is skipped.
            String mobile = vb.etLoginCardNumber.getText().toString();
            MainAct.start(LoginAct2.this, mobile);
            if (!mobile.isEmpty()) {
                goBack(true);
            }
        });
    }


    @Override
    public void onBackPressed() {
        goBack(false);
    }

    private void goBack(boolean isLogin) {
        if (isLogin) {
            App.getApp().getOLogin().update(null);
            // isFirstAccess defaults to true, so it is written only once, on the first login.
            if (sp.getBoolean("isFirstAccess", true)) {
                SPUtils.put(sp, "isFirstAccess", false);
            }
            startActivity(new Intent(this, MainAct.class));
            finish();
            hideProgress();
        } else {
            // Example: presses at 10000 and 11500 ms differ by 1500, which is under 2000, so each
            // tracked activity is finished. Presses at 10000 and 13000 only show the toast, and
            // the timer restarts at 13000.
            if (backTime != 0 && System.currentTimeMillis() - backTime < 2000) {
                App.getApp().exit();
                super.onBackPressed();
            }
            // Runs after an exit too, since there is no return above, and backTime is refreshed on
            // every press.
            ToastUtils.showShort("再次点击退出程序");
            backTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides any progress view before the activity is torn down.
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
