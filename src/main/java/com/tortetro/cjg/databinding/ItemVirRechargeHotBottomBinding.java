/*
 * Binds the item_vir_recharge_hot_bottom layout, a LinearLayout root with an icon include and
 * three TextViews. bind checks siv_goods_icon, tv_des, tv_name and tv_see in that order, wraps the
 * icon in SimpleImageNormalBinding, and creates the holder. If any of them is missing, bind throws
 * an exception naming the first one. Both inflate overloads route through bind, so freshly
 * inflated views and views passed straight to bind are checked the same way.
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

public final class ItemVirRechargeHotBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the icon include rather than the view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding sivGoodsIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  private ItemVirRechargeHotBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalBinding sivGoodsIcon, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.sivGoodsIcon = sivGoodsIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirRechargeHotBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirRechargeHotBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the item root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_vir_recharge_hot_bottom, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirRechargeHotBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the failing ID to the exception code
    // after the block.
    missingId: {
      id = R.id.siv_goods_icon;
      View sivGoodsIcon = rootView.findViewById(id);
      if (sivGoodsIcon == null) {
        break missingId;
      }
      // Reached only after the icon view was found, so the nested bind receives a non-null view.
      SimpleImageNormalBinding binding_sivGoodsIcon = SimpleImageNormalBinding.bind(sivGoodsIcon);

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      // All four views are present here. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ItemVirRechargeHotBottomBinding((LinearLayout) rootView, binding_sivGoodsIcon,
          tvDes, tvName, tvSee);
    }
    // For example, with tv_des missing, the icon check passes and the message ends in a name like
    // package:id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
