/*
 * Binds the popup's injected view fields. inject looks up each id in the source view and casts the
 * result into the matching field on the target. A view that is missing fails with the quoted field
 * description. reset nulls the same eight fields.
 */
package com.tortetro.cjg.common.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class SpreeDetailPopup$$ViewInjector<T extends com.tortetro.cjg.common.widget.SpreeDetailPopup> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is not found or the cast
    // to the field's type fails.
    view = finder.findRequiredView(source, R.id.spree_detail_container, "field 'spreeContainer'");
    target.spreeContainer = finder.castView(view, R.id.spree_detail_container, "field 'spreeContainer'");
    view = finder.findRequiredView(source, R.id.spree_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.spree_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.spree_title, "field 'title'");
    target.title = finder.castView(view, R.id.spree_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.spree_remain, "field 'remain'");
    target.remain = finder.castView(view, R.id.spree_remain, "field 'remain'");
    view = finder.findRequiredView(source, R.id.spree_content, "field 'content'");
    target.content = finder.castView(view, R.id.spree_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.dead_time, "field 'dead_time'");
    target.dead_time = finder.castView(view, R.id.dead_time, "field 'dead_time'");
    view = finder.findRequiredView(source, R.id.use_method, "field 'use_method'");
    target.use_method = finder.castView(view, R.id.use_method, "field 'use_method'");
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
  }

  /**
   * Clears every field set by inject so the target drops its view references; any field added to
   * inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.spreeContainer = null;
    target.logo = null;
    target.title = null;
    target.remain = null;
    target.content = null;
    target.dead_time = null;
    target.use_method = null;
    target.exchange = null;
  }
}
