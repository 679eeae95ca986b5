/*
 * Binds the fragment_detail layout: a FrameLayout root holding a content frame, a header, a
 * loading view, a tab strip and a ViewPager. bind looks up five children by id and takes the root
 * itself as detailRootLayout. inflate creates the layout first and then calls bind.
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
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailContentLayout;

  @NonNull
  public final LinearLayout detailHeaderView;

  @NonNull
  public final CustomLoadingView detailLoadingGif;

  /**
   * Holds the same object as rootView; bind assigns the root itself here instead of searching for
   * a child.
   */
  @NonNull
  public final FrameLayout detailRootLayout;

  @NonNull
  public final PagerSlidingTabStrip detailTabs;

  @NonNull
  public final ViewPager detailViewpager;

  private FragmentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailContentLayout, @NonNull LinearLayout detailHeaderView,
      @NonNull CustomLoadingView detailLoadingGif, @NonNull FrameLayout detailRootLayout,
      @NonNull PagerSlidingTabStrip detailTabs, @NonNull ViewPager detailViewpager) {
    this.rootView = rootView;
    this.detailContentLayout = detailContentLayout;
    this.detailHeaderView = detailHeaderView;
    this.detailLoadingGif = detailLoadingGif;
    this.detailRootLayout = detailRootLayout;
    this.detailTabs = detailTabs;
    this.detailViewpager = detailViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent below only on request; requesting it with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run detail_content_layout, detailHeaderView, detailLoadingGif, detailTabs,
    // detailViewpager; id always names the last one tried, so a break reports the first that was
    // absent.
    missingId: {
      id = R.id.detail_content_layout;
      FrameLayout detailContentLayout = rootView.findViewById(id);
      if (detailContentLayout == null) {
        break missingId;
      }

      id = R.id.detailHeaderView;
      LinearLayout detailHeaderView = rootView.findViewById(id);
      if (detailHeaderView == null) {
        break missingId;
      }

      id = R.id.detailLoadingGif;
      CustomLoadingView detailLoadingGif = rootView.findViewById(id);
      if (detailLoadingGif == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged, so this step cannot cause a missing-view
      // error; a root that is not a FrameLayout fails with ClassCastException instead.
      FrameLayout detailRootLayout = (FrameLayout) rootView;

      id = R.id.detailTabs;
      PagerSlidingTabStrip detailTabs = rootView.findViewById(id);
      if (detailTabs == null) {
        break missingId;
      }

      id = R.id.detailViewpager;
      ViewPager detailViewpager = rootView.findViewById(id);
      if (detailViewpager == null) {
        break missingId;
      }

      // rootView and detailRootLayout are passed the same object, so both fields refer to one
      // view.
      return new FragmentDetailBinding((FrameLayout) rootView, detailContentLayout, detailHeaderView,
          detailLoadingGif, detailRootLayout, detailTabs, detailViewpager);
    }
    // Converts the numeric id of the absent child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
