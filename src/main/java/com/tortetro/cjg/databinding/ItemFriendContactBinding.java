/*
 * Binds the item_friend_contact layout: a friend photo slot and five TextViews under a
 * LinearLayout root. bind checks six ids in a fixed order and throws on the first one absent,
 * naming it. The photo slot is wrapped by SimpleAvatarImageMainBinding.bind, so callers reach it
 * through a nested binding. Only the three-argument inflate does the inflating; the one-argument
 * form forwards to it with no parent.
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

public final class ItemFriendContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the siv_friend_photo view rather than the raw view.
   */
  @NonNull
  public final SimpleAvatarImageMainBinding sivFriendPhoto;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvFriendAdd;

  @NonNull
  public final TextView tvFriendTextHint;

  private ItemFriendContactBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleAvatarImageMainBinding sivFriendPhoto, @NonNull TextView tvAccountName,
      @NonNull TextView tvContactName, @NonNull TextView tvContactTitle,
      @NonNull TextView tvFriendAdd, @NonNull TextView tvFriendTextHint) {
    this.rootView = rootView;
    this.sivFriendPhoto = sivFriendPhoto;
    this.tvAccountName = tvAccountName;
    this.tvContactName = tvContactName;
    this.tvContactTitle = tvContactTitle;
    this.tvFriendAdd = tvFriendAdd;
    this.tvFriendTextHint = tvFriendTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose, so the parent supplies layout params only; addView below
    // attaches the root and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendContactBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.siv_friend_photo;
      View sivFriendPhoto = rootView.findViewById(id);
      if (sivFriendPhoto == null) {
        break missingId;
      }
      // Wrapped before the five text lookups, so this nested bind runs even if one of them later
      // fails.
      SimpleAvatarImageMainBinding binding_sivFriendPhoto = SimpleAvatarImageMainBinding.bind(sivFriendPhoto);

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, which keeps the exception's resource name in step
      // with the view that was not found.
      id = R.id.tv_friend_add;
      TextView tvFriendAdd = rootView.findViewById(id);
      if (tvFriendAdd == null) {
        break missingId;
      }

      id = R.id.tv_friend_text_hint;
      TextView tvFriendTextHint = rootView.findViewById(id);
      if (tvFriendTextHint == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new ItemFriendContactBinding((LinearLayout) rootView, binding_sivFriendPhoto,
          tvAccountName, tvContactName, tvContactTitle, tvFriendAdd, tvFriendTextHint);
    }
    // For example, with tv_contact_title absent, the lookups for siv_friend_photo, tv_account_name
    // and tv_contact_name succeed, id is left as R.id.tv_contact_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
