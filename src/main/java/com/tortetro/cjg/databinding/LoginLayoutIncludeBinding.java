/*
 * Binds the login_layout_include layout, a RelativeLayout with an avatar image and two text views,
 * to typed fields. bind looks up each child by ID in a fixed order. At the first child it cannot
 * find, it leaves the labeled block and throws with that ID's resource name. The root is stored
 * twice, as rootView and as notLoginLayout.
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

public final class LoginLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUnloginAvatar;

  /**
   * This field is the same object as the root view; bind assigns it from rootView rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout notLoginLayout;

  @NonNull
  public final TextView tvUnloginDesc;

  @NonNull
  public final TextView tvUnloginName;

  private LoginLayoutIncludeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUnloginAvatar, @NonNull RelativeLayout notLoginLayout,
      @NonNull TextView tvUnloginDesc, @NonNull TextView tvUnloginName) {
    this.rootView = rootView;
    this.ivUnloginAvatar = ivUnloginAvatar;
    this.notLoginLayout = notLoginLayout;
    this.tvUnloginDesc = tvUnloginDesc;
    this.tvUnloginName = tvUnloginName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the parent's layout params; addView
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutIncludeBinding bind(@NonNull View rootView) {
    // id always holds the last lookup attempted, so after a break it names the missing view. For
    // example, if the avatar is found but tv_unlogin_desc is not, the message reports
    // tv_unlogin_desc and tv_unlogin_name is never looked up.
    int id;
    missingId: {
      id = R.id.iv_unlogin_avatar;
      ImageView ivUnloginAvatar = (ImageView) rootView.findViewById(id);
      if (ivUnloginAvatar == null) {
        break missingId;
      }

      RelativeLayout notLoginLayout = (RelativeLayout) rootView;

      id = R.id.tv_unlogin_desc;
      TextView tvUnloginDesc = (TextView) rootView.findViewById(id);
      if (tvUnloginDesc == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_name;
      TextView tvUnloginName = (TextView) rootView.findViewById(id);
      if (tvUnloginName == null) {
        break missingId;
      }

      return new LoginLayoutIncludeBinding((RelativeLayout) rootView, ivUnloginAvatar,
          notLoginLayout, tvUnloginDesc, tvUnloginName);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
