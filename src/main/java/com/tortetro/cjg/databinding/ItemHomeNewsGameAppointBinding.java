/*
 * Binds the item_home_news_game_appoint layout, a LinearLayout root with fifteen required
 * children, to typed fields. Three of the children are not kept as raw views: the app_logo,
 * app_logo_label and siv_app_pic views are each wrapped by their own binding class's bind and
 * stored as nested bindings. bind searches the ids in one fixed order and stops at the first
 * absent one with a NullPointerException naming it, so a binding is only built once all fifteen
 * are found. Both inflate overloads end in bind, so an inflated root and an existing root pass the
 * same checks.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemHomeNewsGameAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first child searched; a layout without app_info_layout fails before any nested binding is
   * created.
   */
  @NonNull
  public final FrameLayout appInfoLayout;

  /**
   * Nested binding over the app_logo view, built with SimpleImageAppNormalBinding.bind.
   */
  @NonNull
  public final SimpleImageAppNormalBinding appLogo;

  /**
   * Nested binding over app_logo_label, built with SimpleImageBinding.bind, a different class from
   * the one used for app_logo.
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
   * Typed as plain View, so any view class with the home_divider id satisfies the lookup.
   */
  @NonNull
  public final View homeDivider;

  /**
   * One of two ProgressBars, found under loading_for_btn, separate from pbDownloadPercent.
   */
  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  /**
   * Nested binding over siv_app_pic, built with SimpleImageNormalOverlayRoundcornerBinding.bind.
   */
  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding sivAppPic;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvView;

  /**
   * Plain View like homeDivider; the lookup only requires some view with the view_space id.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Takes the root plus the fifteen children in the order of the fields; bind passes its locals in
   * that same order.
   */
  private ItemHomeNewsGameAppointBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appInfoLayout, @NonNull SimpleImageAppNormalBinding appLogo,
      @NonNull SimpleImageBinding appLogoLabel, @NonNull TextView appTitle,
      @NonNull TextView appinfSize, @NonNull TextView appinfoVersion,
      @NonNull TextView downloadStateDownload, @NonNull View homeDivider,
      @NonNull ProgressBar loadingForBtn, @NonNull ProgressBar pbDownloadPercent,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding sivAppPic,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvDownloadSpeed, @NonNull TextView tvView,
      @NonNull View viewSpace) {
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
    this.sivAppPic = sivAppPic;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvView = tvView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsGameAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsGameAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_news_game_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsGameAppointBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.app_info_layout;
      // The generic findViewById result is cast to FrameLayout on assignment, so a view of another
      // class under app_info_layout throws ClassCastException rather than taking the missing-id
      // path.
      FrameLayout appInfoLayout = rootView.findViewById(id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.app_logo;
      // Found as a plain View because it is only handed on to the nested bind below.
      View appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, ahead of the later lookups, so it has
      // already run if a later id is missing.
      SimpleImageAppNormalBinding binding_appLogo = SimpleImageAppNormalBinding.bind(appLogo);

      id = R.id.app_logo_label;
      View appLogoLabel = rootView.findViewById(id);
      if (appLogoLabel == null) {
        break missingId;
      }
      // Second nested binding, created only after app_logo was found and bound.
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
      // Reached only after seven successful lookups and two nested binds; if home_divider is
      // absent, id is R.id.home_divider and the exception names it.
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

      id = R.id.siv_app_pic;
      View sivAppPic = rootView.findViewById(id);
      if (sivAppPic == null) {
        break missingId;
      }
      // The third nested binding, created after ten lookups have succeeded and before the last
      // four text and view lookups.
      SimpleImageNormalOverlayRoundcornerBinding binding_sivAppPic = SimpleImageNormalOverlayRoundcornerBinding.bind(sivAppPic);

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

      id = R.id.view_space;
      // The last lookup; if only view_space is absent, all three nested binds have run and the
      // message names view_space.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of any other
      // type.
      return new ItemHomeNewsGameAppointBinding((LinearLayout) rootView, appInfoLayout,
          binding_appLogo, binding_appLogoLabel, appTitle, appinfSize, appinfoVersion,
          downloadStateDownload, homeDivider, loadingForBtn, pbDownloadPercent, binding_sivAppPic,
          tvDownloadSize, tvDownloadSpeed, tvView, viewSpace);
    }
    // getResourceName turns whichever id was assigned last into its resource name, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
