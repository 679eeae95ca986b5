/*
 * Binds the fragment's list field to the content view found in the source view, and unbind()
 * clears that field again.
 */
package com.tortetro.cjg.seekgame.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class CollectionListFragment_ViewBinding<T extends CollectionListFragment> implements Unbinder {
  protected T target;

  public CollectionListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes any later unbind() call throw here rather than silently
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;

    this.target = null;
  }
}
