/*
 * Binds the item_pic_right layout: a RelativeLayout root containing a selection ImageView, a
 * RadiusImageView, an inner RelativeLayout, a title TextView and a plain View. Both inflate
 * overloads create the tree and delegate to bind. bind resolves the five children in a fixed order
 * and throws on the first missing one. A returned binding therefore has every field filled.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;

public final class ItemPicRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightSelect;

  @NonNull
  public final RadiusImageView rivRightImg;

  @NonNull
  public final RelativeLayout rlRightItem;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final View viewRightLine;

  private ItemPicRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRightSelect,
      @NonNull RadiusImageView rivRightImg, @NonNull RelativeLayout rlRightItem,
      @NonNull TextView tvRightTitle, @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.ivRightSelect = ivRightSelect;
    this.rivRightImg = rivRightImg;
    this.rlRightItem = rlRightItem;
    this.tvRightTitle = tvRightTitle;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the same result as
    // letting the inflater attach, but keeps bind's input as the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_pic_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicRightBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_right_select;
      ImageView ivRightSelect = rootView.findViewById(id);
      if (ivRightSelect == null) {
        break missingId;
      }

      id = R.id.riv_right_img;
      RadiusImageView rivRightImg = rootView.findViewById(id);
      if (rivRightImg == null) {
        break missingId;
      }

      id = R.id.rl_right_item;
      RelativeLayout rlRightItem = rootView.findViewById(id);
      if (rlRightItem == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = rootView.findViewById(id);
      if (viewRightLine == null) {
        break missingId;
      }

      // rlRightItem is found by id beneath the root and is a different view from the
      // RelativeLayout cast here as the root.
      return new ItemPicRightBinding((RelativeLayout) rootView, ivRightSelect, rivRightImg,
          rlRightItem, tvRightTitle, viewRightLine);
    }
    // Only reached through a break above. The message carries the resource name of the missing
    // child, such as the one for riv_right_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
