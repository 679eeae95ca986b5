/*
 * Holds typed references to the views of the find_module_snail_news layout. inflate builds the
 * layout and hands its root to bind. bind looks up the auto-scrolling pager, the circle page
 * indicator and the refresh image by id, then passes them with the LinearLayout root to the
 * private constructor. A binding comes either from inflate or, for a view tree that already
 * exists, from bind directly.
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
import com.tortetro.cjg.common.widget.AutoScrollViewPager;

import third.viewpagerindicator.CirclePageIndicator;

public final class FindModuleSnailNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollViewPager autoScrollViewPager;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final ImageView ivRefresh;

  private FindModuleSnailNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager autoScrollViewPager,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.autoScrollViewPager = autoScrollViewPager;
    this.circlePageIndicator = circlePageIndicator;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindModuleSnailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindModuleSnailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters; the view is added afterwards only when asked, and passing true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.find_module_snail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindModuleSnailNewsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this labelled block leaves the
    // first missing id for the error below; if the pager is found but circlePageIndicator is not,
    // id is R.id.circlePageIndicator and iv_refresh is never searched.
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

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The cast takes the root to be a LinearLayout; a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new FindModuleSnailNewsBinding((LinearLayout) rootView, autoScrollViewPager,
          circlePageIndicator, ivRefresh);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
