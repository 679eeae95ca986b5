/*
 * Binds the item_friend_recommend layout: a friend photo slot and four TextViews under a
 * LinearLayout root. bind finds the five ids in a fixed order and stops at the first one absent
 * with an exception naming it, so no binding is built with a null field. The photo view is wrapped
 * by SimpleAvatarImageMainBinding.bind and kept as a nested binding. Both inflate overloads end in
 * bind.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemFriendRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding around the siv_friend_photo view.
   */
  @NonNull
  public final SimpleAvatarImageMainBinding sivFriendPhoto;

  @NonNull
  public final TextView tvFriendAdd;

  @NonNull
  public final TextView tvFriendGameName;

  @NonNull
  public final TextView tvFriendGameTitle;

  @NonNull
  public final TextView tvFriendTitle;

  private ItemFriendRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleAvatarImageMainBinding sivFriendPhoto, @NonNull TextView tvFriendAdd,
      @NonNull TextView tvFriendGameName, @NonNull TextView tvFriendGameTitle,
      @NonNull TextView tvFriendTitle) {
    this.rootView = rootView;
    this.sivFriendPhoto = sivFriendPhoto;
    this.tvFriendAdd = tvFriendAdd;
    this.tvFriendGameName = tvFriendGameName;
    this.tvFriendGameTitle = tvFriendGameTitle;
    this.tvFriendTitle = tvFriendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves layout params only, because attachToRoot is false; addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.siv_friend_photo;
      View sivFriendPhoto = rootView.findViewById(id);
      if (sivFriendPhoto == null) {
        break missingId;
      }
      // The nested bind runs right after the photo is found and before any text lookup, so it has
      // already run when a later id fails.
      SimpleAvatarImageMainBinding binding_sivFriendPhoto = SimpleAvatarImageMainBinding.bind(sivFriendPhoto);

      id = R.id.tv_friend_add;
      TextView tvFriendAdd = rootView.findViewById(id);
      if (tvFriendAdd == null) {
        break missingId;
      }

      id = R.id.tv_friend_game_name;
      TextView tvFriendGameName = rootView.findViewById(id);
      if (tvFriendGameName == null) {
        break missingId;
      }

      id = R.id.tv_friend_game_title;
      TextView tvFriendGameTitle = rootView.findViewById(id);
      if (tvFriendGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = rootView.findViewById(id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ItemFriendRecommendBinding((LinearLayout) rootView, binding_sivFriendPhoto,
          tvFriendAdd, tvFriendGameName, tvFriendGameTitle, tvFriendTitle);
    }
    // If tv_friend_game_title is absent, the photo, tv_friend_add and tv_friend_game_name lookups
    // succeed first, id is left at R.id.tv_friend_game_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
