/*
 * Looks up the activity's content layout view in the given root and stores it in the activity's
 * field, then clears that field and the held target on unbind.
 */
package com.tortetro.cjg.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class VoucherCooperActivity_ViewBinding<T extends VoucherCooperActivity> implements Unbinder {
  protected T target;

  public VoucherCooperActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;

    this.target = null;
  }
}
