/*
 * Copies the four row views of a score exchange list item into the holder's fields: logo, package
 * name, score text and exchange button. unbind clears them again. Each view is required, so a row
 * layout missing any of these ids makes bind fail.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.view.View;

import com.tortetro.cjg.R;

public class ScoreExchangeAdapter$ViewHolder$$ViewBinder<T extends com.tortetro.cjg.scorewall.adapter.ScoreExchangeAdapter$ViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageAppLogo, "field 'imageAppLogo'");
    target.imageAppLogo = finder.castView(view, R.id.imageAppLogo, "field 'imageAppLogo'");
    view = finder.findRequiredView(source, R.id.textPackage, "field 'textPackage'");
    target.textPackage = finder.castView(view, R.id.textPackage, "field 'textPackage'");
    view = finder.findRequiredView(source, R.id.textScore, "field 'textScore'");
    target.textScore = finder.castView(view, R.id.textScore, "field 'textScore'");
    view = finder.findRequiredView(source, R.id.buttonExchange, "field 'buttonExchange'");
    target.buttonExchange = finder.castView(view, R.id.buttonExchange, "field 'buttonExchange'");
  }

  /**
   * Only the field references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.imageAppLogo = null;
    target.textPackage = null;
    target.textScore = null;
    target.buttonExchange = null;
  }
}
