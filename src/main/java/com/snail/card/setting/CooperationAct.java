/*
 * Shows the business cooperation screen. Its only code sets the shared title bar text and makes
 * the left icon go back.
 */
package com.snail.card.setting;

import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActCooperationBinding;

public class CooperationAct extends BaseActivity<ActCooperationBinding> {

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.business_cooperation));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
    }
}
