/*
 * Binds the content_frame layout: a FrameLayout root holding a NoSwipeViewPager, a RadioGroup,
 * five RadioButtons, a RelativeLayout container, an included search view and a mask view. bind
 * resolves each child id in a fixed order and throws NullPointerException naming the first missing
 * one. The root itself is not looked up but cast, and it serves as both getRoot's result and
 * mainActivityContainer. The included search view is wrapped in HomeSearchViewBinding as soon as
 * it is found, so callers reach its children through animSearchView.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.NoSwipeViewPager;

public final class ContentFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the view found by anim_search_view, not the raw view.
   */
  @NonNull
  public final HomeSearchViewBinding animSearchView;

  @NonNull
  public final RelativeLayout animSearchViewContainer;

  @NonNull
  public final View bannerMask;

  /**
   * Refers to the same FrameLayout as rootView, because bind passes the one root object for both.
   */
  @NonNull
  public final FrameLayout mainActivityContainer;

  @NonNull
  public final RadioButton mine;

  @NonNull
  public final NoSwipeViewPager tabContent;

  @NonNull
  public final RadioButton tabFind;

  @NonNull
  public final RadioButton tabFreeStore;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabStore;

  @NonNull
  public final RadioGroup tabsRg;

  private ContentFrameBinding(@NonNull FrameLayout rootView,
      @NonNull HomeSearchViewBinding animSearchView,
      @NonNull RelativeLayout animSearchViewContainer, @NonNull View bannerMask,
      @NonNull FrameLayout mainActivityContainer, @NonNull RadioButton mine,
      @NonNull NoSwipeViewPager tabContent, @NonNull RadioButton tabFind,
      @NonNull RadioButton tabFreeStore, @NonNull RadioButton tabHome,
      @NonNull RadioButton tabStore, @NonNull RadioGroup tabsRg) {
    this.rootView = rootView;
    this.animSearchView = animSearchView;
    this.animSearchViewContainer = animSearchViewContainer;
    this.bannerMask = bannerMask;
    this.mainActivityContainer = mainActivityContainer;
    this.mine = mine;
    this.tabContent = tabContent;
    this.tabFind = tabFind;
    this.tabFreeStore = tabFreeStore;
    this.tabHome = tabHome;
    this.tabStore = tabStore;
    this.tabsRg = tabsRg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call itself never attaches the root, and attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.content_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the exception reports the first failing id. For
      // example, with anim_search_view present but banner_mask absent, the message names
      // banner_mask.
      id = R.id.anim_search_view;
      View animSearchView = rootView.findViewById(id);
      if (animSearchView == null) {
        break missingId;
      }
      // HomeSearchViewBinding.bind runs before the later ids are checked, so it executes even if a
      // later lookup then fails.
      HomeSearchViewBinding binding_animSearchView = HomeSearchViewBinding.bind(animSearchView);

      id = R.id.anim_search_view_container;
      RelativeLayout animSearchViewContainer = rootView.findViewById(id);
      if (animSearchViewContainer == null) {
        break missingId;
      }

      id = R.id.banner_mask;
      View bannerMask = rootView.findViewById(id);
      if (bannerMask == null) {
        break missingId;
      }

      // The root view itself is the main activity container.
      FrameLayout mainActivityContainer = (FrameLayout) rootView;

      // The FrameLayout cast above runs before these lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException before any tab id is checked.
      id = R.id.mine;
      RadioButton mine = rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.tab_content;
      NoSwipeViewPager tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tab_find;
      RadioButton tabFind = rootView.findViewById(id);
      if (tabFind == null) {
        break missingId;
      }

      id = R.id.tab_free_store;
      RadioButton tabFreeStore = rootView.findViewById(id);
      if (tabFreeStore == null) {
        break missingId;
      }

      id = R.id.tab_home;
      RadioButton tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_store;
      RadioButton tabStore = rootView.findViewById(id);
      if (tabStore == null) {
        break missingId;
      }

      // tabs_rg is looked up last, so its absence is reported only when every other id was found.
      id = R.id.tabs_rg;
      RadioGroup tabsRg = rootView.findViewById(id);
      if (tabsRg == null) {
        break missingId;
      }

      return new ContentFrameBinding(mainActivityContainer, binding_animSearchView,
          animSearchViewContainer, bannerMask, mainActivityContainer, mine, tabContent, tabFind,
          tabFreeStore, tabHome, tabStore, tabsRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
