/*
 * Binds the spree_item_app_info layout's views to typed fields: a nested binding for the app logo,
 * title, size and version text, a download state label, two progress bars, and download size and
 * speed text. The two inflate methods create the view tree and pass it to bind, while bind alone
 * can wrap a tree inflated elsewhere. bind takes the root by cast, then resolves nine ids in
 * order. It builds the object only when all nine are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SpreeItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view, exposed under the layout's root id name; bind sets
   * both fields from the one cast.
   */
  @NonNull
  public final RelativeLayout appInfoLayout;

  @NonNull
  public final SimpleImageAppNormalBinding appLogo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appinfSize;

  @NonNull
  public final TextView appinfoVersion;

  @NonNull
  public final TextView downloadStateDownload;

  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadSpeed;

  private SpreeItemAppInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appInfoLayout, @NonNull SimpleImageAppNormalBinding appLogo,
      @NonNull TextView appTitle, @NonNull TextView appinfSize, @NonNull TextView appinfoVersion,
      @NonNull TextView downloadStateDownload, @NonNull ProgressBar loadingForBtn,
      @NonNull ProgressBar pbDownloadPercent, @NonNull TextView tvDownloadSize,
      @NonNull TextView tvDownloadSpeed) {
    this.rootView = rootView;
    this.appInfoLayout = appInfoLayout;
    this.appLogo = appLogo;
    this.appTitle = appTitle;
    this.appinfSize = appinfSize;
    this.appinfoVersion = appinfoVersion;
    this.downloadStateDownload = downloadStateDownload;
    this.loadingForBtn = loadingForBtn;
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
  public static SpreeItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreeItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens after inflation, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spree_item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreeItemAppInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      // The root itself is the app_info_layout view, so it is taken by cast rather than looked up
      // by id. A root that is not a RelativeLayout fails here with a ClassCastException before any
      // id is checked.
      RelativeLayout appInfoLayout = (RelativeLayout) rootView;

      id = R.id.app_logo;
      View appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }
      // The logo view is wrapped in a nested binding right after its null check and before the
      // remaining ids are looked up. Any failure inside that nested bind therefore surfaces ahead
      // of a later missing id here.
      SimpleImageAppNormalBinding binding_appLogo = SimpleImageAppNormalBinding.bind(appLogo);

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

      return new SpreeItemAppInfoBinding((RelativeLayout) rootView, appInfoLayout,
          binding_appLogo, appTitle, appinfSize, appinfoVersion, downloadStateDownload,
          loadingForBtn, pbDownloadPercent, tvDownloadSize, tvDownloadSpeed);
    }
    // This reports the id that caused the break. For example, with app_title present but
    // appinf_size absent, id still holds appinf_size when control lands here, so the message ends
    // in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
