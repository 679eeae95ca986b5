/*
 * Binds the view holder's banner field to the required image view found by id in the row, and
 * unbind releases that field.
 */
package com.tortetro.cjg.free.adpater;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class ImageListAdapter$ImageListViewHolder_ViewBinding<T extends ImageListAdapter.ImageListViewHolder> implements Unbinder {
  protected T target;

  public ImageListAdapter$ImageListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", FSSimpleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
