/*
 * Binds the common_banner layout: a FrameLayout root holding an AutoScrollViewPager and a
 * CirclePageIndicator. inflate creates the view tree, optionally adds it to a parent, and hands it
 * to bind. bind requires both widgets to be present under the root and throws NullPointerException
 * naming the first absent id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AutoScrollViewPager;

import third.viewpagerindicator.CirclePageIndicator;

public final class CommonBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollViewPager autoScrollViewPager;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  private CommonBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollViewPager autoScrollViewPager,
      @NonNull CirclePageIndicator circlePageIndicator) {
    this.rootView = rootView;
    this.autoScrollViewPager = autoScrollViewPager;
    this.circlePageIndicator = circlePageIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the view themselves; equivalent to inflate(inflater,
    // null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_banner, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerBinding bind(@NonNull View rootView) {
    int id;
    // The pager is checked before the indicator, so if both are missing the message names
    // autoScrollViewPager.
    missingId: {
      id = R.id.autoScrollViewPager;
      AutoScrollViewPager autoScrollViewPager = rootView.findViewById(id);
      if (autoScrollViewPager == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = rootView.findViewById(id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      return new CommonBannerBinding((FrameLayout) rootView, autoScrollViewPager,
          circlePageIndicator);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
