/*
 * Binds the detail_game_header layout, a RelativeLayout root that is also exposed as
 * innerHeaderView. It holds two nested bindings built from included views, plus text, image,
 * rating and layout views. bind resolves each id in field order and passes the two container views
 * to SimpleImageBinding.bind and SimpleImageNormalBinding.bind. Any id not found ends bind with a
 * NullPointerException naming it, so callers reach nested views through the nested binding
 * objects.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DetailGameHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final SimpleImageBinding appIconLabel;

  @NonNull
  public final View appSizeDivider;

  @NonNull
  public final SimpleImageNormalBinding appinfoIcon;

  @NonNull
  public final TextView appinfoSize;

  @NonNull
  public final TextView appinfoTitle;

  @NonNull
  public final TextView appinfoVersion;

  @NonNull
  public final ImageView gameDetailCover;

  @NonNull
  public final RatingBar gameRate;

  @NonNull
  public final RelativeLayout innerHeaderView;

  @NonNull
  public final LinearLayout versionLayout;

  private DetailGameHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageBinding appIconLabel, @NonNull View appSizeDivider,
      @NonNull SimpleImageNormalBinding appinfoIcon, @NonNull TextView appinfoSize,
      @NonNull TextView appinfoTitle, @NonNull TextView appinfoVersion,
      @NonNull ImageView gameDetailCover, @NonNull RatingBar gameRate,
      @NonNull RelativeLayout innerHeaderView, @NonNull LinearLayout versionLayout) {
    this.rootView = rootView;
    this.appIconLabel = appIconLabel;
    this.appSizeDivider = appSizeDivider;
    this.appinfoIcon = appinfoIcon;
    this.appinfoSize = appinfoSize;
    this.appinfoTitle = appinfoTitle;
    this.appinfoVersion = appinfoVersion;
    this.gameDetailCover = gameDetailCover;
    this.gameRate = gameRate;
    this.innerHeaderView = innerHeaderView;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailGameHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.app_icon_label;
      View appIconLabel = rootView.findViewById(id);
      if (appIconLabel == null) {
        break missingId;
      }
      // Called right after the null check, so the nested bind runs before appSizeDivider and the
      // later ids are looked up, and any failure it raises comes first.
      SimpleImageBinding binding_appIconLabel = SimpleImageBinding.bind(appIconLabel);

      id = R.id.app_size_divider;
      View appSizeDivider = rootView.findViewById(id);
      if (appSizeDivider == null) {
        break missingId;
      }

      id = R.id.appinfo_icon;
      View appinfoIcon = rootView.findViewById(id);
      if (appinfoIcon == null) {
        break missingId;
      }
      // Same pattern for appinfo_icon, using the other nested binding type.
      SimpleImageNormalBinding binding_appinfoIcon = SimpleImageNormalBinding.bind(appinfoIcon);

      id = R.id.appinfo_size;
      TextView appinfoSize = (TextView) rootView.findViewById(id);
      if (appinfoSize == null) {
        break missingId;
      }

      id = R.id.appinfo_title;
      TextView appinfoTitle = (TextView) rootView.findViewById(id);
      if (appinfoTitle == null) {
        break missingId;
      }

      id = R.id.appinfo_version;
      TextView appinfoVersion = (TextView) rootView.findViewById(id);
      if (appinfoVersion == null) {
        break missingId;
      }

      id = R.id.game_detail_cover;
      ImageView gameDetailCover = (ImageView) rootView.findViewById(id);
      if (gameDetailCover == null) {
        break missingId;
      }

      id = R.id.game_rate;
      RatingBar gameRate = (RatingBar) rootView.findViewById(id);
      if (gameRate == null) {
        break missingId;
      }

      // The root itself, so no lookup is needed and getRoot() returns this same object.
      RelativeLayout innerHeaderView = (RelativeLayout) rootView;

      // This is the last id checked; reaching the constructor means all eight looked-up ids were
      // found.
      id = R.id.versionLayout;
      LinearLayout versionLayout = (LinearLayout) rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      // The constructor receives the nested bindings in place of the raw appIconLabel and
      // appinfoIcon views.
      return new DetailGameHeaderBinding((RelativeLayout) rootView, binding_appIconLabel,
          appSizeDivider, binding_appinfoIcon, appinfoSize, appinfoTitle, appinfoVersion,
          gameDetailCover, gameRate, innerHeaderView, versionLayout);
    }
    // The id named here is the first missing one in the order above, for example app_icon_label
    // when it and appinfo_title are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
