/*
 * Shows the help screen: init sets the shared title bar's text to the help string and makes its
 * left icon act as the back button.
 */
package com.snail.card.setting;

import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActHelpTicklingBinding;

/**
 * 帮助与反馈
 */
public class HelpAndTicklingAct extends BaseActivity<ActHelpTicklingBinding> {

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.help));
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
