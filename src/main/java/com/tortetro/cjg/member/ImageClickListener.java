package com.tortetro.cjg.member;

import android.view.View;

import com.tortetro.cjg.common.ui.CommonWebViewActivity;

/**
 * A special-buy tile: opens the tile's jump URL.
 */
class ImageClickListener implements View.OnClickListener {

    private final MemberKuwanSpecialBuyFragment fragment;
    private final String jumpUrl;

    ImageClickListener(MemberKuwanSpecialBuyFragment fragment, String jumpUrl) {
        this.fragment = fragment;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(CommonWebViewActivity.newIntent(fragment.getActivity(), jumpUrl));
    }
}
