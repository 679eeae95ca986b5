/*
 * Binds the module_one2two_no_divider layout, a LinearLayout with two horizonal image slots and
 * one vertical slot, each wrapped in a SimpleImageNormalOverlayBinding. It looks up the same three
 * IDs, in the same order, as the binding for module_one2two; only the inflated layout differs. A
 * missing ID ends bind with a NullPointerException naming it.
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

public final class ModuleOne2twoNoDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal1;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal2;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageVertical;

  private ModuleOne2twoNoDividerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal1,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal2,
      @NonNull SimpleImageNormalOverlayBinding imageVertical) {
    this.rootView = rootView;
    this.imageHorizonal1 = imageHorizonal1;
    this.imageHorizonal2 = imageHorizonal2;
    this.imageVertical = imageVertical;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOne2twoNoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOne2twoNoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but not attached. The manual addView
    // follows only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.module_one2two_no_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOne2twoNoDividerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any findViewById breaks out of this block with id set to the ID just searched.
    // Later slots are neither looked up nor bound.
    missingId: {
      id = R.id.image_horizonal1;
      View imageHorizonal1 = rootView.findViewById(id);
      if (imageHorizonal1 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal1 = SimpleImageNormalOverlayBinding.bind(imageHorizonal1);

      id = R.id.image_horizonal2;
      View imageHorizonal2 = rootView.findViewById(id);
      if (imageHorizonal2 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal2 = SimpleImageNormalOverlayBinding.bind(imageHorizonal2);

      id = R.id.image_vertical;
      View imageVertical = rootView.findViewById(id);
      if (imageVertical == null) {
        break missingId;
      }
      // Slots are wrapped immediately after being found, so the nested bindings exist in lookup
      // order; a failure inside a nested bind comes from that binding's own checks.
      SimpleImageNormalOverlayBinding binding_imageVertical = SimpleImageNormalOverlayBinding.bind(imageVertical);

      return new ModuleOne2twoNoDividerBinding((LinearLayout) rootView, binding_imageHorizonal1,
          binding_imageHorizonal2, binding_imageVertical);
    }
    // For example, a layout missing image_horizonal2 reports image_horizonal2, even if
    // image_vertical is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
