/*
 * Binds the custom_actionbar_detail layout, whose RelativeLayout root serves both as the binding
 * root and as detailActionbarView. inflate builds the layout and calls bind, which looks up
 * btn_shared and then tv_detail_title. It throws a NullPointerException naming the first of these
 * ids that is not found.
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

public final class CustomActionbarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnShared;

  @NonNull
  public final RelativeLayout detailActionbarView;

  @NonNull
  public final TextView tvDetailTitle;

  private CustomActionbarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnShared, @NonNull RelativeLayout detailActionbarView,
      @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.btnShared = btnShared;
    this.detailActionbarView = detailActionbarView;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the addView below,
    // and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.custom_actionbar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_shared;
      ImageView btnShared = (ImageView) rootView.findViewById(id);
      if (btnShared == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself, so getRoot() and
      // detailActionbarView return the same object and id is not reassigned.
      RelativeLayout detailActionbarView = (RelativeLayout) rootView;

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = (TextView) rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // The root is cast twice to the same type, so a non-RelativeLayout root fails with
      // ClassCastException before any instance exists.
      return new CustomActionbarDetailBinding((RelativeLayout) rootView, btnShared,
          detailActionbarView, tvDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
