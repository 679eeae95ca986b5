/*
 * Binds snail_charge_center_activity: a LinearLayout root holding a ViewPager and a
 * PagerSlidingTabStrip. The snailpayCenterMainLayout field is not looked up by id; bind takes it
 * from the root itself, so this field and getRoot return the same object. Only the pager and the
 * tab strip are searched for. Either one missing ends in a NullPointerException that names its id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class SnailChargeCenterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, as assigned in bind.
   */
  @NonNull
  public final LinearLayout snailpayCenterMainLayout;

  @NonNull
  public final ViewPager snailpayTabPager;

  @NonNull
  public final PagerSlidingTabStrip snailpayTabTabs;

  private SnailChargeCenterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout snailpayCenterMainLayout, @NonNull ViewPager snailpayTabPager,
      @NonNull PagerSlidingTabStrip snailpayTabTabs) {
    this.rootView = rootView;
    this.snailpayCenterMainLayout = snailpayCenterMainLayout;
    this.snailpayTabPager = snailpayTabPager;
    this.snailpayTabTabs = snailpayTabTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailChargeCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailChargeCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but attaches only on request, so one path
    // serves callers that attach and callers that do not.
    View root = inflater.inflate(R.layout.snail_charge_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailChargeCenterActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is reused here without a lookup, so this step cannot break out. A root that is
      // not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout snailpayCenterMainLayout = (LinearLayout) rootView;

      id = R.id.snailpay_tab_pager;
      ViewPager snailpayTabPager = rootView.findViewById(id);
      if (snailpayTabPager == null) {
        break missingId;
      }

      // Searched after snailpay_tab_pager, so a missing pager is the one reported even if the tab
      // strip is also missing.
      id = R.id.snailpay_tab_tabs;
      PagerSlidingTabStrip snailpayTabTabs = rootView.findViewById(id);
      if (snailpayTabTabs == null) {
        break missingId;
      }

      return new SnailChargeCenterActivityBinding((LinearLayout) rootView, snailpayCenterMainLayout,
          snailpayTabPager, snailpayTabTabs);
    }
    // id names the failed lookup, and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
