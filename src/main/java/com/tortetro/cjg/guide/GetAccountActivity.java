/*
 * Answers a login-data request and finishes at once if the intent carries any other action. When
 * the stored one-key flag is set (default true), it returns the account id and UUID from
 * LoginDispatcher; otherwise setAccountAndPsw writes the account and password. The result is
 * RESULT_OK with those extras only when the chosen mode's checks pass, otherwise RESULT_CANCELED.
 * Every path ends in finish without setting a content view.
 */
package com.tortetro.cjg.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;

public class GetAccountActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (!"com.snail.store.logindata".equals(action)) {
            finish();
        } else {
            LoginDispatcher dispatcher = LoginDispatcher.getInstance();
            Intent intent = new Intent();
            // The flag is also put in the result so the caller knows which extras to expect; an
            // unset preference counts as one-key mode.
            intent.putExtra("is_one_key",ShareUtil.read(this,"o_k",true));
            boolean siccess = false;
            if(ShareUtil.read(this,"o_k",true)){
                if (dispatcher.checkAID() && dispatcher.checkUUID()) {
                    siccess = true;
                    intent.putExtra("aid", dispatcher.getAID());
                    intent.putExtra("com.tortetro.cjg.UUID", dispatcher.getUUID());
                }
            }else {
                if (dispatcher.checkAccount() && dispatcher.checkPassword()) {
                    siccess = true;
                    dispatcher.setAccountAndPsw(intent);
                }
            }
            // siccess stays false unless both checks of the chosen mode pass, so a canceled result
            // carries no intent or credentials.
            if (siccess) {
                setResult(Activity.RESULT_OK, intent);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
    }

}
