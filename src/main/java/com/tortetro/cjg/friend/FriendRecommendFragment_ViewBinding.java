/*
 * Assigns the recommend-friend GridView and a content container from a FriendRecommendFragment's
 * layout to its fields, and clears both when unbind is called.
 */
package com.tortetro.cjg.friend;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class FriendRecommendFragment_ViewBinding<T extends FriendRecommendFragment> implements Unbinder {
  protected T target;

  public FriendRecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recommendFriendView = Utils.findRequiredViewAsType(source, R.id.gv_recommend_friend, "field 'recommendFriendView'", GridView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target has been cleared throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendFriendView = null;
    target.contentContainer = null;

    this.target = null;
  }
}
