package com.tortetro.cjg.member;

import android.view.View;

import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The special-buy block's "see more" pin: opens the module's pin URL.
 */
class PinClickListener implements View.OnClickListener {

    private final MemberKuwanSpecialBuyFragment fragment;
    private final String templateId;
    private final ModuleModel model;

    PinClickListener(MemberKuwanSpecialBuyFragment fragment, String templateId, ModuleModel model) {
        this.fragment = fragment;
        this.templateId = templateId;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(CommonWebViewActivity.newIntent(fragment.getActivity(), model.getsPinUrl()));
    }
}
