/*
 * Binds the item_home_class layout, a LinearLayout root with an image, a RadiusImageView cover and
 * two bold text views for a number and a title. Both inflate overloads reach bind, which finds the
 * four children by id in field order and either returns the binding or throws naming the first id
 * it could not find. ItemHomepageAllBinding has the same fields and lookup order but inflates
 * item_homepage_all.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.TextViewBold;

public final class ItemHomeClassBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RadiusImageView rivCover;

  @NonNull
  public final TextViewBold tvNumber;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Private, so only bind builds instances, after all four views were found.
   */
  private ItemHomeClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull RadiusImageView rivCover, @NonNull TextViewBold tvNumber,
      @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.rivCover = rivCover;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root without attaching it; parent, if given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_home_class, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_collect;
      // Lookups run collect, cover, number, title; the first null ends the block with id holding
      // that view's id.
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RadiusImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_number;
      // The assignment casts to TextViewBold, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      TextViewBold tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemHomeClassBinding((LinearLayout) rootView, ivCollect, rivCover, tvNumber,
          tvTitle);
    }
    // Converts the failing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
