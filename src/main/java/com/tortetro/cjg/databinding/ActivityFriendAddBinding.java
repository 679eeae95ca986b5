/*
 * Binds the views of the activity_friend_add layout to typed fields: inflate builds the view tree
 * and passes its root to bind, which looks up four required children by ID and hands them, with
 * the root, to the private constructor. A lookup that comes back null stops binding and throws an
 * exception naming the missing resource, so any binding that is returned holds every field.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityFriendAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout friendContactContainer;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextView tvPhoneTitle;

  private ActivityFriendAddBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout friendContactContainer,
      @NonNull ImageView ivContact, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.friendContactContainer = friendContactContainer;
    this.ivContact = ivContact;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to derive
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while the fixed
    // false keeps the returned view the layout root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // throw below reports exactly that view; for example, if iv_contact is absent,
    // content_container and friend_contact_container pass and the message names iv_contact.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.friend_contact_container;
      RelativeLayout friendContactContainer = rootView.findViewById(id);
      if (friendContactContainer == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFriendAddBinding((LinearLayout) rootView, contentContainer,
          friendContactContainer, ivContact, tvPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
