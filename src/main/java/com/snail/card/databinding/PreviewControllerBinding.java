/*
 * Binds the preview_controller layout, giving typed access to three images, three linear
 * containers, a relative container and four text views. Both inflate overloads end in bind, which
 * checks eleven ids one after another and stops at the first absent one, throwing a
 * NullPointerException that names it. A returned binding therefore always has every field
 * non-null, and the fields refer to the same view objects as the tree under getRoot.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class PreviewControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCenterStart;

  @NonNull
  public final LinearLayout llCustomControllerLoading;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCustomControllerLoadText;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and fed only by bind after every lookup has succeeded, so none of the eleven child
   * arguments can be null here.
   */
  private PreviewControllerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivCenterStart,
      @NonNull LinearLayout llCustomControllerLoading, @NonNull LinearLayout llError,
      @NonNull LinearLayout llTool, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCustomControllerLoadText, @NonNull TextView tvRetry,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCenterStart = ivCenterStart;
    this.llCustomControllerLoading = llCustomControllerLoading;
    this.llError = llError;
    this.llTool = llTool;
    this.rlTop = rlTop;
    this.tvCustomControllerLoadText = tvCustomControllerLoadText;
    this.tvRetry = tvRetry;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. It happens through addView below, only when
    // attachToParent is true, after parent has supplied layout params.
    View root = inflater.inflate(R.layout.preview_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewControllerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by resource name.
    int id;
    // The lookups run in declaration order, so when several views are absent only the earliest is
    // reported; for example, missing both ll_error and tv_title gives an error naming ll_error.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root.
      id = R.id.iv_centerStart;
      ImageView ivCenterStart = rootView.findViewById(id);
      if (ivCenterStart == null) {
        break missingId;
      }

      id = R.id.ll_customController_loading;
      LinearLayout llCustomControllerLoading = rootView.findViewById(id);
      if (llCustomControllerLoading == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_customController_loadText;
      TextView tvCustomControllerLoadText = rootView.findViewById(id);
      if (tvCustomControllerLoadText == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout or a ClassCastException
      // replaces the usual missing-id error.
      return new PreviewControllerBinding((RelativeLayout) rootView, ivBack, ivBg, ivCenterStart,
          llCustomControllerLoading, llError, llTool, rlTop, tvCustomControllerLoadText, tvRetry,
          tvTime, tvTitle);
    }
    // Only reached through a break, with id holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
