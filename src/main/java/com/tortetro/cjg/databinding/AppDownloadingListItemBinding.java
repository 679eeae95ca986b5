/*
 * Binds the app_downloading_list_item layout, a RelativeLayout row showing an app logo, a title, a
 * download-state label, two progress bars, and download size and speed texts. The app_logo child
 * is not kept as a view; it is wrapped in its own SimpleImageAppNormalBinding, so this binding
 * nests another. bind walks the children in order, casts the root for itemMain, and builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AppDownloadingListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view found under app_logo, not a view itself.
   */
  @NonNull
  public final SimpleImageAppNormalBinding appLogo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView downloadStateDownload;

  /**
   * The row's root RelativeLayout under a second name; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemMain;

  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final LinearLayout lvDownloadContainer;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadSpeed;

  private AppDownloadingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageAppNormalBinding appLogo, @NonNull TextView appTitle,
      @NonNull TextView downloadStateDownload, @NonNull RelativeLayout itemMain,
      @NonNull ProgressBar loadingForBtn, @NonNull LinearLayout lvDownloadContainer,
      @NonNull ProgressBar pbDownloadPercent, @NonNull TextView tvDownloadSize,
      @NonNull TextView tvDownloadSpeed) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appTitle = appTitle;
    this.downloadStateDownload = downloadStateDownload;
    this.itemMain = itemMain;
    this.loadingForBtn = loadingForBtn;
    this.lvDownloadContainer = lvDownloadContainer;
    this.pbDownloadPercent = pbDownloadPercent;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadSpeed = tvDownloadSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownloadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDownloadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new view, so
    // attaching is done separately and bind always receives the inflated root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_downloading_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownloadingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_logo;
      // Looked up as a plain View because typed access to its contents comes from the nested
      // binding.
      View appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // app_title is checked.
      SimpleImageAppNormalBinding binding_appLogo = SimpleImageAppNormalBinding.bind(appLogo);

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.download_state_download;
      TextView downloadStateDownload = rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break out to the missing-id path; it throws
      // ClassCastException instead if the root is not a RelativeLayout.
      RelativeLayout itemMain = (RelativeLayout) rootView;

      id = R.id.loading_for_btn;
      ProgressBar loadingForBtn = rootView.findViewById(id);
      if (loadingForBtn == null) {
        break missingId;
      }

      id = R.id.lv_download_container;
      LinearLayout lvDownloadContainer = rootView.findViewById(id);
      if (lvDownloadContainer == null) {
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

      return new AppDownloadingListItemBinding((RelativeLayout) rootView, binding_appLogo,
          appTitle, downloadStateDownload, itemMain, loadingForBtn, lvDownloadContainer,
          pbDownloadPercent, tvDownloadSize, tvDownloadSpeed);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a row lacking tv_download_speed gets past seven checks and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
