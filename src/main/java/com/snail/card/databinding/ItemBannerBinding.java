/*
 * Binds the item_banner layout, a FrameLayout root with a collect icon, a rounded cover image, a
 * number text and a bold title. inflate creates the views and passes the root to bind, which
 * checks four ids in turn and builds the holder only when each is found. Callers then set content
 * through the public fields, which stay fixed for the life of the holder.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.TextViewBold;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RadiusImageView ivCover;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextViewBold tvTitle;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCollect,
      @NonNull RadiusImageView ivCover, @NonNull TextView tvNumber,
      @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; parent is used only for layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Lookups run collect, cover, number, title, and id is overwritten before each one. A failure
    // therefore reports the first missing child, e.g. tv_number when the cover exists but the
    // number view does not.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RadiusImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBannerBinding((FrameLayout) rootView, ivCollect, ivCover, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
