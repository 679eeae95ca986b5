/*
 * Connects a FreeFragment to its inflated layout. The constructor finds the load-more list (id
 * content) and the pull-to-refresh frame (id refresh_header_container) and assigns them to the
 * fragment's fields. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.tortetro.cjg.free;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FreeFragment_ViewBinding<T extends FreeFragment> implements Unbinder {
  protected T target;

  public FreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if either id is missing or the view has another type, and names the field
    // in the error.
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_header_container, "field 'mPtrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.mPtrFrame = null;

    this.target = null;
  }
}
