/*
 * Holds typed references to the five required children of the news layout: an ImageView, a
 * LinearLayout, a TextView, a PagerSlidingTabStrip and a ViewPager. Both inflate overloads inflate
 * R.layout.activity_news and call bind, which looks up each id in order and throws
 * NullPointerException on the first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final LinearLayout llChannelContainer;

  @NonNull
  public final TextView myCategoryText;

  /**
   * tabs and viewpager are only exposed here; no code in this binding connects the tab strip to
   * the pager.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChannel,
      @NonNull LinearLayout llChannelContainer, @NonNull TextView myCategoryText,
      @NonNull PagerSlidingTabStrip tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.llChannelContainer = llChannelContainer;
    this.myCategoryText = myCategoryText;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the id being searched, so a null result breaks out with the right name in hand; if
    // viewpager is missing, the four earlier lookups succeed and the message names viewpager.
    missingId: {
      id = R.id.iv_channel;
      ImageView ivChannel = rootView.findViewById(id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ll_channel_container;
      LinearLayout llChannelContainer = rootView.findViewById(id);
      if (llChannelContainer == null) {
        break missingId;
      }

      id = R.id.my_category_text;
      TextView myCategoryText = rootView.findViewById(id);
      if (myCategoryText == null) {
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

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityNewsBinding((RelativeLayout) rootView, ivChannel, llChannelContainer,
          myCategoryText, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
