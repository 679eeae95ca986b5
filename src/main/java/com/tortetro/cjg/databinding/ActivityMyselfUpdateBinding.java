/*
 * Holds typed references to the twelve required children of the self-update layout: an ImageView,
 * a Button, a ProgressBar, and several TextViews and layouts. The inflate overloads inflate
 * R.layout.activity_myself_update and pass the root to bind, which can also take an already
 * inflated view. bind searches each id in a fixed order and throws NullPointerException naming the
 * first that is absent, so every field of a returned binding is non-null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityMyselfUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout speedLayout;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView versionAndSize;

  private ActivityMyselfUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnOk, @NonNull LinearLayout dialogLayout, @NonNull TextView downloadTips,
      @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout speedLayout, @NonNull TextView tvDownloadSize,
      @NonNull TextView tvSpeed, @NonNull TextView tvSplit, @NonNull TextView tvTotalSize,
      @NonNull TextView versionAndSize) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dialogLayout = dialogLayout;
    this.downloadTips = downloadTips;
    this.message = message;
    this.progressBar = progressBar;
    this.speedLayout = speedLayout;
    this.tvDownloadSize = tvDownloadSize;
    this.tvSpeed = tvSpeed;
    this.tvSplit = tvSplit;
    this.tvTotalSize = tvTotalSize;
    this.versionAndSize = versionAndSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyselfUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyselfUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent; attaching, when requested, happens in addView below.
    View root = inflater.inflate(R.layout.activity_myself_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyselfUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each of the twelve searches, so when a search returns null and the
    // break exits this block, id is exactly the id of that view. For instance, a layout lacking
    // tv_split fails on the tenth search with id set to R.id.tv_split.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.download_tips;
      TextView downloadTips = rootView.findViewById(id);
      if (downloadTips == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      RelativeLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = rootView.findViewById(id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = rootView.findViewById(id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.version_and_size;
      TextView versionAndSize = rootView.findViewById(id);
      if (versionAndSize == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityMyselfUpdateBinding((FrameLayout) rootView, btnClose, btnOk, dialogLayout,
          downloadTips, message, progressBar, speedLayout, tvDownloadSize, tvSpeed, tvSplit,
          tvTotalSize, versionAndSize);
    }
    // Only reached through a break, so id always refers to a view the layout lacked;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
