package com.tortetro.cjg.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;

/**
 * Binds a row's views once at inflation. It is stored as the row's tag so recycled rows skip the
 * lookups.
 */
class ShareDialog$ShareDialogAdapter$ViewHolder {

    @InjectView(R.id.img_content)
    ImageView contentIV;

    @InjectView(R.id.text_content)
    TextView contentTV;

    final ShareDialog$ShareDialogAdapter adapter;

    public ShareDialog$ShareDialogAdapter$ViewHolder(ShareDialog$ShareDialogAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }

}
