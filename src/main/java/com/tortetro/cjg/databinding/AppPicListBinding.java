/*
 * Binds the app_pic_list layout, whose RelativeLayout root holds one child, app_pic_item. bind
 * wraps that child in a SimpleImageNormalOverlayBinding rather than keeping it as a raw view.
 * inflate builds the tree, optionally adds it to the parent, then calls bind.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AppPicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayBinding appPicItem;

  private AppPicListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding appPicItem) {
    this.rootView = rootView;
    this.appPicItem = appPicItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPicListBinding bind(@NonNull View rootView) {
    // With a single lookup, id always equals R.id.app_pic_item when the exception is built.
    int id;
    missingId: {
      id = R.id.app_pic_item;
      View appPicItem = rootView.findViewById(id);
      if (appPicItem == null) {
        break missingId;
      }
      SimpleImageNormalOverlayBinding binding_appPicItem = SimpleImageNormalOverlayBinding.bind(appPicItem);

      // The root cast comes last. A root of another type throws ClassCastException, not the
      // missing-ID error.
      return new AppPicListBinding((RelativeLayout) rootView, binding_appPicItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
