/*
 * Binds the custom_controller layout, rooted at a RelativeLayout, to nineteen typed child fields.
 * inflate creates the tree unattached, optionally adds it to the parent, and passes it to bind.
 * bind resolves the ids in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it; otherwise it hands every view to the private constructor.
 * Because the checks come before construction, each public field of a returned binding is non-null
 * and keeps the view found at bind time.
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
import com.snail.card.widget.CircleImageView;
import com.snail.card.widget.TextViewBold;
import com.xiao.nicevideoplayer.RadiusImageView;

public final class CustomControllerBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civCustomControllerHead;

  @NonNull
  public final ImageView ivCustomControllerBack;

  @NonNull
  public final ImageView ivCustomControllerBg;

  @NonNull
  public final ImageView ivCustomControllerCenterStart;

  @NonNull
  public final ImageView ivCustomControllerStar;

  @NonNull
  public final LinearLayout llCustomControllerCollect;

  @NonNull
  public final LinearLayout llCustomControllerError;

  @NonNull
  public final LinearLayout llCustomControllerLoading;

  @NonNull
  public final LinearLayout llCustomControllerTool;

  /**
   * Typed as RadiusImageView from the com.xiao.nicevideoplayer package, unlike the other image
   * fields, so bind needs a view of that class at this id.
   */
  @NonNull
  public final RadiusImageView rivCustomControllerVolume;

  @NonNull
  public final RelativeLayout rlCustomControllerTop;

  @NonNull
  public final TextViewBold tvAttention;

  @NonNull
  public final TextView tvCustomControllerGo;

  @NonNull
  public final TextView tvCustomControllerLoadText;

  @NonNull
  public final TextView tvCustomControllerLose;

  @NonNull
  public final TextView tvCustomControllerRetry;

  @NonNull
  public final TextView tvCustomControllerTime;

  @NonNull
  public final TextViewBold tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind with views already checked for null, so the constructor does
   * no checks of its own.
   */
  private CustomControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civCustomControllerHead,
      @NonNull ImageView ivCustomControllerBack, @NonNull ImageView ivCustomControllerBg,
      @NonNull ImageView ivCustomControllerCenterStart,
      @NonNull ImageView ivCustomControllerStar,
      @NonNull LinearLayout llCustomControllerCollect,
      @NonNull LinearLayout llCustomControllerError,
      @NonNull LinearLayout llCustomControllerLoading,
      @NonNull LinearLayout llCustomControllerTool,
      @NonNull RadiusImageView rivCustomControllerVolume,
      @NonNull RelativeLayout rlCustomControllerTop, @NonNull TextViewBold tvAttention,
      @NonNull TextView tvCustomControllerGo, @NonNull TextView tvCustomControllerLoadText,
      @NonNull TextView tvCustomControllerLose, @NonNull TextView tvCustomControllerRetry,
      @NonNull TextView tvCustomControllerTime, @NonNull TextViewBold tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civCustomControllerHead = civCustomControllerHead;
    this.ivCustomControllerBack = ivCustomControllerBack;
    this.ivCustomControllerBg = ivCustomControllerBg;
    this.ivCustomControllerCenterStart = ivCustomControllerCenterStart;
    this.ivCustomControllerStar = ivCustomControllerStar;
    this.llCustomControllerCollect = llCustomControllerCollect;
    this.llCustomControllerError = llCustomControllerError;
    this.llCustomControllerLoading = llCustomControllerLoading;
    this.llCustomControllerTool = llCustomControllerTool;
    this.rivCustomControllerVolume = rivCustomControllerVolume;
    this.rlCustomControllerTop = rlCustomControllerTop;
    this.tvAttention = tvAttention;
    this.tvCustomControllerGo = tvCustomControllerGo;
    this.tvCustomControllerLoadText = tvCustomControllerLoadText;
    this.tvCustomControllerLose = tvCustomControllerLose;
    this.tvCustomControllerRetry = tvCustomControllerRetry;
    this.tvCustomControllerTime = tvCustomControllerTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's RelativeLayout
    // root. Passing parent still lets the root's layout params be built from it.
    View root = inflater.inflate(R.layout.custom_controller, parent, false);
    // Attaching is manual; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs all nineteen lookups on the new tree, so a missing id throws from this call and no
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static CustomControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each break jumps past the return to the throw, carrying whichever id was last
    // assigned.
    missingId: {
      id = R.id.civ_customController_head;
      // findViewById is generic, so a view at this id whose class does not match the declared type
      // throws ClassCastException on assignment rather than breaking out.
      CircleImageView civCustomControllerHead = rootView.findViewById(id);
      if (civCustomControllerHead == null) {
        break missingId;
      }

      id = R.id.iv_customController_back;
      ImageView ivCustomControllerBack = rootView.findViewById(id);
      if (ivCustomControllerBack == null) {
        break missingId;
      }

      id = R.id.iv_customController_bg;
      ImageView ivCustomControllerBg = rootView.findViewById(id);
      if (ivCustomControllerBg == null) {
        break missingId;
      }

      id = R.id.iv_customController_centerStart;
      ImageView ivCustomControllerCenterStart = rootView.findViewById(id);
      if (ivCustomControllerCenterStart == null) {
        break missingId;
      }

      id = R.id.iv_customController_star;
      ImageView ivCustomControllerStar = rootView.findViewById(id);
      if (ivCustomControllerStar == null) {
        break missingId;
      }

      // Each lookup starts from the root and searches the whole tree, so later ids are found no
      // matter which container holds them.
      id = R.id.ll_customController_collect;
      LinearLayout llCustomControllerCollect = rootView.findViewById(id);
      if (llCustomControllerCollect == null) {
        break missingId;
      }

      id = R.id.ll_customController_error;
      LinearLayout llCustomControllerError = rootView.findViewById(id);
      if (llCustomControllerError == null) {
        break missingId;
      }

      id = R.id.ll_customController_loading;
      LinearLayout llCustomControllerLoading = rootView.findViewById(id);
      if (llCustomControllerLoading == null) {
        break missingId;
      }

      id = R.id.ll_customController_tool;
      LinearLayout llCustomControllerTool = rootView.findViewById(id);
      if (llCustomControllerTool == null) {
        break missingId;
      }

      id = R.id.riv_customController_volume;
      RadiusImageView rivCustomControllerVolume = rootView.findViewById(id);
      if (rivCustomControllerVolume == null) {
        break missingId;
      }

      id = R.id.rl_customController_top;
      RelativeLayout rlCustomControllerTop = rootView.findViewById(id);
      if (rlCustomControllerTop == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextViewBold tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      // Order matters only for the report: if tv_customController_go and tv_title were both
      // absent, the exception names tv_customController_go, the earlier check.
      id = R.id.tv_customController_go;
      TextView tvCustomControllerGo = rootView.findViewById(id);
      if (tvCustomControllerGo == null) {
        break missingId;
      }

      id = R.id.tv_customController_loadText;
      TextView tvCustomControllerLoadText = rootView.findViewById(id);
      if (tvCustomControllerLoadText == null) {
        break missingId;
      }

      id = R.id.tv_customController_lose;
      TextView tvCustomControllerLose = rootView.findViewById(id);
      if (tvCustomControllerLose == null) {
        break missingId;
      }

      id = R.id.tv_customController_retry;
      TextView tvCustomControllerRetry = rootView.findViewById(id);
      if (tvCustomControllerRetry == null) {
        break missingId;
      }

      id = R.id.tv_customController_time;
      TextView tvCustomControllerTime = rootView.findViewById(id);
      if (tvCustomControllerTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewBold tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes bind received the RelativeLayout root; any other root type throws
      // ClassCastException, but only after all nineteen lookups have passed.
      return new CustomControllerBinding((RelativeLayout) rootView, civCustomControllerHead,
          ivCustomControllerBack, ivCustomControllerBg, ivCustomControllerCenterStart,
          ivCustomControllerStar, llCustomControllerCollect, llCustomControllerError,
          llCustomControllerLoading, llCustomControllerTool, rivCustomControllerVolume,
          rlCustomControllerTop, tvAttention, tvCustomControllerGo, tvCustomControllerLoadText,
          tvCustomControllerLose, tvCustomControllerRetry, tvCustomControllerTime, tvName,
          tvTitle);
    }
    // getResourceName gives the "package:type/entry" name for the failing id, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers see a layout mismatch only at runtime, when bind or
    // inflate runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
