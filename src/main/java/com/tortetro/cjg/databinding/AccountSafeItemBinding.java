/*
 * Wraps the view tree of R.layout.account_safe_item, whose root must be a RelativeLayout, exposing
 * one ImageView and two TextViews plus two nested binding objects. bind finds each view by id in a
 * fixed order; the views under iv_title_icon and photo_view are passed to
 * SimpleImageNormalBinding.bind and SimpleAvatarImageBinding.bind, and their results become
 * fields. The first absent id ends in a NullPointerException naming it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * 账户的安全内容
 */
public final class AccountSafeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountSafeSubIcon;

  @NonNull
  public final TextView accountSafeSubTitle;

  @NonNull
  public final TextView accountSafeTitle;

  /**
   * Holds the result of SimpleImageNormalBinding.bind on the view found under iv_title_icon, not
   * the view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding ivTitleIcon;

  /**
   * Holds the result of SimpleAvatarImageBinding.bind on the view found under photo_view.
   */
  @NonNull
  public final SimpleAvatarImageBinding photoView;

  private AccountSafeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountSafeSubIcon, @NonNull TextView accountSafeSubTitle,
      @NonNull TextView accountSafeTitle, @NonNull SimpleImageNormalBinding ivTitleIcon,
      @NonNull SimpleAvatarImageBinding photoView) {
    this.rootView = rootView;
    this.accountSafeSubIcon = accountSafeSubIcon;
    this.accountSafeSubTitle = accountSafeSubTitle;
    this.accountSafeTitle = accountSafeTitle;
    this.ivTitleIcon = ivTitleIcon;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSafeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSafeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.account_safe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSafeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accountSafeSubIcon;
      ImageView accountSafeSubIcon = rootView.findViewById(id);
      if (accountSafeSubIcon == null) {
        break missingId;
      }

      id = R.id.accountSafeSubTitle;
      TextView accountSafeSubTitle = rootView.findViewById(id);
      if (accountSafeSubTitle == null) {
        break missingId;
      }

      id = R.id.accountSafeTitle;
      TextView accountSafeTitle = rootView.findViewById(id);
      if (accountSafeTitle == null) {
        break missingId;
      }

      // Typed as plain View because only its presence is checked here before it is handed on.
      id = R.id.iv_title_icon;
      View ivTitleIcon = rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }
      // Runs before photo_view is looked up, so any exception thrown from this call propagates
      // ahead of a missing photo_view being reported.
      SimpleImageNormalBinding binding = SimpleImageNormalBinding.bind(ivTitleIcon);

      id = R.id.photo_view;
      View photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }
      SimpleAvatarImageBinding bind = SimpleAvatarImageBinding.bind(photoView);

      // The RelativeLayout cast comes last, so a root of another type throws ClassCastException
      // only after every lookup succeeded.
      return new AccountSafeItemBinding((RelativeLayout) rootView,
          accountSafeSubIcon, accountSafeSubTitle, accountSafeTitle, binding, bind);
    }
    // The id reported is the last one assigned before the break, so with only photo_view absent
    // the message names photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
