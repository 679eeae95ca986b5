/*
 * Binds the item_friend_account_search layout: a photo slot plus four TextViews under a
 * LinearLayout root. bind looks them up in a fixed order, siv_photo first and then the four text
 * ids, and stops at the first absent one with an exception naming it, so a partly filled binding
 * is never returned. The photo view is not stored raw; it is wrapped by
 * SimpleAvatarImageMainBinding.bind, and callers reach its parts through that nested binding.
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

public final class ItemFriendAccountSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built over the siv_photo view, not the view itself.
   */
  @NonNull
  public final SimpleAvatarImageMainBinding sivPhoto;

  @NonNull
  public final TextView tvFriendAccountName;

  @NonNull
  public final TextView tvFriendAdd;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendTextHint;

  private ItemFriendAccountSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleAvatarImageMainBinding sivPhoto, @NonNull TextView tvFriendAccountName,
      @NonNull TextView tvFriendAdd, @NonNull TextView tvFriendName,
      @NonNull TextView tvFriendTextHint) {
    this.rootView = rootView;
    this.sivPhoto = sivPhoto;
    this.tvFriendAccountName = tvFriendAccountName;
    this.tvFriendAdd = tvFriendAdd;
    this.tvFriendName = tvFriendName;
    this.tvFriendTextHint = tvFriendTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendAccountSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendAccountSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, because attachToRoot is false here; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_account_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendAccountSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.siv_photo;
      View sivPhoto = rootView.findViewById(id);
      if (sivPhoto == null) {
        break missingId;
      }
      // The avatar is wrapped straight after its null check and before any text view is searched,
      // so this nested bind has already run even when a later id turns out to be missing.
      SimpleAvatarImageMainBinding binding_sivPhoto = SimpleAvatarImageMainBinding.bind(sivPhoto);

      id = R.id.tv_friend_account_name;
      TextView tvFriendAccountName = rootView.findViewById(id);
      if (tvFriendAccountName == null) {
        break missingId;
      }

      id = R.id.tv_friend_add;
      TextView tvFriendAdd = rootView.findViewById(id);
      if (tvFriendAdd == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_friend_text_hint;
      TextView tvFriendTextHint = rootView.findViewById(id);
      if (tvFriendTextHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-view exception.
      return new ItemFriendAccountSearchBinding((LinearLayout) rootView, binding_sivPhoto,
          tvFriendAccountName, tvFriendAdd, tvFriendName, tvFriendTextHint);
    }
    // getResourceName turns the numeric id into its resource name for the message; if only
    // tv_friend_text_hint is absent, every earlier lookup succeeds and the text names that last
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
