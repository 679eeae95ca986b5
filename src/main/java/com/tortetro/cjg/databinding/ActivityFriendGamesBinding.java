/*
 * Binds the activity_friend_games layout, whose root is a SlidingFinishFrameLayout, to fifteen
 * public fields. inflate builds the tree and bind looks up each required child by ID in a fixed
 * order, stopping at the first missing one and throwing with its resource name. The
 * siv_friend_photo child is not kept as a plain view but wrapped in its own
 * SimpleAvatarImageMainBinding. slidingFinishLayout is the root itself rather than a looked-up
 * child, so the constructor receives the root twice.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.friend.widget.SlidingFinishFrameLayout;
import com.tortetro.cjg.personal.widget.FullListView;

public final class ActivityFriendGamesBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as slidingFinishLayout.
   */
  @NonNull
  private final SlidingFinishFrameLayout rootView;

  @NonNull
  public final RelativeLayout detailActionbarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteFriend;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FullListView lvFriendGames;

  /**
   * A nested binding over the avatar subtree rather than a view, so that subtree's children are
   * reached through this object.
   */
  @NonNull
  public final SimpleAvatarImageMainBinding sivFriendPhoto;

  @NonNull
  public final LinearLayout slidingContainer;

  /**
   * Same instance as rootView, exposed publicly under its own field name.
   */
  @NonNull
  public final SlidingFinishFrameLayout slidingFinishLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendPlaying;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final RelativeLayout viewTopContent;

  private ActivityFriendGamesBinding(@NonNull SlidingFinishFrameLayout rootView,
      @NonNull RelativeLayout detailActionbarView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeleteFriend, @NonNull LinearLayout llContainer,
      @NonNull FullListView lvFriendGames, @NonNull SimpleAvatarImageMainBinding sivFriendPhoto,
      @NonNull LinearLayout slidingContainer,
      @NonNull SlidingFinishFrameLayout slidingFinishLayout, @NonNull Space space,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvFriendName,
      @NonNull TextView tvFriendPlaying, @NonNull LinearLayout viewBottom,
      @NonNull RelativeLayout viewTop, @NonNull RelativeLayout viewTopContent) {
    this.rootView = rootView;
    this.detailActionbarView = detailActionbarView;
    this.ivClose = ivClose;
    this.ivDeleteFriend = ivDeleteFriend;
    this.llContainer = llContainer;
    this.lvFriendGames = lvFriendGames;
    this.sivFriendPhoto = sivFriendPhoto;
    this.slidingContainer = slidingContainer;
    this.slidingFinishLayout = slidingFinishLayout;
    this.space = space;
    this.tvDetailTitle = tvDetailTitle;
    this.tvFriendName = tvFriendName;
    this.tvFriendPlaying = tvFriendPlaying;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.viewTopContent = viewTopContent;
  }

  @Override
  @NonNull
  public SlidingFinishFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done by hand
    // below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_friend_games, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendGamesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and id is updated before each one, so breaking out leaves id
    // on the first missing view; for example, with ll_container absent, the three lookups before
    // it succeed and the message names ll_container while later views are never checked.
    missingId: {
      id = R.id.detail_actionbar_view;
      RelativeLayout detailActionbarView = rootView.findViewById(id);
      if (detailActionbarView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_friend;
      ImageView ivDeleteFriend = rootView.findViewById(id);
      if (ivDeleteFriend == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lv_friend_games;
      FullListView lvFriendGames = rootView.findViewById(id);
      if (lvFriendGames == null) {
        break missingId;
      }

      id = R.id.siv_friend_photo;
      // Looked up as a plain View because it is only handed on to the nested bind below.
      View sivFriendPhoto = rootView.findViewById(id);
      if (sivFriendPhoto == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      SimpleAvatarImageMainBinding binding_sivFriendPhoto = SimpleAvatarImageMainBinding.bind(sivFriendPhoto);

      id = R.id.sliding_container;
      LinearLayout slidingContainer = rootView.findViewById(id);
      if (slidingContainer == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root; the cast throws ClassCastException if
      // the layout root is another type, before the remaining lookups run.
      SlidingFinishFrameLayout slidingFinishLayout = (SlidingFinishFrameLayout) rootView;

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_playing;
      TextView tvFriendPlaying = rootView.findViewById(id);
      if (tvFriendPlaying == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_content;
      RelativeLayout viewTopContent = rootView.findViewById(id);
      if (viewTopContent == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and slidingFinishLayout.
      return new ActivityFriendGamesBinding((SlidingFinishFrameLayout) rootView,
          detailActionbarView, ivClose, ivDeleteFriend, llContainer, lvFriendGames,
          binding_sivFriendPhoto, slidingContainer, slidingFinishLayout, space, tvDetailTitle,
          tvFriendName, tvFriendPlaying, viewBottom, viewTop, viewTopContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
