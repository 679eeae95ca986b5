/*
 * Shows a session-expired notice with one confirm button. Confirming sets a clicked flag in
 * SharedPreferencesUtil and calls AccountUtil's logout and then login before closing. Pressing
 * back only logs out. Both paths close without a transition animation.
 */
package com.tortetro.cjg.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.SharedPreferencesUtil;
import com.tortetro.fastdev.util.ResUtil;

/**
 * 过期页面
 *
 */
public class SessionExpireActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_session_expire);

        // The layout is shared with the dialog resource, so the hint text and its color are set in
        // code here.
        TextView tv_show_hint = ButterKnife.findById(this,R.id.tv_show_hint);
        tv_show_hint.setText(R.string.personal_expire_tip);
        tv_show_hint.setTextColor(ResUtil.getColor(R.color.primary_text_color));
        TextView mBtnSure = ButterKnife.findById(this, R.id.btn_sure);

        mBtnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //点击确定之后，直接重启登录流程。
                SharedPreferencesUtil.getInstance().setIsExpireDialogClicked(true);
                AccountUtil.userLogout(SessionExpireActivity.this);
                AccountUtil.userLogin(SessionExpireActivity.this);
                finish();
                // Passing 0 for both animations right after finish suppresses the exit transition.
                SessionExpireActivity.this.overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity. Unlike the button path, it sets no flag
        // and starts no login, and it logs out with GlobalVar's context rather than this activity.
        super.onBackPressed();
        AccountUtil.userLogout(GlobalVar.getContext());
        SessionExpireActivity.this.overridePendingTransition(0, 0);
    }
    
}
