/*
 * Wraps the views of the item_vir_recharge_hot_top layout in typed fields so callers do not repeat
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each child by ID, wraps the icon view in its own nested binding, and throws if a required view
 * is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemVirRechargeHotTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rechargeContainer;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding sivGoodsIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private ItemVirRechargeHotTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rechargeContainer,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding sivGoodsIcon, @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rechargeContainer = rechargeContainer;
    this.sivGoodsIcon = sivGoodsIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirRechargeHotTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirRechargeHotTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Attaching is
    // done just below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vir_recharge_hot_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirRechargeHotTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it can break out, so the exception below names the
    // first missing view. For example, a layout without tv_des reports that resource name, and
    // tv_name is never searched.
    missingId: {
      LinearLayout rechargeContainer = (LinearLayout) rootView;

      id = R.id.siv_goods_icon;
      View sivGoodsIcon = rootView.findViewById(id);
      if (sivGoodsIcon == null) {
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_sivGoodsIcon = SimpleImageNormalOverlayRoundcornerBinding.bind(sivGoodsIcon);

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVirRechargeHotTopBinding((LinearLayout) rootView, rechargeContainer, binding_sivGoodsIcon, tvDes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
