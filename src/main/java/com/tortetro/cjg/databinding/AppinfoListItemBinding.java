/*
 * Binds the appinfo_list_item layout, a FrameLayout row for one app entry. The row holds a logo, a
 * logo label, title, size and version texts, a download state text, two progress bars, download
 * size and speed texts and a view text. Unlike the other children, appInfoLayout is not looked up;
 * bind reuses the root for it, so it and getRoot return the same object. bind checks the remaining
 * twelve IDs in a fixed order, wraps the two image views in nested bindings, and throws on the
 * first ID it cannot find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AppinfoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appInfoLayout;

  /**
   * Nested binding made from the app_logo view. appLogoLabel is likewise made from app_logo_label,
   * but with a different binding class.
   */
  @NonNull
  public final SimpleImageAppNormalBinding appLogo;

  @NonNull
  public final SimpleImageBinding appLogoLabel;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appinfSize;

  @NonNull
  public final TextView appinfoVersion;

  @NonNull
  public final TextView downloadStateDownload;

  /**
   * Plain View with no cast, so any view type is accepted under home_divider.
   */
  @NonNull
  public final View homeDivider;

  /**
   * loadingForBtn and pbDownloadPercent are both ProgressBar; the cast fails if either ID maps to
   * a view of another type.
   */
  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvView;

  private AppinfoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appInfoLayout, @NonNull SimpleImageAppNormalBinding appLogo,
      @NonNull SimpleImageBinding appLogoLabel, @NonNull TextView appTitle,
      @NonNull TextView appinfSize, @NonNull TextView appinfoVersion,
      @NonNull TextView downloadStateDownload, @NonNull View homeDivider,
      @NonNull ProgressBar loadingForBtn, @NonNull ProgressBar pbDownloadPercent,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.appInfoLayout = appInfoLayout;
    this.appLogo = appLogo;
    this.appLogoLabel = appLogoLabel;
    this.appTitle = appTitle;
    this.appinfSize = appinfSize;
    this.appinfoVersion = appinfoVersion;
    this.downloadStateDownload = downloadStateDownload;
    this.homeDivider = homeDivider;
    this.loadingForBtn = loadingForBtn;
    this.pbDownloadPercent = pbDownloadPercent;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppinfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppinfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the returned root is the row itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.appinfo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppinfoListItemBinding bind(@NonNull View rootView) {
    // Unlike the other children, the root is cast first here. A root that is not a FrameLayout
    // throws ClassCastException before any ID is checked.
    int id;
    missingId: {
      // The root view itself serves as the app info layout
      FrameLayout appInfoLayout = (FrameLayout) rootView;

      id = R.id.app_logo;
      View appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }
      // Nested binding built at once; if any later lookup fails, it is discarded.
      SimpleImageAppNormalBinding binding_appLogo = SimpleImageAppNormalBinding.bind(appLogo);

      id = R.id.app_logo_label;
      View appLogoLabel = rootView.findViewById(id);
      if (appLogoLabel == null) {
        break missingId;
      }
      SimpleImageBinding binding_appLogoLabel = SimpleImageBinding.bind(appLogoLabel);

      id = R.id.app_title;
      TextView appTitle = (TextView) rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.appinf_size;
      TextView appinfSize = (TextView) rootView.findViewById(id);
      if (appinfSize == null) {
        break missingId;
      }

      id = R.id.appinfo_version;
      TextView appinfoVersion = (TextView) rootView.findViewById(id);
      if (appinfoVersion == null) {
        break missingId;
      }

      id = R.id.download_state_download;
      TextView downloadStateDownload = (TextView) rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      id = R.id.home_divider;
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      id = R.id.loading_for_btn;
      ProgressBar loadingForBtn = (ProgressBar) rootView.findViewById(id);
      if (loadingForBtn == null) {
        break missingId;
      }

      id = R.id.pb_download_percent;
      ProgressBar pbDownloadPercent = (ProgressBar) rootView.findViewById(id);
      if (pbDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = (TextView) rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = (TextView) rootView.findViewById(id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = (TextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two TextView arguments
      // would compile but cross the fields.
      return new AppinfoListItemBinding((FrameLayout) rootView, appInfoLayout, binding_appLogo,
          binding_appLogoLabel, appTitle, appinfSize, appinfoVersion, downloadStateDownload,
          homeDivider, loadingForBtn, pbDownloadPercent, tvDownloadSize, tvDownloadSpeed, tvView);
    }
    // For example, a row with every view but tv_download_speed reaches here with id set to
    // R.id.tv_download_speed, and the message ends in id/tv_download_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
