/*
 * Wires a MemberSpreeDetailDialog's view fields to views found by resource id in a source view,
 * then clears them all on unbind so the dialog no longer holds those views.
 */
package com.tortetro.cjg.member.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class MemberSpreeDetailDialog_ViewBinding<T extends MemberSpreeDetailDialog> implements Unbinder {
  protected T target;

  public MemberSpreeDetailDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted
    // field, so a layout missing any of these eight views fails at construction.
    target.spreeContainer = Utils.findRequiredViewAsType(source, R.id.spree_detail_container, "field 'spreeContainer'", RelativeLayout.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.spree_logo, "field 'logoView'", FSSimpleImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.spree_title, "field 'titleView'", TextView.class);
    target.remainView = Utils.findRequiredViewAsType(source, R.id.spree_remain, "field 'remainView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.spree_content, "field 'contentView'", TextView.class);
    target.deadTimeView = Utils.findRequiredViewAsType(source, R.id.dead_time, "field 'deadTimeView'", TextView.class);
    target.useMethodView = Utils.findRequiredViewAsType(source, R.id.use_method, "field 'useMethodView'", TextView.class);
    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchangeView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works once: the first call nulls target below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spreeContainer = null;
    target.logoView = null;
    target.titleView = null;
    target.remainView = null;
    target.contentView = null;
    target.deadTimeView = null;
    target.useMethodView = null;
    target.exchangeView = null;

    // Dropping the target reference lets the dialog be collected even while this binding is still
    // held.
    this.target = null;
  }
}
