/*
 * Binds the free_member_center_grid layout by finding its FSSimpleImageView icon and its name text
 * under a LinearLayout root and keeping them in final fields. inflate creates the views and then
 * goes through bind, which checks each id in turn and throws with the resource name of the first
 * one absent.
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
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class FreeMemberCenterGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FSSimpleImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Set to the same object as rootView_ by bind, and public, so callers can reach the root without
   * calling getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  private FreeMemberCenterGridBinding(@NonNull LinearLayout rootView_,
      @NonNull FSSimpleImageView icon, @NonNull TextView name, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.icon = icon;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FreeMemberCenterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeMemberCenterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached here. Attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.free_member_center_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeMemberCenterGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then name, so if both are absent the exception names the icon id.
    missingId: {
      id = R.id.icon;
      FSSimpleImageView icon = (FSSimpleImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The layout's root view doubles as the public rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new FreeMemberCenterGridBinding(rootView_, icon, name, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
