/*
 * Binds a CommentListFragment's list and comment-button fields to views found under a root view,
 * and releases them on unbind so the fragment no longer holds views. Unbinding twice throws
 * IllegalStateException, because the first call clears the target.
 */
package com.tortetro.cjg.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class CommentListFragment_ViewBinding<T extends CommentListFragment> implements Unbinder {
  protected T target;

  public CommentListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description only labels ButterKnife's error when a required view is missing
    // or has the wrong type.
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mBtnComment = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.mBtnComment = null;

    this.target = null;
  }
}
