/*
 * Wraps the home collection banner layout, a LinearLayout root whose one required child,
 * home_banner, is exposed as a nested SimpleImageNormalOverlayRoundcornerBinding. bind finds that
 * child and delegates its binding, or throws a NullPointerException naming the missing id.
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

public final class HomeCollectionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding homeBanner;

  private HomeCollectionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding homeBanner) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.home_collection_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only when this lookup fails, which is the single route to the error
      // message.
      View homeBanner = rootView.findViewById(R.id.home_banner);
      if (homeBanner == null) {
        id = R.id.home_banner;
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_homeBanner = SimpleImageNormalOverlayRoundcornerBinding.bind(homeBanner);

      // A root that is not a LinearLayout throws ClassCastException.
      return new HomeCollectionBannerBinding((LinearLayout) rootView, binding_homeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
