/*
 * Binds free_member_header_layout, a LinearLayout root whose children include layouts, image
 * views, text views, a plain divider view and a FullGridView. bind looks up thirteen child ids in
 * order, wraps the current and next level icons in nested SimpleImageBinding objects, and throws
 * naming the first id it cannot find. Both inflate overloads funnel into bind, so every view bind
 * looks up has been checked non-null before the private constructor runs.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.FullGridView;

public final class FreeMemberHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Kept as a plain View because its lookup applies no cast, so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FullGridView gridView;

  @NonNull
  public final ImageView imageView;

  /**
   * Wraps the iv_current_level_icon subtree. ivNextLevelIcon below does the same for
   * iv_next_level_icon using the same binding class.
   */
  @NonNull
  public final SimpleImageBinding ivCurrentLevelIcon;

  @NonNull
  public final SimpleImageBinding ivNextLevelIcon;

  @NonNull
  public final FSSimpleImageView loginBg;

  @NonNull
  public final TextView loginNow;

  @NonNull
  public final FrameLayout notLoginLayout;

  @NonNull
  public final FSSimpleImageView overlayImg;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvUpgradeMemberLevel;

  private FreeMemberHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull FullGridView gridView,
      @NonNull ImageView imageView, @NonNull SimpleImageBinding ivCurrentLevelIcon,
      @NonNull SimpleImageBinding ivNextLevelIcon, @NonNull FSSimpleImageView loginBg,
      @NonNull TextView loginNow, @NonNull FrameLayout notLoginLayout,
      @NonNull FSSimpleImageView overlayImg, @NonNull TextView tvCurrentPoint,
      @NonNull TextView tvLevel, @NonNull TextView tvUpgradeMemberLevel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.gridView = gridView;
    this.imageView = imageView;
    this.ivCurrentLevelIcon = ivCurrentLevelIcon;
    this.ivNextLevelIcon = ivNextLevelIcon;
    this.loginBg = loginBg;
    this.loginNow = loginNow;
    this.notLoginLayout = notLoginLayout;
    this.overlayImg = overlayImg;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvLevel = tvLevel;
    this.tvUpgradeMemberLevel = tvUpgradeMemberLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeMemberHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeMemberHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so the LinearLayout cast in bind holds.
    // addView then attaches it and needs parent non-null.
    View root = inflater.inflate(R.layout.free_member_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeMemberHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id a failure reports. If divider and overlay_img are both
    // absent, the search stops at divider and the message names it.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grid_view;
      FullGridView gridView = (FullGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_current_level_icon;
      View ivCurrentLevelIcon = rootView.findViewById(id);
      if (ivCurrentLevelIcon == null) {
        break missingId;
      }
      // Runs only after the null check above and before the next level icon is looked up, so the
      // two nested bindings are built in field order.
      SimpleImageBinding ivCurrentLevelIconBinding = SimpleImageBinding.bind(ivCurrentLevelIcon);

      id = R.id.iv_next_level_icon;
      View ivNextLevelIcon = rootView.findViewById(id);
      if (ivNextLevelIcon == null) {
        break missingId;
      }
      SimpleImageBinding ivNextLevelIconBinding = SimpleImageBinding.bind(ivNextLevelIcon);

      id = R.id.login_bg;
      FSSimpleImageView loginBg = (FSSimpleImageView) rootView.findViewById(id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_now;
      TextView loginNow = (TextView) rootView.findViewById(id);
      if (loginNow == null) {
        break missingId;
      }

      id = R.id.not_login_layout;
      FrameLayout notLoginLayout = (FrameLayout) rootView.findViewById(id);
      if (notLoginLayout == null) {
        break missingId;
      }

      id = R.id.overlay_img;
      FSSimpleImageView overlayImg = (FSSimpleImageView) rootView.findViewById(id);
      if (overlayImg == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = (TextView) rootView.findViewById(id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_member_level;
      TextView tvUpgradeMemberLevel = (TextView) rootView.findViewById(id);
      if (tvUpgradeMemberLevel == null) {
        break missingId;
      }

      // Casting the passed view to LinearLayout means bind only accepts a root of that type.
      // Another root type throws ClassCastException here.
      return new FreeMemberHeaderLayoutBinding((LinearLayout) rootView, contentLayout, divider,
          gridView, imageView, ivCurrentLevelIconBinding, ivNextLevelIconBinding, loginBg,
          loginNow, notLoginLayout, overlayImg, tvCurrentPoint, tvLevel, tvUpgradeMemberLevel);
    }
    // The message carries the resource's full name, for example com.tortetro.cjg:id/login_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
