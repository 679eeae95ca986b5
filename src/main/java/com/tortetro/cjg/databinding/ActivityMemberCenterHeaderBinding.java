/*
 * Holds typed references to the required children of the member-center header layout. Either
 * inflate overload inflates R.layout.activity_member_center_header and hands the root to bind,
 * which can also be called on an already inflated view. bind looks each id up in a fixed order and
 * throws on the first one missing, so a returned binding never holds a null field. The two
 * level-icon fields wrap their views in nested SimpleImageBinding objects.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class ActivityMemberCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleImageBinding ivCurrentLevelIcon;

  @NonNull
  public final SimpleImageBinding ivNextLevelIcon;

  @NonNull
  public final FSSimpleImageView overlayImg;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvUpgradeMemberLevel;

  private ActivityMemberCenterHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SimpleImageBinding ivCurrentLevelIcon,
      @NonNull SimpleImageBinding ivNextLevelIcon, @NonNull FSSimpleImageView overlayImg,
      @NonNull TextView tvCurrentPoint, @NonNull TextView tvLevel,
      @NonNull TextView tvUpgradeMemberLevel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCurrentLevelIcon = ivCurrentLevelIcon;
    this.ivNextLevelIcon = ivNextLevelIcon;
    this.overlayImg = overlayImg;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvLevel = tvLevel;
    this.tvUpgradeMemberLevel = tvUpgradeMemberLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the explicit addView below, which is why false is passed here.
    View root = inflater.inflate(R.layout.activity_member_center_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes the id it is about to search into id, and a failed lookup breaks out of
    // this block with id still naming the missing view. If tv_level is absent, the first five
    // lookups succeed, id becomes R.id.tv_level, and the exception names that view.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_current_level_icon;
      View ivCurrentLevelIcon = rootView.findViewById(id);
      if (ivCurrentLevelIcon == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so SimpleImageBinding.bind never
      // receives null.
      SimpleImageBinding binding_ivCurrentLevelIcon = SimpleImageBinding.bind(ivCurrentLevelIcon);

      id = R.id.iv_next_level_icon;
      View ivNextLevelIcon = rootView.findViewById(id);
      if (ivNextLevelIcon == null) {
        break missingId;
      }
      SimpleImageBinding binding_ivNextLevelIcon = SimpleImageBinding.bind(ivNextLevelIcon);

      id = R.id.overlay_img;
      FSSimpleImageView overlayImg = rootView.findViewById(id);
      if (overlayImg == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = rootView.findViewById(id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_member_level;
      TextView tvUpgradeMemberLevel = rootView.findViewById(id);
      if (tvUpgradeMemberLevel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityMemberCenterHeaderBinding((FrameLayout) rootView, contentLayout,
          binding_ivCurrentLevelIcon, binding_ivNextLevelIcon, overlayImg, tvCurrentPoint, tvLevel,
          tvUpgradeMemberLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
