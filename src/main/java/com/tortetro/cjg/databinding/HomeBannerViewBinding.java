/*
 * Wraps a layout whose root is an FSSimpleImageView, exposed both through getRoot and as
 * imageView, so both give the same object. bind does no child lookups: it rejects a null root and
 * casts it.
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

public final class HomeBannerViewBinding implements ViewBinding {
  @NonNull
  private final FSSimpleImageView rootView;

  @NonNull
  public final FSSimpleImageView imageView;

  private HomeBannerViewBinding(@NonNull FSSimpleImageView rootView,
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
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.home_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerViewBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so this check is what makes a null root fail early.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    FSSimpleImageView imageView = (FSSimpleImageView) rootView;

    return new HomeBannerViewBinding((FSSimpleImageView) rootView, imageView);
  }
}
