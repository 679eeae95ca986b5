/*
 * Binds ChargeCenterFragment's account, balance and grid views. Grid item clicks go to onItemClick
 * and submit-button clicks go to onClick. The two views carrying listeners are kept in fields so
 * unbind can detach those listeners before dropping them. unbind also sets the fragment's fields
 * to null and throws if called twice.
 */
package com.tortetro.cjg.charge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FullGridView;

public class ChargeCenterFragment_ViewBinding<T extends ChargeCenterFragment> implements Unbinder {
  protected T target;

  private View gvChargeView;

  private View submitChargeView;

  public ChargeCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_charge_account = Utils.findRequiredViewAsType(source, R.id.charge_account, "field 'tv_charge_account'", TextView.class);
    target.tv_charge_balance = Utils.findRequiredViewAsType(source, R.id.charge_balance, "field 'tv_charge_balance'", TextView.class);
    View view;
    // One lookup serves both the field and the item listener, so a missing-view error names both
    // of them.
    view = Utils.findRequiredView(source, R.id.gv_charge, "field 'gv_charge' and method 'onItemClick'");
    target.gv_charge = Utils.castView(view, R.id.gv_charge, "field 'gv_charge'", FullGridView.class);
    gvChargeView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_charge, "method 'onClick'");
    submitChargeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_charge_account = null;
    target.tv_charge_balance = null;
    target.gv_charge = null;

    ((AdapterView<?>) gvChargeView).setOnItemClickListener(null);
    gvChargeView = null;

    submitChargeView.setOnClickListener(null);
    submitChargeView = null;

    this.target = null;
  }
}
