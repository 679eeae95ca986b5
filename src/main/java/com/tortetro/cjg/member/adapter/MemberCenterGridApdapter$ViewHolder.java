package com.tortetro.cjg.member.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

/**
 * Cached row views, kept in the row's tag. ButterKnife fills the fields, so they must stay
 * non-private.
 */
class MemberCenterGridApdapter$ViewHolder {
        @Bind(R.id.icon) public FSSimpleImageView icon;
        @Bind(R.id.name) public TextView name;
        @Bind(R.id.root_view) public LinearLayout linearLayout;
        final MemberCenterGridApdapter adapter;

        public MemberCenterGridApdapter$ViewHolder(MemberCenterGridApdapter adapter, View view) {
            this.adapter = adapter;
            // The fields are null until this bind returns.
            ButterKnife.bind(this, view);
        }
    }
