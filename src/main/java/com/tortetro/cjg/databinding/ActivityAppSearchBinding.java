/*
 * Holds typed references to the views of the activity_app_search layout, so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. A caller that
 * already has the tree can call bind directly. bind finds each required child by ID in a fixed
 * order and fails on the first one that is absent. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class ActivityAppSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LoadMoreListView lvSearchTips;

  @NonNull
  public final RelativeLayout searchHistoryHotLayout;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAppSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSearchResult, @NonNull LoadMoreListView lvSearchTips,
      @NonNull RelativeLayout searchHistoryHotLayout, @NonNull PagerSlidingTabStrip tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llSearchResult = llSearchResult;
    this.lvSearchTips = lvSearchTips;
    this.searchHistoryHotLayout = searchHistoryHotLayout;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step so it happens at most once, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. If tabs is absent, for example, the message ends with the resource name for
    // R.id.tabs, of the form package:id/tabs.
    missingId: {
      id = R.id.ll_search_result;
      LinearLayout llSearchResult = rootView.findViewById(id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.lv_search_tips;
      LoadMoreListView lvSearchTips = rootView.findViewById(id);
      if (lvSearchTips == null) {
        break missingId;
      }

      id = R.id.search_history_hot_layout;
      RelativeLayout searchHistoryHotLayout = rootView.findViewById(id);
      if (searchHistoryHotLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAppSearchBinding((RelativeLayout) rootView, llSearchResult, lvSearchTips,
          searchHistoryHotLayout, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
