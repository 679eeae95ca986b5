package com.tortetro.cjg.scorewall.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;

/**
 * getView creates a new holder for each row, and its constructor binds both views from that row.
 */
class TeleChargeAdapter$ViewHolder {
    final TeleChargeAdapter outerAdapter;
    @Bind(R.id.tv_tele_charge_title) TextView titleView;
    @Bind(R.id.rb_tele_charge) RadioButton radioButton;

    public TeleChargeAdapter$ViewHolder(TeleChargeAdapter outerAdapter, View view) {
        this.outerAdapter = outerAdapter;
        ButterKnife.bind(this, view);
    }
}
