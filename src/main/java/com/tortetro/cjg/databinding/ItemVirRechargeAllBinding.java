/*
 * Binds the item_vir_recharge_all layout: a RelativeLayout root with an icon include, wrapped in
 * SimpleImageNormalOverlayBinding, and three TextViews. inflate creates the view tree and hands
 * its root to bind, which resolves siv_goods_icon, tv_goods_des, tv_goods_name and tv_see in that
 * order. The holder is built only when all four exist; otherwise an exception names the first
 * missing ID.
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

public final class ItemVirRechargeAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the icon include, not the raw view.
   */
  @NonNull
  public final SimpleImageNormalOverlayBinding sivGoodsIcon;

  @NonNull
  public final TextView tvGoodsDes;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSee;

  private ItemVirRechargeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding sivGoodsIcon, @NonNull TextView tvGoodsDes,
      @NonNull TextView tvGoodsName, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.sivGoodsIcon = sivGoodsIcon;
    this.tvGoodsDes = tvGoodsDes;
    this.tvGoodsName = tvGoodsName;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirRechargeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirRechargeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the item root for bind.
    View root = inflater.inflate(R.layout.item_vir_recharge_all, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirRechargeAllBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and leaves id on the failed lookup for the message below.
    missingId: {
      id = R.id.siv_goods_icon;
      View sivGoodsIcon = rootView.findViewById(id);
      if (sivGoodsIcon == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_sivGoodsIcon = SimpleImageNormalOverlayBinding.bind(sivGoodsIcon);

      id = R.id.tv_goods_des;
      TextView tvGoodsDes = rootView.findViewById(id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemVirRechargeAllBinding((RelativeLayout) rootView, binding_sivGoodsIcon,
          tvGoodsDes, tvGoodsName, tvSee);
    }
    // For example, with only tv_see absent, the three earlier checks pass and the message ends in
    // a name like package:id/tv_see.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
