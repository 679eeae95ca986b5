/*
 * Gives typed access to the auto_scrollview_layout views: a FrameLayout root holding an
 * AutoScrollViewPager and a CirclePageIndicator. inflate creates the views and passes the root to
 * bind, which finds both children by id and throws NullPointerException naming the first missing
 * one. The pager and indicator are only held here; this class does not connect the indicator to
 * the pager.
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

public final class AutoScrollviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollViewPager autoScrollViewPager;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  private AutoScrollviewLayoutBinding(@NonNull FrameLayout rootView,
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
  public static AutoScrollviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoScrollviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that inflation only borrows the parent's layout params; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.auto_scrollview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScrollviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The pager is looked up first, so when both views are missing the message names
    // autoScrollViewPager rather than circlePageIndicator.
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

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new AutoScrollviewLayoutBinding((FrameLayout) rootView, autoScrollViewPager,
          circlePageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
