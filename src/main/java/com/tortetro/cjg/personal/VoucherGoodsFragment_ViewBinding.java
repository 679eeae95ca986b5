/*
 * Binds views from a VoucherGoodsFragment's layout to its fields, and later clears them. The
 * constructor looks up each view by id in the source hierarchy and assigns it to the target.
 * unbind nulls those same fields and then drops the target, so each binding can be unbound only
 * once.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class VoucherGoodsFragment_ViewBinding<T extends VoucherGoodsFragment> implements Unbinder {
  protected T target;

  public VoucherGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.mVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'mVoucherName'", TextView.class);
    target.mVoucherDesc = Utils.findRequiredViewAsType(source, R.id.tv_voucher_desc, "field 'mVoucherDesc'", TextView.class);
    target.mVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'mVoucherAmount'", TextView.class);
    target.mVoucherValidity = Utils.findRequiredViewAsType(source, R.id.tv_voucher_validity, "field 'mVoucherValidity'", TextView.class);
    target.rlVoucherAmount = Utils.findRequiredViewAsType(source, R.id.rl_voucher_amount, "field 'rlVoucherAmount'", RelativeLayout.class);
    target.mVoucherCooperUseTip = Utils.findRequiredViewAsType(source, R.id.voucher_cooper_use_tip, "field 'mVoucherCooperUseTip'", TextView.class);
    target.amountHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_amount_header, "field 'amountHeaderView'", TextView.class);
    target.amountFooterView = Utils.findRequiredViewAsType(source, R.id.tv_amount_footer, "field 'amountFooterView'", TextView.class);
    // headerView is fetched without a class check, so any View type is accepted.
    target.headerView = Utils.findRequiredView(source, R.id.voucher_cooper_fragment_header, "field 'headerView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVoucherName = null;
    target.mVoucherDesc = null;
    target.mVoucherAmount = null;
    target.mVoucherValidity = null;
    target.rlVoucherAmount = null;
    target.mVoucherCooperUseTip = null;
    target.amountHeaderView = null;
    target.amountFooterView = null;
    target.headerView = null;

    // Clearing the reference marks this binding as done.
    this.target = null;
  }
}
