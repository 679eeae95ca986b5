/*
 * Binds the LoadMoreListView with id content inside the given root view to a
 * MemberExclusiveFragment's listView field, and sets that field back to null in unbind.
 */
package com.tortetro.cjg.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class MemberExclusiveFragment_ViewBinding<T extends MemberExclusiveFragment> implements Unbinder {
  protected T target;

  public MemberExclusiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.content, "field 'listView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws; each binding can be unbound
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
