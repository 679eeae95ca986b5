/*
 * Binds the home_page_ad_view tree, a LinearLayout root with two child views, ad_left and
 * ad_right. bind wraps each child in a SimpleImageNormalOverlayRoundcornerBinding, so callers
 * reach both ad slots through nested bindings rather than raw views. inflate builds the tree and
 * delegates to bind, which checks the two ids in order before constructing the binding.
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

public final class HomePageAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adLeft and adRight hold nested bindings whose roots are the views found under ad_left and
   * ad_right.
   */
  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding adLeft;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding adRight;

  private HomePageAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding adLeft,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding adRight) {
    this.rootView = rootView;
    this.adLeft = adLeft;
    this.adRight = adRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_page_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageAdViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.ad_left;
      // Fetched as a plain View only so it can be passed to the nested binding's bind.
      View adLeft = rootView.findViewById(R.id.ad_left);
      if (adLeft == null) {
        break missingId;
      }
      // The left nested binding is built before ad_right is looked up, so anything it throws comes
      // before a missing ad_right is detected.
      SimpleImageNormalOverlayRoundcornerBinding binding_adLeft = SimpleImageNormalOverlayRoundcornerBinding.bind(adLeft);

      id = R.id.ad_right;
      View adRight = rootView.findViewById(R.id.ad_right);
      if (adRight == null) {
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_adRight = SimpleImageNormalOverlayRoundcornerBinding.bind(adRight);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomePageAdViewBinding((LinearLayout) rootView, binding_adLeft, binding_adRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
