package com.tortetro.cjg.member.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

/**
 * A member spree's detail (logo, title, what remains, content, deadline, how to use, exchange).
 */
public class MemberSpreeDetailDialog extends Dialog {

    RelativeLayout spreeContainer;
    FSSimpleImageView logoView;
    TextView titleView;
    TextView remainView;
    TextView contentView;
    TextView deadTimeView;
    TextView useMethodView;
    TextView exchangeView;

    public MemberSpreeDetailDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_spree_detail);
        ButterKnife.bind(this);
    }
}
