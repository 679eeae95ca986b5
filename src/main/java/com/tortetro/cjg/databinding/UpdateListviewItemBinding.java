/*
 * Holds typed references to the eleven child views of the update_listview_item layout, among them
 * an included app image wrapped in its own binding. Either inflate overload builds the tree and
 * passes its root to bind, which looks the children up in a fixed order, stops at the first one
 * that is missing and throws with its resource name. Only when every lookup succeeds does bind
 * call the private constructor, so every field of a binding is non-null and belongs to one tree.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * View Binding for R.layout.update_listview_item.
 */
public final class UpdateListviewItemBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowsImg;

  @NonNull
  public final LinearLayout expandableContainer;

  /**
   * Binding of the included image layout, built from the view found under imgApp rather than the
   * view itself.
   */
  @NonNull
  public final SimpleImageAppNormalBinding imgApp;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView tvAppLabel;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvUpgradeInfo;

  @NonNull
  public final TextView tvUpgradeTitle;

  @NonNull
  public final TextView tvVersionSize;

  @NonNull
  public final RelativeLayout upgradeContainer;

  /**
   * Arguments arrive in the same order bind passes them; several share the TextView type, so
   * swapping two would compile but bind the wrong views.
   */
  private UpdateListviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowsImg,
      @NonNull LinearLayout expandableContainer, @NonNull SimpleImageAppNormalBinding imgApp,
      @NonNull TextView textUpdate, @NonNull TextView tvAppLabel, @NonNull TextView tvIgnore,
      @NonNull TextView tvNewVersion, @NonNull TextView tvUpgradeInfo,
      @NonNull TextView tvUpgradeTitle, @NonNull TextView tvVersionSize,
      @NonNull RelativeLayout upgradeContainer) {
    this.rootView = rootView;
    this.arrowsImg = arrowsImg;
    this.expandableContainer = expandableContainer;
    this.imgApp = imgApp;
    this.textUpdate = textUpdate;
    this.tvAppLabel = tvAppLabel;
    this.tvIgnore = tvIgnore;
    this.tvNewVersion = tvNewVersion;
    this.tvUpgradeInfo = tvUpgradeInfo;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvVersionSize = tvVersionSize;
    this.upgradeContainer = upgradeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it; attaching is done below.
    View root = inflater.inflate(R.layout.update_listview_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and a null result breaks out of the block, so later views
    // are never searched once one is missing.
    missingId: {
      id = R.id.arrows_img;
      ImageView arrowsImg = rootView.findViewById(id);
      if (arrowsImg == null) {
        break missingId;
      }

      id = R.id.expandableContainer;
      LinearLayout expandableContainer = rootView.findViewById(id);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.imgApp;
      // Fetched as a plain View because only its own binding is kept, not the view.
      View imgApp = rootView.findViewById(id);
      if (imgApp == null) {
        break missingId;
      }
      // The included layout is bound only after its root passed the null check.
      SimpleImageAppNormalBinding binding_imgApp = SimpleImageAppNormalBinding.bind(imgApp);

      id = R.id.text_update;
      TextView textUpdate = rootView.findViewById(id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.tvAppLabel;
      TextView tvAppLabel = rootView.findViewById(id);
      if (tvAppLabel == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_info;
      TextView tvUpgradeInfo = rootView.findViewById(id);
      if (tvUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = rootView.findViewById(id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionSize;
      TextView tvVersionSize = rootView.findViewById(id);
      if (tvVersionSize == null) {
        break missingId;
      }

      id = R.id.upgrade_container;
      RelativeLayout upgradeContainer = rootView.findViewById(id);
      if (upgradeContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded.
      return new UpdateListviewItemBinding((LinearLayout) rootView, arrowsImg, expandableContainer,
          binding_imgApp, textUpdate, tvAppLabel, tvIgnore, tvNewVersion, tvUpgradeInfo,
          tvUpgradeTitle, tvVersionSize, upgradeContainer);
    }
    // Example: if the first five views are present but tv_ignore is not, the block breaks with id
    // equal to R.id.tv_ignore, and the message names that id even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
