/*
 * Binds the module_one2three layout, a LinearLayout with three image slots named center, left and
 * right, each wrapped in a SimpleImageNormalOverlayBinding. inflate creates the views, and bind
 * finds the slots by ID in the order center, left, right, building each nested binding as soon as
 * its view is found. A missing slot stops the lookup and raises a NullPointerException naming that
 * ID.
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

public final class ModuleOne2threeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageCenter;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageLeft;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageRight;

  private ModuleOne2threeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding imageCenter,
      @NonNull SimpleImageNormalOverlayBinding imageLeft,
      @NonNull SimpleImageNormalOverlayBinding imageRight) {
    this.rootView = rootView;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOne2threeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOne2threeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; addView does the attach
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_one2three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOne2threeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared error path. A null result breaks out with id
    // pointing at the failed lookup, and only full success reaches the return.
    missingId: {
      id = R.id.image_center;
      View imageCenter = rootView.findViewById(id);
      if (imageCenter == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageCenter = SimpleImageNormalOverlayBinding.bind(imageCenter);

      id = R.id.image_left;
      View imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageLeft = SimpleImageNormalOverlayBinding.bind(imageLeft);

      id = R.id.image_right;
      View imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageRight = SimpleImageNormalOverlayBinding.bind(imageRight);

      return new ModuleOne2threeBinding((LinearLayout) rootView, binding_imageCenter,
          binding_imageLeft, binding_imageRight);
    }
    // For example, a layout with image_center but no image_left reports image_left, and
    // image_right is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
