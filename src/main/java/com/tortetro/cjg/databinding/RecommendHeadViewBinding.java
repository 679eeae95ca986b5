/*
 * Wraps R.layout.recommend_head_view, whose root FSSimpleImageView is also the imageView field, so
 * binding is a null check and a cast with no ID lookups.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class RecommendHeadViewBinding implements ViewBinding {
  @NonNull
  private final FSSimpleImageView rootView;

  @NonNull
  public final FSSimpleImageView imageView;

  private RecommendHeadViewBinding(@NonNull FSSimpleImageView rootView,
      @NonNull FSSimpleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FSSimpleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the add below needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.recommend_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHeadViewBinding bind(@NonNull View rootView) {
    // No child lookups means no missing-ID path, so a null root is reported directly by parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is an FSSimpleImageView; rootView and imageView
    // end up as the same object.
    FSSimpleImageView imageView = (FSSimpleImageView) rootView;

    return new RecommendHeadViewBinding((FSSimpleImageView) rootView, imageView);
  }
}
