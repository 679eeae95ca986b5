/*
 * Binds the item_friend_list layout: a game ImageView, a photo slot and four TextViews under a
 * LinearLayout root. bind searches these six ids in a fixed order, iv_friend_game first, and
 * throws on the first absent one, naming its resource. The photo is wrapped by
 * SimpleAvatarImageMainBinding.bind and stored as a nested binding. Both inflate overloads funnel
 * into bind, so inflated and pre-existing roots pass the same checks.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFriendGame;

  /**
   * Nested binding over the siv_photo view, not the view itself.
   */
  @NonNull
  public final SimpleAvatarImageMainBinding sivPhoto;

  @NonNull
  public final TextView tvFriendGameName;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendReceive;

  @NonNull
  public final TextView tvFriendReject;

  private ItemFriendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFriendGame,
      @NonNull SimpleAvatarImageMainBinding sivPhoto, @NonNull TextView tvFriendGameName,
      @NonNull TextView tvFriendName, @NonNull TextView tvFriendReceive,
      @NonNull TextView tvFriendReject) {
    this.rootView = rootView;
    this.ivFriendGame = ivFriendGame;
    this.sivPhoto = sivPhoto;
    this.tvFriendGameName = tvFriendGameName;
    this.tvFriendName = tvFriendName;
    this.tvFriendReceive = tvFriendReceive;
    this.tvFriendReject = tvFriendReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_friend_game;
      // The game icon is checked before the photo, so a layout missing both reports
      // iv_friend_game.
      ImageView ivFriendGame = rootView.findViewById(id);
      if (ivFriendGame == null) {
        break missingId;
      }

      id = R.id.siv_photo;
      View sivPhoto = rootView.findViewById(id);
      if (sivPhoto == null) {
        break missingId;
      }
      // Runs only after the game icon and the photo were both found, and before the four text
      // lookups.
      SimpleAvatarImageMainBinding binding_sivPhoto = SimpleAvatarImageMainBinding.bind(sivPhoto);

      id = R.id.tv_friend_game_name;
      TextView tvFriendGameName = rootView.findViewById(id);
      if (tvFriendGameName == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_receive;
      TextView tvFriendReceive = rootView.findViewById(id);
      if (tvFriendReceive == null) {
        break missingId;
      }

      id = R.id.tv_friend_reject;
      TextView tvFriendReject = rootView.findViewById(id);
      if (tvFriendReject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemFriendListBinding((LinearLayout) rootView, ivFriendGame, binding_sivPhoto,
          tvFriendGameName, tvFriendName, tvFriendReceive, tvFriendReject);
    }
    // For example, if only tv_friend_reject is absent, the five earlier lookups succeed and the
    // message names tv_friend_reject, the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
