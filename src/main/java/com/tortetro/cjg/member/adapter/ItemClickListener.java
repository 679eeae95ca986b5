package com.tortetro.cjg.member.adapter;

import android.text.TextUtils;
import android.view.View;

import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.home.model.ContentModel;

/**
 * A member-centre grid item (MemberCenterGridApdapter): opens the item's action (its p3) when it
 * has one.
 */
class ItemClickListener implements View.OnClickListener {

    private final MemberCenterGridApdapter adapter;
    private final String action;
    private final String name;
    private final ContentModel model;

    ItemClickListener(MemberCenterGridApdapter adapter, String action, String name, ContentModel model) {
        this.adapter = adapter;
        this.action = action;
        this.name = name;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(action)) {
            adapter.activity.startActivity(CommonWebViewActivity.newIntent(adapter.activity, action));
        }
    }
}
