/*
 * Binds a NewsFragment's list and pull-to-refresh frame to its fields by id and throws if either
 * is absent. unbind nulls them again and throws on a second call.
 */
package com.tortetro.cjg.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must supply both ids, content for the list and refresh_header_container for the
    // refresh frame.
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_header_container, "field 'mPtrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.mPtrFrame = null;

    // A null target marks this binding as spent for the check above.
    this.target = null;
  }
}
