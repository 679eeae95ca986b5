/*
 * Connects a FriendGamesActivity to the views of its inflated layout and sends taps on three of
 * those views to its onClick method. The constructor finds each view by id through Butter Knife's
 * Utils, which throws if a required view is missing or has the wrong type. It keeps the three
 * clickable views in private fields so that unbind can remove their listeners later. unbind clears
 * everything it set, and it works only once for each binding.
 */
package com.tortetro.cjg.friend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.friend.widget.SlidingFinishFrameLayout;
import com.tortetro.cjg.personal.widget.FullListView;

public class FriendGamesActivity_ViewBinding<T extends FriendGamesActivity> implements Unbinder {
  protected T target;

  private View detailTitleView;

  private View closeView;

  private View deleteFriendView;

  /**
   * source is the root view that must contain every id looked up below, and target receives the
   * views in its fields.
   */
  public FriendGamesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.friendGamesListView = Utils.findRequiredViewAsType(source, R.id.lv_friend_games, "field 'friendGamesListView'", FullListView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.siv_friend_photo, "field 'photoView'", FSSimpleImageView.class);
    target.friendNameView = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'friendNameView'", TextView.class);
    target.slidingFinishLayout = Utils.findRequiredViewAsType(source, R.id.slidingFinishLayout, "field 'slidingFinishLayout'", SlidingFinishFrameLayout.class);
    // The description names both a field and a method, so an error for a missing view points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_detail_title, "field 'tv_detail_title' and method 'onClick'");
    target.tv_detail_title = Utils.castView(view, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    // This reference is kept only so that unbind can detach the listener.
    detailTitleView = view;
    // Butter Knife's debouncing listener ignores taps that arrive before its re-enable step runs,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content_view = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'content_view'", LinearLayout.class);
    target.actionbarView = Utils.findRequiredView(source, R.id.detail_actionbar_view, "field 'actionbarView'");
    // The close and delete views are bound for clicks only, and no field on target holds them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_friend, "method 'onClick'");
    deleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call fails here and does not touch views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendGamesListView = null;
    target.photoView = null;
    target.friendNameView = null;
    target.slidingFinishLayout = null;
    target.tv_detail_title = null;
    target.content_view = null;
    target.actionbarView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into target.
    detailTitleView.setOnClickListener(null);
    detailTitleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    deleteFriendView.setOnClickListener(null);
    deleteFriendView = null;

    this.target = null;
  }
}
