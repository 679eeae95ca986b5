/*
 * Connects VoucherGameFragment's view fields to views in a given layout by id, and clears them
 * again. The constructor looks up each id in source and stores the view on the target;
 * ButterKnife's Utils fails when a required view is missing or, for the typed lookups, has the
 * wrong class. unbind nulls every field the constructor set and drops the target, so a binding can
 * be cleared only once.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.widget.FullListView;

public class VoucherGameFragment_ViewBinding<T extends VoucherGameFragment> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  public VoucherGameFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is what Utils puts in its error when the id is not found.
    target.mVoucherNameView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'mVoucherNameView'", TextView.class);
    target.mVoucherDescView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_desc, "field 'mVoucherDescView'", TextView.class);
    target.mVoucherAmountView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'mVoucherAmountView'", TextView.class);
    target.mVoucherValidityView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_validity, "field 'mVoucherValidityView'", TextView.class);
    target.mVoucherTotalView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_total, "field 'mVoucherTotalView'", TextView.class);
    target.mVoucherUsedView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_used, "field 'mVoucherUsedView'", TextView.class);
    target.mVoucherAvailableView = Utils.findRequiredViewAsType(source, R.id.tv_voucher_available, "field 'mVoucherAvailableView'", TextView.class);
    target.mVoucherCooperUseTipView = Utils.findRequiredViewAsType(source, R.id.voucher_cooper_use_tip, "field 'mVoucherCooperUseTipView'", TextView.class);
    target.mVoucherAmountLayout = Utils.findRequiredViewAsType(source, R.id.rl_voucher_amount, "field 'mVoucherAmountLayout'", RelativeLayout.class);
    target.mSupportGameListView = Utils.findRequiredViewAsType(source, R.id.lv_support_game, "field 'mSupportGameListView'", FullListView.class);
    target.amountHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_amount_header, "field 'amountHeaderView'", TextView.class);
    target.amountFooterView = Utils.findRequiredViewAsType(source, R.id.tv_amount_footer, "field 'amountFooterView'", TextView.class);
    // These two fields are plain View, so they use the lookup without a type check.
    target.amountTitleLayout = Utils.findRequiredView(source, R.id.amount_title_layout, "field 'amountTitleLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVoucherNameView = null;
    target.mVoucherDescView = null;
    target.mVoucherAmountView = null;
    target.mVoucherValidityView = null;
    target.mVoucherTotalView = null;
    target.mVoucherUsedView = null;
    target.mVoucherAvailableView = null;
    target.mVoucherCooperUseTipView = null;
    target.mVoucherAmountLayout = null;
    target.mSupportGameListView = null;
    target.amountHeaderView = null;
    target.amountFooterView = null;
    target.amountTitleLayout = null;
    target.contentLayout = null;

    // Clearing the target is what makes any later unbind call throw.
    this.target = null;
  }
}
