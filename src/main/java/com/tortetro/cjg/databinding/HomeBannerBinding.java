/*
 * Wraps the home banner layout: a LinearLayout root, a title text view, and the banner image
 * exposed as a nested SimpleImageNormalOverlayRoundcornerBinding. bind finds home_banner and then
 * title, throwing with the resource name of the first one missing, and builds the holder only when
 * both exist.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding homeBanner;

  @NonNull
  public final TextView title;

  private HomeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding homeBanner, @NonNull TextView title) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_banner;
      View homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }
      // The nested binding is made from the found view before title is checked.
      SimpleImageNormalOverlayRoundcornerBinding binding_homeBanner = SimpleImageNormalOverlayRoundcornerBinding.bind(homeBanner);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HomeBannerBinding((LinearLayout) rootView, binding_homeBanner, title);
    }
    // id holds home_banner or title, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
