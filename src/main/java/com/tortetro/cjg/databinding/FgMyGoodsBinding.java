/*
 * Exposes the my-goods item layout, a LinearLayout root with copy, name, app name and key text
 * views, an indicator image, a toggle RelativeLayout and one included sub-layout, as typed fields.
 * bind walks the children in order and, for the included one, delegates to
 * SimpleImageNormalBinding so callers reach its views through a nested binding. inflate builds the
 * tree first and then defers to bind, so every construction path passes the same checks.
 */
package com.tortetro.cjg.databinding;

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

import com.tortetro.cjg.R;

public final class FgMyGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  /**
   * Holds a nested binding rather than a view: the child found under goods_icon is passed to
   * SimpleImageNormalBinding.bind, and its own children are reached through this object.
   */
  @NonNull
  public final SimpleImageNormalBinding goodsIcon;

  @NonNull
  public final ImageView goodsIndicator;

  @NonNull
  public final RelativeLayout toggleButton;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvGoodsName;

  private FgMyGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull SimpleImageNormalBinding goodsIcon, @NonNull ImageView goodsIndicator,
      @NonNull RelativeLayout toggleButton, @NonNull TextView tvAppName, @NonNull TextView tvCdkey,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.goodsIcon = goodsIcon;
    this.goodsIndicator = goodsIndicator;
    this.toggleButton = toggleButton;
    this.tvAppName = tvAppName;
    this.tvCdkey = tvCdkey;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so the
    // returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.fg_my_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.goods_icon;
      // Looked up as a plain View because only its presence is checked here; any type requirement
      // belongs to the nested bind below.
      View goodsIcon = rootView.findViewById(id);
      if (goodsIcon == null) {
        break missingId;
      }
      // Runs before goods_indicator is looked up, so the nested binding is built from the included
      // view ahead of the remaining checks.
      SimpleImageNormalBinding binding_goodsIcon = SimpleImageNormalBinding.bind(goodsIcon);

      id = R.id.goods_indicator;
      ImageView goodsIndicator = rootView.findViewById(id);
      if (goodsIndicator == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      RelativeLayout toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cdkey;
      TextView tvCdkey = rootView.findViewById(id);
      if (tvCdkey == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new FgMyGoodsBinding((LinearLayout) rootView, btnCopy, binding_goodsIcon, goodsIndicator,
          toggleButton, tvAppName, tvCdkey, tvGoodsName);
    }
    // Reached only by a break; for example, a layout lacking toggle_button passes the first three
    // checks and the message then names R.id.toggle_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
