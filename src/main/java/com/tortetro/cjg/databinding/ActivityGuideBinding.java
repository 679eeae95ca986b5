/*
 * Binds the activity_guide layout, a RelativeLayout root holding a CirclePageIndicatorCompat and a
 * GuideViewpager. inflate builds the tree and passes its root to bind, which finds both children
 * by ID and throws an exception with the missing resource's name if either one is absent.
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
import com.tortetro.cjg.guide.widget.GuideViewpager;

import third.viewpagerindicator.CirclePageIndicatorCompat;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicatorCompat guideCirclePageIndicator;

  @NonNull
  public final GuideViewpager guideViewPager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicatorCompat guideCirclePageIndicator,
      @NonNull GuideViewpager guideViewPager) {
    this.rootView = rootView;
    this.guideCirclePageIndicator = guideCirclePageIndicator;
    this.guideViewPager = guideViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching happens below so the returned
    // view stays the layout root.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is looked up before the pager, so if both are missing, the message names only
    // guideCirclePageIndicator.
    missingId: {
      id = R.id.guideCirclePageIndicator;
      CirclePageIndicatorCompat guideCirclePageIndicator = rootView.findViewById(id);
      if (guideCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.guideViewPager;
      GuideViewpager guideViewPager = rootView.findViewById(id);
      if (guideViewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, guideCirclePageIndicator,
          guideViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
