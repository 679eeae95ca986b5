/*
 * Copies the finish screen's views from a source into six fields of the target activity and wires
 * two buttons: the query button calls queryExchangeGoodsInfo and the finish button calls
 * exitScreen. bind must run before the activity reads those fields, and unbind clears them again.
 */
package com.tortetro.cjg.scorewall;

import android.view.View;

import com.tortetro.cjg.R;

public class ScoreExchangeFinishActivity$$ViewBinder<T extends com.tortetro.cjg.scorewall.ScoreExchangeFinishActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and its message uses the
    // quoted description. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_exchange_account_title, "field 'mAccountTitleView'");
    target.mAccountTitleView = finder.castView(view, R.id.tv_exchange_account_title, "field 'mAccountTitleView'");
    view = finder.findRequiredView(source, R.id.tv_exchange_account_value, "field 'mAccountValueView'");
    target.mAccountValueView = finder.castView(view, R.id.tv_exchange_account_value, "field 'mAccountValueView'");
    view = finder.findRequiredView(source, R.id.tv_exchange_name, "field 'mExchangeNameView'");
    target.mExchangeNameView = finder.castView(view, R.id.tv_exchange_name, "field 'mExchangeNameView'");
    view = finder.findRequiredView(source, R.id.iv_exchange_result, "field 'mResultView'");
    target.mResultView = finder.castView(view, R.id.iv_exchange_result, "field 'mResultView'");
    view = finder.findRequiredView(source, R.id.tv_exchange_result_hint, "field 'mResultHintView'");
    target.mResultHintView = finder.castView(view, R.id.tv_exchange_result_hint, "field 'mResultHintView'");
    // This view is both stored in a field and given a click handler, so its description names both
    // of them.
    view = finder.findRequiredView(source, R.id.btn_query, "field 'mQueryView' and method 'queryExchangeGoodsInfo'");
    target.mQueryView = finder.castView(view, R.id.btn_query, "field 'mQueryView'");
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps sends one
    // query.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.queryExchangeGoodsInfo();
        }
      });
    // The finish button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'exitScreen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exitScreen();
        }
      });
  }

  /**
   * Only the six field references are dropped; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mAccountTitleView = null;
    target.mAccountValueView = null;
    target.mExchangeNameView = null;
    target.mResultView = null;
    target.mResultHintView = null;
    target.mQueryView = null;
  }
}
