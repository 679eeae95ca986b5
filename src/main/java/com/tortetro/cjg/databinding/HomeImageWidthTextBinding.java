/*
 * Binds the home_image_width_text tree: a LinearLayout root, exposed both through getRoot and as
 * gameRootLayout, plus an icon wrapped in a nested SimpleImageNormalBinding and a text label.
 * inflate builds the tree, and bind resolves the two ids in order before it constructs the
 * binding.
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

public final class HomeImageWidthTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gameRootLayout is the root view itself, so it and getRoot always return the same object.
   */
  @NonNull
  public final LinearLayout gameRootLayout;

  @NonNull
  public final SimpleImageNormalBinding homeIcon;

  @NonNull
  public final TextView homeIconText;

  private HomeImageWidthTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameRootLayout, @NonNull SimpleImageNormalBinding homeIcon,
      @NonNull TextView homeIconText) {
    this.rootView = rootView;
    this.gameRootLayout = gameRootLayout;
    this.homeIcon = homeIcon;
    this.homeIconText = homeIconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeImageWidthTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeImageWidthTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is always the layout's own
    // LinearLayout, and attaching is a separate addView.
    View root = inflater.inflate(R.layout.home_image_width_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeImageWidthTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // This cast runs before id is first assigned, which is allowed because every break comes
      // after an assignment. A root that is not a LinearLayout throws ClassCastException here
      // instead of producing a missing-view message.
      LinearLayout gameRootLayout = (LinearLayout) rootView;

      id = R.id.homeIcon;
      View homeIcon = rootView.findViewById(R.id.homeIcon);
      if (homeIcon == null) {
        break missingId;
      }
      // The icon is kept as a nested binding, and it is built before homeIconText is checked.
      SimpleImageNormalBinding binding_homeIcon = SimpleImageNormalBinding.bind(homeIcon);

      id = R.id.homeIconText;
      TextView homeIconText = rootView.findViewById(R.id.homeIconText);
      if (homeIconText == null) {
        break missingId;
      }

      return new HomeImageWidthTextBinding((LinearLayout) rootView, gameRootLayout, binding_homeIcon,
          homeIconText);
    }
    // If homeIcon is missing, id still holds R.id.homeIcon, so the message ends in id/homeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
