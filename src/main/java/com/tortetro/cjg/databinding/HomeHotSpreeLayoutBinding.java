/*
 * Wraps the home_hot_spree_layout tree, rooted at a FrameLayout, in typed references. These are
 * three TextViews, a divider, a nested SimpleImageNormalBinding for the logo, and the root again
 * as spreeRoot. bind finds the views in a fixed order and stops at the first absent one, and
 * inflate always ends by calling bind on the freshly inflated root.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeHotSpreeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeGameName;

  @NonNull
  public final SimpleImageNormalBinding homeSpreeLogo;

  @NonNull
  public final TextView homeSpreeTitle;

  @NonNull
  public final View spreeDivider;

  /**
   * spreeRoot is the same object that getRoot returns; it is not found by its own id.
   */
  @NonNull
  public final FrameLayout spreeRoot;

  @NonNull
  public final TextView tvSee;

  private HomeHotSpreeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView homeGameName, @NonNull SimpleImageNormalBinding homeSpreeLogo,
      @NonNull TextView homeSpreeTitle, @NonNull View spreeDivider, @NonNull FrameLayout spreeRoot,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.homeGameName = homeGameName;
    this.homeSpreeLogo = homeSpreeLogo;
    this.homeSpreeTitle = homeSpreeTitle;
    this.spreeDivider = spreeDivider;
    this.spreeRoot = spreeRoot;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotSpreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotSpreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attachToRoot is false so that
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.home_hot_spree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotSpreeLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.home_game_name;
      TextView homeGameName = rootView.findViewById(R.id.home_game_name);
      if (homeGameName == null) {
        break missingId;
      }

      id = R.id.home_spree_logo;
      View homeSpreeLogo = rootView.findViewById(R.id.home_spree_logo);
      if (homeSpreeLogo == null) {
        break missingId;
      }
      // The logo view is handed as a plain View to SimpleImageNormalBinding.bind, and the nested
      // binding it returns fills homeSpreeLogo.
      SimpleImageNormalBinding binding_homeSpreeLogo = SimpleImageNormalBinding.bind(homeSpreeLogo);

      id = R.id.home_spree_title;
      TextView homeSpreeTitle = rootView.findViewById(R.id.home_spree_title);
      if (homeSpreeTitle == null) {
        break missingId;
      }

      id = R.id.spree_divider;
      View spreeDivider = rootView.findViewById(R.id.spree_divider);
      if (spreeDivider == null) {
        break missingId;
      }

      // spreeRoot is assigned between two lookups. id still holds spree_divider at this point,
      // which does no harm because this step never breaks out of the block.
      FrameLayout spreeRoot = (FrameLayout) rootView;

      // tv_see is checked last, so its absence is reported only when every earlier view was found.
      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(R.id.tv_see);
      if (tvSee == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; a root that is not a FrameLayout
      // would already have failed at the spreeRoot cast.
      return new HomeHotSpreeLayoutBinding((FrameLayout) rootView, homeGameName,
          binding_homeSpreeLogo, homeSpreeTitle, spreeDivider, spreeRoot, tvSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
