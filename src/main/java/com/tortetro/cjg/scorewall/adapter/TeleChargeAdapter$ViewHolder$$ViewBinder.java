/*
 * Copies the title text and radio button of one phone charge row into the holder's fields, and
 * unbind clears both. Both views are required, so a row without either id makes bind fail.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.view.View;

import com.tortetro.cjg.R;

public class TeleChargeAdapter$ViewHolder$$ViewBinder<T extends com.tortetro.cjg.scorewall.adapter.TeleChargeAdapter.ViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tele_charge_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_tele_charge_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.rb_tele_charge, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.rb_tele_charge, "field 'radioButton'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.radioButton = null;
  }
}
