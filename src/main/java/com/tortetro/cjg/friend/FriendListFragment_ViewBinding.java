/*
 * Finds the friend-apply list, the friends list, their two titles and a content container in a
 * FriendListFragment's layout, and assigns them to the fragment's fields. No click handlers are
 * bound, so unbind only nulls those fields and the target.
 */
package com.tortetro.cjg.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.widget.FullListView;

public class FriendListFragment_ViewBinding<T extends FriendListFragment> implements Unbinder {
  protected T target;

  public FriendListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.friendApplyView = Utils.findRequiredViewAsType(source, R.id.lv_friend_apply, "field 'friendApplyView'", FullListView.class);
    target.myfriendListView = Utils.findRequiredViewAsType(source, R.id.lv_friend_list, "field 'myfriendListView'", FullListView.class);
    // The titles and the container are stored as plain View, with no cast to a subtype.
    target.applyTitleView = Utils.findRequiredView(source, R.id.tv_friend_apply_title, "field 'applyTitleView'");
    target.myFriendTitleView = Utils.findRequiredView(source, R.id.tv_my_friend_title, "field 'myFriendTitleView'");
    target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendApplyView = null;
    target.myfriendListView = null;
    target.applyTitleView = null;
    target.myFriendTitleView = null;
    target.contentContainer = null;

    this.target = null;
  }
}
