/*
 * Binds the activity_score_currency_history layout, a FrameLayout root containing a header, an
 * introduction area, a tab strip, a view pager and several text views, one of them a
 * MagicTextView. The one-argument inflate forwards to the three-argument form with no parent. That
 * form inflates, optionally attaches, and calls bind. bind looks up eight children in field
 * declaration order and builds the binding only when every one exists, so a constructed instance
 * never holds a null view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.MagicTextView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class ActivityScoreCurrencyHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RelativeLayout introduceContainer;

  /**
   * findViewById returns a view typed by the assignment in bind, so a view with the tabs id but a
   * different class fails there with ClassCastException; the same holds for tvTotalNum.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvJumpGet;

  @NonNull
  public final MagicTextView tvTotalNum;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScoreCurrencyHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerTitle, @NonNull LinearLayout headerView,
      @NonNull RelativeLayout introduceContainer, @NonNull PagerSlidingTabStrip tabs,
      @NonNull TextView tvIntroduce, @NonNull TextView tvJumpGet, @NonNull MagicTextView tvTotalNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.introduceContainer = introduceContainer;
    this.tabs = tabs;
    this.tvIntroduce = tvIntroduce;
    this.tvJumpGet = tvJumpGet;
    this.tvTotalNum = tvTotalNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreCurrencyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container at inflate time and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreCurrencyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below rather than by the inflater, so parent must not be
    // null when it is true.
    View root = inflater.inflate(R.layout.activity_score_currency_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreCurrencyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Reassigning id before every findViewById lets the shared exit below report exactly which
    // view was absent. For example, if tabs is missing, the later lookups are skipped and the
    // message names the tabs id.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.introduce_container;
      RelativeLayout introduceContainer = rootView.findViewById(id);
      if (introduceContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_jump_get;
      TextView tvJumpGet = rootView.findViewById(id);
      if (tvJumpGet == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      MagicTextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a layout whose root is another type fails at this
      // cast.
      return new ActivityScoreCurrencyHistoryBinding((FrameLayout) rootView, headerTitle, headerView,
          introduceContainer, tabs, tvIntroduce, tvJumpGet, tvTotalNum, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
