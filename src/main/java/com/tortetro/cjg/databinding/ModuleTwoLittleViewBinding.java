/*
 * Binds the module_two_little_view layout to two fields, adLeft and adRight, each wrapping the
 * child found by id in a SimpleImageNormalOverlayRoundcornerBinding. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the id if either child is absent.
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

public final class ModuleTwoLittleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding adLeft;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding adRight;

  private ModuleTwoLittleViewBinding(@NonNull LinearLayout rootView,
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
  public static ModuleTwoLittleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTwoLittleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only attach step. Passing the
    // parent still lets the root's layout params be built against it.
    View root = inflater.inflate(R.layout.module_two_little_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTwoLittleViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.ad_left;
      View adLeft = rootView.findViewById(id);
      if (adLeft == null) {
        break missingId;
      }
      // Each child is wrapped right after its lookup, so a failure to find ad_right happens after
      // ad_left was already wrapped, and that wrapper is then dropped.
      SimpleImageNormalOverlayRoundcornerBinding binding_adLeft = SimpleImageNormalOverlayRoundcornerBinding.bind(adLeft);

      id = R.id.ad_right;
      View adRight = rootView.findViewById(id);
      if (adRight == null) {
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_adRight = SimpleImageNormalOverlayRoundcornerBinding.bind(adRight);

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ModuleTwoLittleViewBinding((LinearLayout) rootView, binding_adLeft, binding_adRight);
    }
    // This line runs only after a break, and id then holds whichever of ad_left or ad_right was
    // looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
