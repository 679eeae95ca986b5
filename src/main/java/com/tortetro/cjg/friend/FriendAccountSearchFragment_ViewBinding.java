/*
 * Binds the fragment's loadMoreListView field to the required view with id content in the given
 * root, failing if that view is missing or of another type. unbind then releases the field.
 */
package com.tortetro.cjg.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class FriendAccountSearchFragment_ViewBinding<T extends FriendAccountSearchFragment> implements Unbinder {
  protected T target;

  public FriendAccountSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;

    this.target = null;
  }
}
