/*
 * Gives typed access to the views of the activity_channel_app layout. Most fields are views found
 * by id, but three ids name included layouts. Their root views are handed to their own binding
 * classes, so those fields hold nested bindings rather than views. Both inflate overloads end in
 * bind, which checks all eleven ids in a fixed order and throws with the name of the first missing
 * one.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;

public final class ActivityChannelAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view with id appinfo_icon, not that view itself.
   */
  @NonNull
  public final SimpleImageAppNormalBinding appinfoIcon;

  @NonNull
  public final TextView appinfoTitle;

  @NonNull
  public final CustomLoadingView detailLoadingGif;

  @NonNull
  public final RelativeLayout rlChannelAppProgress;

  @NonNull
  public final RelativeLayout rlDetailContent;

  @NonNull
  public final TextView tvChannelAppGoHome;

  @NonNull
  public final TextView tvDownloadError;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final ViewChannelGiftBagBinding viewChannelAppGift;

  @NonNull
  public final ViewChannelAppProgressBinding viewChannelAppProgress;

  /**
   * Typed as plain View, so the lookup for view_div involves no narrowing to a widget class.
   */
  @NonNull
  public final View viewDiv;

  private ActivityChannelAppBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageAppNormalBinding appinfoIcon, @NonNull TextView appinfoTitle,
      @NonNull CustomLoadingView detailLoadingGif, @NonNull RelativeLayout rlChannelAppProgress,
      @NonNull RelativeLayout rlDetailContent, @NonNull TextView tvChannelAppGoHome,
      @NonNull TextView tvDownloadError, @NonNull TextView tvInstall,
      @NonNull ViewChannelGiftBagBinding viewChannelAppGift,
      @NonNull ViewChannelAppProgressBinding viewChannelAppProgress, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.appinfoIcon = appinfoIcon;
    this.appinfoTitle = appinfoTitle;
    this.detailLoadingGif = detailLoadingGif;
    this.rlChannelAppProgress = rlChannelAppProgress;
    this.rlDetailContent = rlDetailContent;
    this.tvChannelAppGoHome = tvChannelAppGoHome;
    this.tvDownloadError = tvDownloadError;
    this.tvInstall = tvInstall;
    this.viewChannelAppGift = viewChannelAppGift;
    this.viewChannelAppProgress = viewChannelAppProgress;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; a non-null parent still supplies layout
    // params. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_channel_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so a break leaves id on the first missing view.
    // With appinfo_title and view_div both absent, the error names appinfo_title.
    missingId: {
      id = R.id.appinfo_icon;
      View appinfoIcon = rootView.findViewById(id);
      if (appinfoIcon == null) {
        break missingId;
      }
      // The nested bind runs as soon as appinfo_icon is found, before any later id is checked.
      // Whatever it throws surfaces before this method could report a later missing view.
      SimpleImageAppNormalBinding binding_appinfoIcon = SimpleImageAppNormalBinding.bind(appinfoIcon);

      id = R.id.appinfo_title;
      TextView appinfoTitle = rootView.findViewById(id);
      if (appinfoTitle == null) {
        break missingId;
      }

      id = R.id.detailLoadingGif;
      CustomLoadingView detailLoadingGif = rootView.findViewById(id);
      if (detailLoadingGif == null) {
        break missingId;
      }

      id = R.id.rl_channel_app_progress;
      RelativeLayout rlChannelAppProgress = rootView.findViewById(id);
      if (rlChannelAppProgress == null) {
        break missingId;
      }

      id = R.id.rl_detail_content;
      RelativeLayout rlDetailContent = rootView.findViewById(id);
      if (rlDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_channel_app_go_home;
      TextView tvChannelAppGoHome = rootView.findViewById(id);
      if (tvChannelAppGoHome == null) {
        break missingId;
      }

      id = R.id.tv_download_error;
      TextView tvDownloadError = rootView.findViewById(id);
      if (tvDownloadError == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.view_channel_app_gift;
      View viewChannelAppGift = rootView.findViewById(id);
      if (viewChannelAppGift == null) {
        break missingId;
      }
      // Same pattern for the gift and progress includes: the raw view is checked for null first,
      // then wrapped in its nested binding.
      ViewChannelGiftBagBinding binding_viewChannelAppGift = ViewChannelGiftBagBinding.bind(viewChannelAppGift);

      id = R.id.view_channel_app_progress;
      View viewChannelAppProgress = rootView.findViewById(id);
      if (viewChannelAppProgress == null) {
        break missingId;
      }
      ViewChannelAppProgressBinding binding_viewChannelAppProgress = ViewChannelAppProgressBinding.bind(viewChannelAppProgress);

      id = R.id.view_div;
      View viewDiv = rootView.findViewById(id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only after all eleven ids resolved. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityChannelAppBinding((RelativeLayout) rootView, binding_appinfoIcon,
          appinfoTitle, detailLoadingGif, rlChannelAppProgress, rlDetailContent, tvChannelAppGoHome,
          tvDownloadError, tvInstall, binding_viewChannelAppGift, binding_viewChannelAppProgress,
          viewDiv);
    }
    // Converts the numeric id to its package:type/entry name, such as
    // com.tortetro.cjg:id/view_div, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
