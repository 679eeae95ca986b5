/*
 * Binds the detail_activity_bottom_menu layout, a RelativeLayout whose root is also exposed as
 * detailBottomBar, holding text views, two progress bars and a frame container. inflate produces
 * the tree and bind resolves seven child ids in field order, taking the root directly for
 * detailBottomBar. A lookup that returns null stops bind and is reported as a NullPointerException
 * naming that id. A returned binding therefore has every field set.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DetailActivityBottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appinfoVersion;

  @NonNull
  public final RelativeLayout detailBottomBar;

  @NonNull
  public final TextView downloadStateDownload;

  @NonNull
  public final FrameLayout gameAdditionContainer;

  @NonNull
  public final TextView gameRemove;

  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDetailDownload;

  @NonNull
  public final TextView tvStateDownload;

  private DetailActivityBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appinfoVersion, @NonNull RelativeLayout detailBottomBar,
      @NonNull TextView downloadStateDownload, @NonNull FrameLayout gameAdditionContainer,
      @NonNull TextView gameRemove, @NonNull ProgressBar loadingForBtn,
      @NonNull ProgressBar pbDetailDownload, @NonNull TextView tvStateDownload) {
    this.rootView = rootView;
    this.appinfoVersion = appinfoVersion;
    this.detailBottomBar = detailBottomBar;
    this.downloadStateDownload = downloadStateDownload;
    this.gameAdditionContainer = gameAdditionContainer;
    this.gameRemove = gameRemove;
    this.loadingForBtn = loadingForBtn;
    this.pbDetailDownload = pbDetailDownload;
    this.tvStateDownload = tvStateDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActivityBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent is used only for layout params; addView attaches it
    // when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.detail_activity_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailActivityBottomMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appinfo_version;
      TextView appinfoVersion = (TextView) rootView.findViewById(id);
      if (appinfoVersion == null) {
        break missingId;
      }

      // detailBottomBar is the root itself, so it needs no lookup and id keeps
      // R.id.appinfo_version until the next assignment.
      RelativeLayout detailBottomBar = (RelativeLayout) rootView;

      id = R.id.download_state_download;
      TextView downloadStateDownload = (TextView) rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      // The id is spelled game_addition_Container with a capital C, so a layout entry must match
      // that case to be found.
      id = R.id.game_addition_Container;
      FrameLayout gameAdditionContainer = (FrameLayout) rootView.findViewById(id);
      if (gameAdditionContainer == null) {
        break missingId;
      }

      id = R.id.game_remove;
      TextView gameRemove = (TextView) rootView.findViewById(id);
      if (gameRemove == null) {
        break missingId;
      }

      id = R.id.loading_for_btn;
      // Both loadingForBtn and pbDetailDownload must be ProgressBar instances, or the cast throws
      // ClassCastException.
      ProgressBar loadingForBtn = (ProgressBar) rootView.findViewById(id);
      if (loadingForBtn == null) {
        break missingId;
      }

      id = R.id.pb_detail_download;
      ProgressBar pbDetailDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDetailDownload == null) {
        break missingId;
      }

      id = R.id.tv_state_download;
      TextView tvStateDownload = (TextView) rootView.findViewById(id);
      if (tvStateDownload == null) {
        break missingId;
      }

      // rootView and detailBottomBar are passed as the same object, cast to RelativeLayout in two
      // places.
      return new DetailActivityBottomMenuBinding((RelativeLayout) rootView, appinfoVersion,
          detailBottomBar, downloadStateDownload, gameAdditionContainer, gameRemove,
          loadingForBtn, pbDetailDownload, tvStateDownload);
    }
    // For example, if download_state_download is missing, appinfo_version was already found, and
    // the message names download_state_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
