/*
 * Binds FindFragment's list and pull-to-refresh container by view id. The constructor looks up
 * both required views in source and assigns them to the target. unbind sets both fields to null
 * and then drops the target.
 */
package com.tortetro.cjg.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_header_container, "field 'mPtrFrame'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.mPtrFrame = null;

    this.target = null;
  }
}
