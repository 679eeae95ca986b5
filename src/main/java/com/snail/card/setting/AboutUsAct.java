/*
 * Builds the about screen. It fills the shared title bar and a version label. Two rows open a web
 * page in ProgressWebViewAct, and the cooperation row opens CooperationAct.
 */
package com.snail.card.setting;

import android.content.Intent;

import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActAboutUsBinding;
import com.snail.card.util.CommonUtil;

public class AboutUsAct extends BaseActivity<ActAboutUsBinding> {

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.about_us));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        // The label is "Version " followed by whatever CommonUtil.getVersionName returns for this
        // activity.
        String version = "Version " + CommonUtil.getVersionName(AboutUsAct.this);
        vb.tvUsVersion.setText(version);

        //用户协议
        vb.itemUsAgreement.setOnClickListener(view -> {
            // Both document rows launch the same web activity and differ only in the "webUrl"
            // extra; each passes "isCookie" as false.
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://h5.example/advert-card-h5/#/guide-pages/user-agreement");
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });

        //隐私政策
        vb.itemUsPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", "http://h5.example/advert-card-h5/#/guide-pages/privacy-policy");
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });

        //商务合作
        vb.itemUsCooperation.setOnClickListener(view -> startActivity(new Intent(this, CooperationAct.class)));

        //版本更新
        vb.itemUsUpdate.setOnClickListener(view -> {

        });
    }

    /**
     * onPause and onDestroy only defer to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
