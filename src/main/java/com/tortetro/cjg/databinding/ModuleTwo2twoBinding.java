/*
 * Binds the module_two2two layout to four fields, each wrapping one child in a
 * SimpleImageNormalOverlayBinding. Both inflate overloads end in bind, which looks up each child
 * by id, wraps it and builds the object through the private constructor. The result keeps only the
 * root LinearLayout and the four wrappers, all final.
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

public final class ModuleTwo2twoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageBottomLeft;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageBottomRight;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageTopLeft;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageTopRight;

  private ModuleTwo2twoBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding imageBottomLeft,
      @NonNull SimpleImageNormalOverlayBinding imageBottomRight,
      @NonNull SimpleImageNormalOverlayBinding imageTopLeft,
      @NonNull SimpleImageNormalOverlayBinding imageTopRight) {
    this.rootView = rootView;
    this.imageBottomLeft = imageBottomLeft;
    this.imageBottomRight = imageBottomRight;
    this.imageTopLeft = imageTopLeft;
    this.imageTopRight = imageTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTwo2twoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the root of the layout file are ignored and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTwo2twoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is done
    // separately below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.module_two2two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTwo2twoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.image_bottom_left;
      View imageBottomLeft = rootView.findViewById(id);
      if (imageBottomLeft == null) {
        break missingId;
      }
      // The found child goes to SimpleImageNormalOverlayBinding.bind, and that result, not the raw
      // view, is what the field keeps.
      SimpleImageNormalOverlayBinding binding_imageBottomLeft = SimpleImageNormalOverlayBinding.bind(imageBottomLeft);

      id = R.id.image_bottom_right;
      View imageBottomRight = rootView.findViewById(id);
      if (imageBottomRight == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageBottomRight = SimpleImageNormalOverlayBinding.bind(imageBottomRight);

      id = R.id.image_top_left;
      View imageTopLeft = rootView.findViewById(id);
      if (imageTopLeft == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageTopLeft = SimpleImageNormalOverlayBinding.bind(imageTopLeft);

      id = R.id.image_top_right;
      View imageTopRight = rootView.findViewById(id);
      if (imageTopRight == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageTopRight = SimpleImageNormalOverlayBinding.bind(imageTopRight);

      // Lookups run in field order, so only the first absent id is reported. If image_bottom_left
      // is found but image_bottom_right is not, id still holds R.id.image_bottom_right at the
      // break. The cast throws ClassCastException unless the root is a LinearLayout.
      return new ModuleTwo2twoBinding((LinearLayout) rootView, binding_imageBottomLeft,
          binding_imageBottomRight, binding_imageTopLeft, binding_imageTopRight);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
