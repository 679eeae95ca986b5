/*
 * Stores the footer's load-more view in a ConsumeAdapter.FooterViewHolder, and throws if the
 * layout lacks that view. unbind later clears the field and the held holder, and calling unbind
 * twice throws IllegalStateException.
 */
package com.tortetro.cjg.free.adpater;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class ConsumeAdapter$FooterViewHolder_ViewBinding<T extends ConsumeAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  public ConsumeAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.loadMore = Utils.findRequiredView(source, R.id.load_more, "field 'loadMore'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMore = null;

    this.target = null;
  }
}
