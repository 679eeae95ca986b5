/*
 * Holds references to the eight children of the item_collect_adapter layout under a RelativeLayout
 * root: a cover frame, a video icon, a select icon, a rounded image, a right-side container, a
 * title, a bold text and a divider view. inflate builds the tree and calls bind, which looks up
 * the children by id in a fixed order and builds the holder only when every lookup succeeds. Since
 * the fields are final and set once, a holder stays tied to the view tree it was bound to.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.TextViewBold;

public final class ItemCollectAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivBigVideo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RadiusImageView rivBigImg;

  @NonNull
  public final RelativeLayout rlRightItem;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextViewBold tvPresent;

  /**
   * Typed as plain View, so any widget class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemCollectAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView ivBigVideo, @NonNull ImageView ivSelect,
      @NonNull RadiusImageView rivBigImg, @NonNull RelativeLayout rlRightItem,
      @NonNull TextView tvBigTitle, @NonNull TextViewBold tvPresent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivBigVideo = ivBigVideo;
    this.ivSelect = ivSelect;
    this.rivBigImg = rivBigImg;
    this.rlRightItem = rlRightItem;
    this.tvBigTitle = tvBigTitle;
    this.tvPresent = tvPresent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. When attachToParent is true, the root is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectAdapterBinding bind(@NonNull View rootView) {
    // Eight lookups share one id variable, and the first null breaks out with id naming that
    // child. With fl_cover present and iv_big_video missing, the message names iv_big_video and
    // the later ids are never checked.
    int id;
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_big_video;
      ImageView ivBigVideo = rootView.findViewById(id);
      if (ivBigVideo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.riv_big_img;
      RadiusImageView rivBigImg = rootView.findViewById(id);
      if (rivBigImg == null) {
        break missingId;
      }

      id = R.id.rl_right_item;
      RelativeLayout rlRightItem = rootView.findViewById(id);
      if (rlRightItem == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = rootView.findViewById(id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextViewBold tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root whose top element is not a RelativeLayout raises ClassCastException here, after all
      // children were found.
      return new ItemCollectAdapterBinding((RelativeLayout) rootView, flCover, ivBigVideo, ivSelect,
          rivBigImg, rlRightItem, tvBigTitle, tvPresent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
