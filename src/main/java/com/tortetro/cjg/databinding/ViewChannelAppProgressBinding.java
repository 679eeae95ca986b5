/*
 * Holds typed references to the six child views of the view_channel_app_progress layout: two image
 * views, two progress bars and two text views. Either inflate overload builds the tree and passes
 * its root to bind, which looks the children up in a fixed order and stops at the first missing
 * one with an exception naming its id. Only when all six are found does the private constructor
 * store them in final fields, so no field of a binding is ever null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * View Binding for R.layout.view_channel_app_progress.
 */
public final class ViewChannelAppProgressBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to FrameLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadStateDownloadImage;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadSpeed;

  /**
   * Pairs of arguments share a type, so swapping two of the same kind would compile but bind the
   * wrong views; the order must match what bind passes.
   */
  private ViewChannelAppProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadStateDownloadImage, @NonNull ImageView ivControl,
      @NonNull ProgressBar loadingForBtn, @NonNull ProgressBar pbDownloadPercent,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvDownloadSpeed) {
    this.rootView = rootView;
    this.downloadStateDownloadImage = downloadStateDownloadImage;
    this.ivControl = ivControl;
    this.loadingForBtn = loadingForBtn;
    this.pbDownloadPercent = pbDownloadPercent;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadSpeed = tvDownloadSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelAppProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelAppProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it; attaching is done below.
    View root = inflater.inflate(R.layout.view_channel_app_progress, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelAppProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and a null result breaks out of the block, so later views
    // are not searched once one is missing.
    missingId: {
      id = R.id.download_state_download_image;
      ImageView downloadStateDownloadImage = rootView.findViewById(id);
      if (downloadStateDownloadImage == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = rootView.findViewById(id);
      if (ivControl == null) {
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

      // Reached only after all six lookups succeeded.
      return new ViewChannelAppProgressBinding((FrameLayout) rootView, downloadStateDownloadImage,
          ivControl, loadingForBtn, pbDownloadPercent, tvDownloadSize, tvDownloadSpeed);
    }
    // Example: if both image views and loading_for_btn are found but pb_download_percent is not,
    // id holds R.id.pb_download_percent and the message ends with a name of the form
    // package:id/pb_download_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
