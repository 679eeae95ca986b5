package com.tortetro.cjg.communication.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

final class CommunicationChildGridApdapter$ViewHolder {

    @Bind(R.id.icon)
    public FSSimpleImageView icon;
    @Bind(R.id.name)
    public TextView name;
    @Bind(R.id.root_view)
    public LinearLayout linearLayout;

    final CommunicationChildGridApdapter adapter;

    public CommunicationChildGridApdapter$ViewHolder(CommunicationChildGridApdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }


}
