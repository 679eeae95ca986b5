/*
 * Binds the home_goods_layout tree, rooted at a LinearLayout, into one object. bind finds three
 * child views by id and wraps each in its own SimpleImageNormalOverlayBinding, while it keeps a
 * fourth, the divider, as a plain View. inflate builds the tree and delegates to bind, which
 * checks the ids in a fixed order before calling the private constructor.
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

public final class HomeGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three overlay fields are nested bindings, not views; each wraps the view found under
   * goods_bottom, goods_left or goods_right.
   */
  @NonNull
  public final SimpleImageNormalOverlayBinding goodsBottom;

  @NonNull
  public final SimpleImageNormalOverlayBinding goodsLeft;

  @NonNull
  public final SimpleImageNormalOverlayBinding goodsRight;

  @NonNull
  public final View horizontalDivider;

  private HomeGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding goodsBottom,
      @NonNull SimpleImageNormalOverlayBinding goodsLeft,
      @NonNull SimpleImageNormalOverlayBinding goodsRight, @NonNull View horizontalDivider) {
    this.rootView = rootView;
    this.goodsBottom = goodsBottom;
    this.goodsLeft = goodsLeft;
    this.goodsRight = goodsRight;
    this.horizontalDivider = horizontalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which is what
    // bind expects; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.home_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.goods_bottom;
      // The view is fetched as a plain View only so it can be passed to
      // SimpleImageNormalOverlayBinding.bind, whose result is stored in goodsBottom.
      View goodsBottom = rootView.findViewById(R.id.goods_bottom);
      if (goodsBottom == null) {
        break missingId;
      }
      // The nested bind runs before goods_left is looked up, so anything it throws surfaces before
      // the later ids are checked.
      SimpleImageNormalOverlayBinding binding_goodsBottom = SimpleImageNormalOverlayBinding.bind(goodsBottom);

      id = R.id.goods_left;
      View goodsLeft = rootView.findViewById(R.id.goods_left);
      if (goodsLeft == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_goodsLeft = SimpleImageNormalOverlayBinding.bind(goodsLeft);

      id = R.id.goods_right;
      View goodsRight = rootView.findViewById(R.id.goods_right);
      if (goodsRight == null) {
        break missingId;
      }
      // The three overlay slots are bound in the order bottom, left, right, which is also the
      // order in which a missing one is reported.
      SimpleImageNormalOverlayBinding binding_goodsRight = SimpleImageNormalOverlayBinding.bind(goodsRight);

      id = R.id.horizontal_divider;
      View horizontalDivider = rootView.findViewById(R.id.horizontal_divider);
      if (horizontalDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type passed to
      // bind throws ClassCastException.
      return new HomeGoodsLayoutBinding((LinearLayout) rootView, binding_goodsBottom,
          binding_goodsLeft, binding_goodsRight, horizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
