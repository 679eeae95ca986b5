/*
 * Fills a FreeGridAdapter.ViewHolder's icon, name and root layout fields from views found in the
 * given source view, and throws if any of them is missing. unbind nulls those fields and drops the
 * holder; a second unbind throws IllegalStateException.
 */
package com.tortetro.cjg.free.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class FreeGridAdapter$ViewHolder_ViewBinding<T extends FreeGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FreeGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FSSimpleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The root_view layout goes into the holder's linearLayout field, which the adapter uses as
    // the whole cell's click target.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.linearLayout = null;

    this.target = null;
  }
}
