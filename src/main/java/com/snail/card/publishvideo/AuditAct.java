/*
 * Shows an audit screen with two exits: the close icon just finishes it, while the create-list
 * link opens CreateListAct and then finishes, so this screen is not left behind it.
 */
package com.snail.card.publishvideo;

import com.blankj.utilcode.util.ActivityUtils;
import com.snail.card.base.BaseActivity;
import com.snail.card.createcenter.CreateListAct;
import com.snail.card.databinding.ActAuditBinding;

/**
 * @description ：审核
 */
public class AuditAct extends BaseActivity<ActAuditBinding> {

    @Override
    public void init() {

    }

    @Override
    public void initListener() {
        vb.ivClose.setOnClickListener(view -> finish());
        vb.tvCreateList.setOnClickListener(view -> {
            ActivityUtils.startActivity(CreateListAct.class);
            finish();
        });
    }

}
