/*
 * Gives typed access to the item_pic_big layout: a RelativeLayout root with two ImageViews, a
 * LinearLayout, a RadiusImageView, a TextView and a plain View. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up each child by id and throws as soon as
 * one is absent. The constructor is private and only bind calls it, so every instance holds all
 * six children.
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
import com.snail.card.widget.RadiusImageView;

public final class ItemPicBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBigSelect;

  @NonNull
  public final ImageView ivBigVideo;

  @NonNull
  public final LinearLayout llBigItem;

  @NonNull
  public final RadiusImageView rivBigImg;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final View viewBigLine;

  private ItemPicBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBigSelect,
      @NonNull ImageView ivBigVideo, @NonNull LinearLayout llBigItem,
      @NonNull RadiusImageView rivBigImg, @NonNull TextView tvBigTitle,
      @NonNull View viewBigLine) {
    this.rootView = rootView;
    this.ivBigSelect = ivBigSelect;
    this.ivBigVideo = ivBigVideo;
    this.llBigItem = llBigItem;
    this.rivBigImg = rivBigImg;
    this.tvBigTitle = tvBigTitle;
    this.viewBigLine = viewBigLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attachment is left to
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pic_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBigBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error names the first child
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. Labels
    // and local variables use separate namespaces, so the label and the String below can share a
    // name.
    missingId: {
      id = R.id.iv_big_select;
      ImageView ivBigSelect = rootView.findViewById(id);
      if (ivBigSelect == null) {
        break missingId;
      }

      id = R.id.iv_big_video;
      ImageView ivBigVideo = rootView.findViewById(id);
      if (ivBigVideo == null) {
        break missingId;
      }

      id = R.id.ll_big_item;
      LinearLayout llBigItem = rootView.findViewById(id);
      if (llBigItem == null) {
        break missingId;
      }

      id = R.id.riv_big_img;
      RadiusImageView rivBigImg = rootView.findViewById(id);
      if (rivBigImg == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = rootView.findViewById(id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.view_big_line;
      View viewBigLine = rootView.findViewById(id);
      if (viewBigLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ItemPicBigBinding((RelativeLayout) rootView, ivBigSelect, ivBigVideo, llBigItem,
          rivBigImg, tvBigTitle, viewBigLine);
    }
    // Turns the numeric id into its full resource name, so a missing tv_big_title is reported by
    // that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
