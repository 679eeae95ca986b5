/*
 * Binds the item_store_point_hot_content layout, a LinearLayout root whose only required child is
 * siv_goods_icon, wrapped in SimpleImageNormalOverlayRoundcornerBinding. inflate feeds the new
 * root to bind, which returns the holder or throws an exception naming the icon ID.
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

public final class ItemStorePointHotContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the icon include, not the raw view.
   */
  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding sivGoodsIcon;

  private ItemStorePointHotContentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding sivGoodsIcon) {
    this.rootView = rootView;
    this.sivGoodsIcon = sivGoodsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePointHotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePointHotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the item root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.item_store_point_hot_content, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePointHotContentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through break is a missing siv_goods_icon, so the
    // error always names that ID.
    missingId: {
      id = R.id.siv_goods_icon;
      View sivGoodsIcon = rootView.findViewById(id);
      if (sivGoodsIcon == null) {
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_sivGoodsIcon = SimpleImageNormalOverlayRoundcornerBinding.bind(sivGoodsIcon);

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ItemStorePointHotContentBinding((LinearLayout) rootView, binding_sivGoodsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
