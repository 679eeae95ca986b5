/*
 * Binds the item_store_point_hot layout: a LinearLayout root holding a LinearLayout container and
 * a banner image include. bind looks up hor_item_container first and siv_big_pic second, wraps the
 * banner in SimpleImageBannerOverlayRoundcornerBinding, and returns the holder. If either ID is
 * missing, bind throws an exception naming it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemStorePointHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horItemContainer;

  @NonNull
  public final SimpleImageBannerOverlayRoundcornerBinding sivBigPic;

  private ItemStorePointHotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horItemContainer,
      @NonNull SimpleImageBannerOverlayRoundcornerBinding sivBigPic) {
    this.rootView = rootView;
    this.horItemContainer = horItemContainer;
    this.sivBigPic = sivBigPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePointHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePointHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the item root. Adding happens below when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_point_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePointHotBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the throw after the block names whichever of the two IDs
    // was absent.
    missingId: {
      id = R.id.hor_item_container;
      // The generic findViewById casts at this assignment, so a view of another type under this ID
      // throws ClassCastException.
      LinearLayout horItemContainer = rootView.findViewById(id);
      if (horItemContainer == null) {
        break missingId;
      }

      id = R.id.siv_big_pic;
      View sivBigPic = rootView.findViewById(id);
      if (sivBigPic == null) {
        break missingId;
      }
      SimpleImageBannerOverlayRoundcornerBinding binding_sivBigPic = SimpleImageBannerOverlayRoundcornerBinding.bind(sivBigPic);

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemStorePointHotBinding((LinearLayout) rootView, horItemContainer,
          binding_sivBigPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
