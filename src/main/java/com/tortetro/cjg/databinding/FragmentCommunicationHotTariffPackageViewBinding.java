/*
 * Binds the fragment_communication_hot_tariff_package_view layout, whose LinearLayout root holds
 * six nested SimpleImageNormalOverlay sections. bind finds each section's root by id as a plain
 * View and wraps it in its own SimpleImageNormalOverlayBinding through that class's bind. It then
 * passes the six nested bindings to the constructor, so callers reach the inner views through
 * fields such as imageHorizonal1. inflate creates the layout and goes through the same bind path.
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

public final class FragmentCommunicationHotTariffPackageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under image_horizonal1; the next five fields follow
   * the same pattern for image_horizonal2 through image_horizonal6.
   */
  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal1;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal2;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal3;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal4;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal5;

  @NonNull
  public final SimpleImageNormalOverlayBinding imageHorizonal6;

  private FragmentCommunicationHotTariffPackageViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal1,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal2,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal3,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal4,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal5,
      @NonNull SimpleImageNormalOverlayBinding imageHorizonal6) {
    this.rootView = rootView;
    this.imageHorizonal1 = imageHorizonal1;
    this.imageHorizonal2 = imageHorizonal2;
    this.imageHorizonal3 = imageHorizonal3;
    this.imageHorizonal4 = imageHorizonal4;
    this.imageHorizonal5 = imageHorizonal5;
    this.imageHorizonal6 = imageHorizonal6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationHotTariffPackageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationHotTariffPackageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_communication_hot_tariff_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationHotTariffPackageViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Sections are resolved in order 1 to 6; a null at image_horizonal3 leaves id as
    // R.id.image_horizonal3, and nested bindings 3 to 6 are never created.
    missingId: {
      id = R.id.image_horizonal1;
      // Found as a plain View because the nested binding's bind, not this class, resolves the
      // views inside the section.
      View imageHorizonal1 = rootView.findViewById(id);
      if (imageHorizonal1 == null) {
        break missingId;
      }
      // The nested bind runs right after each successful lookup, and nothing here catches an
      // exception from it, so such an exception leaves this method directly without passing
      // through the missingId path.
      SimpleImageNormalOverlayBinding binding_imageHorizonal1 = SimpleImageNormalOverlayBinding.bind(imageHorizonal1);

      id = R.id.image_horizonal2;
      View imageHorizonal2 = rootView.findViewById(id);
      if (imageHorizonal2 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal2 = SimpleImageNormalOverlayBinding.bind(imageHorizonal2);

      id = R.id.image_horizonal3;
      View imageHorizonal3 = rootView.findViewById(id);
      if (imageHorizonal3 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal3 = SimpleImageNormalOverlayBinding.bind(imageHorizonal3);

      id = R.id.image_horizonal4;
      View imageHorizonal4 = rootView.findViewById(id);
      if (imageHorizonal4 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal4 = SimpleImageNormalOverlayBinding.bind(imageHorizonal4);

      id = R.id.image_horizonal5;
      View imageHorizonal5 = rootView.findViewById(id);
      if (imageHorizonal5 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal5 = SimpleImageNormalOverlayBinding.bind(imageHorizonal5);

      id = R.id.image_horizonal6;
      View imageHorizonal6 = rootView.findViewById(id);
      if (imageHorizonal6 == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_imageHorizonal6 = SimpleImageNormalOverlayBinding.bind(imageHorizonal6);

      // The six nested bindings are stored in the same order as their ids, so imageHorizonalN
      // always wraps the view found under image_horizonalN.
      return new FragmentCommunicationHotTariffPackageViewBinding((LinearLayout) rootView,
          binding_imageHorizonal1, binding_imageHorizonal2, binding_imageHorizonal3,
          binding_imageHorizonal4, binding_imageHorizonal5, binding_imageHorizonal6);
    }
    // Reached only when one of the six top-level lookups returned null; id names that section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
