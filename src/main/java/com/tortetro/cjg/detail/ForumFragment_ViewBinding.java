/*
 * Wires a fragment's list and post text view from its root view on construction; unbind() clears
 * those fields again.
 */
package com.tortetro.cjg.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class ForumFragment_ViewBinding<T extends ForumFragment> implements Unbinder {
  protected T target;

  public ForumFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the wrong type; the quoted string names the field in that
    // error.
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mPostView = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mPostView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, since the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.mPostView = null;

    this.target = null;
  }
}
