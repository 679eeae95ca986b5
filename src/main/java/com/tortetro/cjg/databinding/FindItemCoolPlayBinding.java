/*
 * Binds the cool play item layout, a LinearLayout root with a refresh image and four included
 * sub-layouts, into typed fields. Each included child is found under its id and wrapped by
 * SimpleImageNormalBinding.bind, so the four siv fields hold nested bindings instead of views.
 * Both inflate overloads end in bind, which builds the instance only when the refresh image and
 * all four included children are present.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class FindItemCoolPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Each of the four siv fields is a SimpleImageNormalBinding built from the child under the
   * matching id, not the raw child view.
   */
  @NonNull
  public final SimpleImageNormalBinding sivContentCenter;

  @NonNull
  public final SimpleImageNormalBinding sivContentLeft;

  @NonNull
  public final SimpleImageNormalBinding sivContentRight;

  @NonNull
  public final SimpleImageNormalBinding sivCoolPlayTitle;

  private FindItemCoolPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull SimpleImageNormalBinding sivContentCenter,
      @NonNull SimpleImageNormalBinding sivContentLeft,
      @NonNull SimpleImageNormalBinding sivContentRight,
      @NonNull SimpleImageNormalBinding sivCoolPlayTitle) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.sivContentCenter = sivContentCenter;
    this.sivContentLeft = sivContentLeft;
    this.sivContentRight = sivContentRight;
    this.sivCoolPlayTitle = sivCoolPlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemCoolPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemCoolPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment is left to the addView below so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.find_item_cool_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemCoolPlayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.siv_content_center;
      // Only presence is checked at this level, so the lookup stays typed as View and the nested
      // bind receives it unchanged.
      View sivContentCenter = rootView.findViewById(id);
      if (sivContentCenter == null) {
        break missingId;
      }
      // Built before siv_content_left is looked up, so the nested bindings are created one by one
      // in the same order as the lookups.
      SimpleImageNormalBinding binding_sivContentCenter = SimpleImageNormalBinding.bind(sivContentCenter);

      id = R.id.siv_content_left;
      View sivContentLeft = rootView.findViewById(id);
      if (sivContentLeft == null) {
        break missingId;
      }
      SimpleImageNormalBinding binding_sivContentLeft = SimpleImageNormalBinding.bind(sivContentLeft);

      id = R.id.siv_content_right;
      View sivContentRight = rootView.findViewById(id);
      if (sivContentRight == null) {
        break missingId;
      }
      SimpleImageNormalBinding binding_sivContentRight = SimpleImageNormalBinding.bind(sivContentRight);

      id = R.id.siv_cool_play_title;
      View sivCoolPlayTitle = rootView.findViewById(id);
      if (sivCoolPlayTitle == null) {
        break missingId;
      }
      SimpleImageNormalBinding binding_sivCoolPlayTitle = SimpleImageNormalBinding.bind(sivCoolPlayTitle);

      // Reached only after all five lookups and four nested binds; the root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FindItemCoolPlayBinding((LinearLayout) rootView, ivRefresh, binding_sivContentCenter,
          binding_sivContentLeft, binding_sivContentRight, binding_sivCoolPlayTitle);
    }
    // id still holds the failing lookup; for example, a missing siv_content_right yields a message
    // with that resource name after the center and left bindings were already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
