/*
 * Binds a fragment to views found in a source view: the list, the title text view and the action
 * bar view are looked up and assigned to the target's fields. A click on the title calls the
 * target's finish(). unbind() undoes the binding by clearing those fields and removing the title's
 * listener.
 */
package com.tortetro.cjg.seekgame.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class CollectionFragment_ViewBinding<T extends CollectionFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the title view so that unbind() can detach its click listener after the target's fields
   * are cleared.
   */
  private View view2131298126;

  public CollectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    // The lookup fails with an exception when the id is absent, and the message names both the
    // field and the method it serves.
    view = Utils.findRequiredView(source, R.id.tv_detail_title, "field 'tvTitle' and method 'finish'");
    target.tvTitle = Utils.castView(view, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.actionbarView = Utils.findRequiredView(source, R.id.detail_actionbar_view, "field 'actionbarView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.tvTitle = null;
    target.actionbarView = null;

    view2131298126.setOnClickListener(null);
    view2131298126 = null;

    this.target = null;
  }
}
