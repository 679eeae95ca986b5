/*
 * Gives typed access to the views of collection_first_item, whose FrameLayout root is also exposed
 * as appInfoLayout. Two children, app_logo and app_logo_label, are included sub-layouts, each
 * wrapped in its own nested binding. bind checks twelve ids in a fixed order, from app_logo to
 * tv_view. Each nested binding is built right after its view is found, before the next lookup. The
 * instance is created only after all twelve lookups succeed; otherwise a NullPointerException
 * names the first absent id.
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

public final class CollectionFirstItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appInfoLayout;

  /**
   * Nested binding whose root is the view found at app_logo; views inside that sub-layout are
   * reached through it.
   */
  @NonNull
  public final SimpleImageAppNormalBinding appLogo;

  /**
   * Nested binding rooted at the app_logo_label view, built the same way as appLogo.
   */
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
   * Kept as a plain View, so no subclass cast is applied to home_divider.
   */
  @NonNull
  public final View homeDivider;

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

  /**
   * Only stores references; every presence check happens in bind before this runs.
   */
  private CollectionFirstItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appInfoLayout, @NonNull SimpleImageAppNormalBinding appLogo,
      @NonNull SimpleImageBinding appLogoLabel, @NonNull TextView appTitle,
      @NonNull TextView appinfSize, @NonNull TextView appinfoVersion,
      @NonNull TextView downloadStateDownload, @NonNull View homeDivider,
      @NonNull ProgressBar loadingForBtn, @NonNull ProgressBar pbDownloadPercent,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvDownloadSpeed, @NonNull TextView tvView) {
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
  public static CollectionFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, false) gives a root with layout params suited to list, and
    // list's child count stays the same.
    View root = inflater.inflate(R.layout.collection_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionFirstItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    FrameLayout appInfoLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.app_logo;
      // Fetched as a plain View because it only serves as the root passed to the nested bind
      // below.
      View appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }
      // Built before the later lookups run, so this nested binding exists before app_title and the
      // other children are checked.
      SimpleImageAppNormalBinding binding_appLogo = SimpleImageAppNormalBinding.bind(appLogo);

      id = R.id.app_logo_label;
      View appLogoLabel = rootView.findViewById(id);
      if (appLogoLabel == null) {
        break missingId;
      }
      SimpleImageBinding binding_appLogoLabel = SimpleImageBinding.bind(appLogoLabel);

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.appinf_size;
      TextView appinfSize = rootView.findViewById(id);
      if (appinfSize == null) {
        break missingId;
      }

      id = R.id.appinfo_version;
      TextView appinfoVersion = rootView.findViewById(id);
      if (appinfoVersion == null) {
        break missingId;
      }

      id = R.id.download_state_download;
      TextView downloadStateDownload = rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      id = R.id.home_divider;
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      id = R.id.loading_for_btn;
      ProgressBar loadingForBtn = rootView.findViewById(id);
      if (loadingForBtn == null) {
        break missingId;
      }

      id = R.id.pb_download_percent;
      ProgressBar pbDownloadPercent = rootView.findViewById(id);
      if (pbDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = rootView.findViewById(id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, once as the root and once as appInfoLayout.
      return new CollectionFirstItemBinding((FrameLayout) rootView, appInfoLayout,
          binding_appLogo, binding_appLogoLabel, appTitle, appinfSize, appinfoVersion,
          downloadStateDownload, homeDivider, loadingForBtn, pbDownloadPercent, tvDownloadSize,
          tvDownloadSpeed, tvView);
    }
    // Example: if only tv_download_speed is absent, id was last assigned at that lookup, so the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
