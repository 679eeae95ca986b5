/*
 * Binds fragment_store_recharge_item_view: a LinearLayout root with three included views, each
 * wrapped in its own SimpleImageNormalOverlayBinding. bind looks them up in the order image_view1,
 * image_view2, image_view3, binding each as soon as it is found. It builds the holder only when
 * all three exist.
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

public final class FragmentStoreRechargeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds nested bindings rather than views, so callers reach each included layout's contents
   * through these objects.
   */
  @NonNull
  public final SimpleImageNormalOverlayBinding imageView1;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageView2;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageView3;

  private FragmentStoreRechargeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding imageView1,
      @NonNull SimpleImageNormalOverlayBinding imageView2,
      @NonNull SimpleImageNormalOverlayBinding imageView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreRechargeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreRechargeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_recharge_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreRechargeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed; with image_view3 absent, the first two nested
    // bindings are already built and then discarded before the error names image_view3.
    missingId: {
      id = R.id.image_view1;
      View imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageView1 = SimpleImageNormalOverlayBinding.bind(imageView1);

      id = R.id.image_view2;
      View imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageView2 = SimpleImageNormalOverlayBinding.bind(imageView2);

      id = R.id.image_view3;
      View imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageView3 = SimpleImageNormalOverlayBinding.bind(imageView3);

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentStoreRechargeItemViewBinding((LinearLayout) rootView, binding_imageView1,
          binding_imageView2, binding_imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
