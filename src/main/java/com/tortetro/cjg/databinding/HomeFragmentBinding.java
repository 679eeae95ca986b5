/*
 * Holds typed references to the views of the home_fragment layout, whose root is a FrameLayout.
 * Both inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * looks up six child views by id and hands them to the private constructor, and it can also be
 * called on a tree inflated elsewhere. Every field is final and set once, so a binding always
 * refers to the tree it was built from.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.TBLayout;
import com.tortetro.cjg.home.widget.HomeNewsTitleView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreListView homeContent;

  @NonNull
  public final LinearLayout homeNewsContent;

  @NonNull
  public final LoadMoreListView homeNewsListView;

  @NonNull
  public final HomeNewsTitleView homeNewsTitle;

  @NonNull
  public final PtrFrameLayout refreshHeaderContainer;

  @NonNull
  public final TBLayout tbContentLayout;

  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull LoadMoreListView homeContent,
      @NonNull LinearLayout homeNewsContent, @NonNull LoadMoreListView homeNewsListView,
      @NonNull HomeNewsTitleView homeNewsTitle, @NonNull PtrFrameLayout refreshHeaderContainer,
      @NonNull TBLayout tbContentLayout) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.homeNewsContent = homeNewsContent;
    this.homeNewsListView = homeNewsListView;
    this.homeNewsTitle = homeNewsTitle;
    this.refreshHeaderContainer = refreshHeaderContainer;
    this.tbContentLayout = tbContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root tag's layout attributes are not turned into LayoutParams, so
    // whoever adds the returned view to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new root rather than the parent,
    // which is the view bind needs. A non-null parent still lets the root's layout attributes be
    // read as that parent's LayoutParams.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    // The lookups run in field order, so when several views are absent only the first one checked
    // is reported; homeContent is checked before the rest.
    missingId: {
      id = R.id.homeContent;
      LoadMoreListView homeContent = rootView.findViewById(R.id.homeContent);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.home_news_content;
      LinearLayout homeNewsContent = rootView.findViewById(R.id.home_news_content);
      if (homeNewsContent == null) {
        break missingId;
      }

      id = R.id.home_news_list_view;
      LoadMoreListView homeNewsListView = rootView.findViewById(R.id.home_news_list_view);
      if (homeNewsListView == null) {
        break missingId;
      }

      id = R.id.home_news_title;
      HomeNewsTitleView homeNewsTitle = rootView.findViewById(R.id.home_news_title);
      if (homeNewsTitle == null) {
        break missingId;
      }

      id = R.id.refresh_header_container;
      PtrFrameLayout refreshHeaderContainer = rootView.findViewById(R.id.refresh_header_container);
      if (refreshHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tb_content_layout;
      TBLayout tbContentLayout = rootView.findViewById(R.id.tb_content_layout);
      if (tbContentLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root passed to bind
      // throws ClassCastException here.
      return new HomeFragmentBinding((FrameLayout) rootView, homeContent, homeNewsContent,
          homeNewsListView, homeNewsTitle, refreshHeaderContainer, tbContentLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // home_news_title lookup failed, the message ends in id/home_news_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
