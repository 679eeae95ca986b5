/*
 * Maps the item_store_point_all layout to a holder with one nested image binding and five
 * TextViews under a RelativeLayout root. inflate creates the tree and calls bind. bind finds each
 * view by ID in order, wraps siv_goods_icon with SimpleImageNormalBinding, and builds the holder
 * only if every view exists. Callers add getRoot to a container and reach the text fields through
 * the public final references.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemStorePointAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included icon layout rather than the icon view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding sivGoodsIcon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOrdinaryPrice;

  @NonNull
  public final TextView tvGoodsPoint;

  @NonNull
  public final TextView tvGoodsReducePrice;

  @NonNull
  public final TextView tvGoodsSale;

  private ItemStorePointAllBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalBinding sivGoodsIcon, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsOrdinaryPrice, @NonNull TextView tvGoodsPoint,
      @NonNull TextView tvGoodsReducePrice, @NonNull TextView tvGoodsSale) {
    this.rootView = rootView;
    this.sivGoodsIcon = sivGoodsIcon;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOrdinaryPrice = tvGoodsOrdinaryPrice;
    this.tvGoodsPoint = tvGoodsPoint;
    this.tvGoodsReducePrice = tvGoodsReducePrice;
    this.tvGoodsSale = tvGoodsSale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePointAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePointAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the item root. A given
    // parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_store_point_all, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePointAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: break jumps straight to the exception
    // code with id holding the absent view's ID.
    missingId: {
      id = R.id.siv_goods_icon;
      View sivGoodsIcon = rootView.findViewById(id);
      if (sivGoodsIcon == null) {
        break missingId;
      }
      // The icon view has already been null-checked before it is wrapped here.
      SimpleImageNormalBinding binding_sivGoodsIcon = SimpleImageNormalBinding.bind(sivGoodsIcon);

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_ordinary_price;
      TextView tvGoodsOrdinaryPrice = rootView.findViewById(id);
      if (tvGoodsOrdinaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_point;
      TextView tvGoodsPoint = rootView.findViewById(id);
      if (tvGoodsPoint == null) {
        break missingId;
      }

      id = R.id.tv_goods_reduce_price;
      TextView tvGoodsReducePrice = rootView.findViewById(id);
      if (tvGoodsReducePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_sale;
      TextView tvGoodsSale = rootView.findViewById(id);
      if (tvGoodsSale == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. A root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new ItemStorePointAllBinding((RelativeLayout) rootView, binding_sivGoodsIcon,
          tvGoodsName, tvGoodsOrdinaryPrice, tvGoodsPoint, tvGoodsReducePrice, tvGoodsSale);
    }
    // For example, if only tv_goods_sale is absent, the first five checks pass, id is
    // R.id.tv_goods_sale, and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
