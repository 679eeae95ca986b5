/*
 * Binds my_voucher_activity, a RelativeLayout root holding a RippleImageView, a
 * PagerSlidingTabStrip and a ViewPager, to typed fields. Either inflate overload inflates the
 * layout and calls bind. bind finds the three children by id in order and throws with the resource
 * name of the first one that is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.common.widget.RippleImageView;

public final class MyVoucherActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleImageView myVoucherAdvise;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager viewpager;

  private MyVoucherActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleImageView myVoucherAdvise, @NonNull PagerSlidingTabStrip tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.myVoucherAdvise = myVoucherAdvise;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVoucherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.my_voucher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.my_voucher_advise;
      // The assignment casts the generic result to RippleImageView, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-id path.
      RippleImageView myVoucherAdvise = rootView.findViewById(id);
      if (myVoucherAdvise == null) {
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

      // This runs only when all three lookups returned non-null. The fields are final, so they
      // stay fixed for the life of the binding.
      return new MyVoucherActivityBinding((RelativeLayout) rootView, myVoucherAdvise, tabs,
          viewpager);
    }
    // id is reassigned before each lookup, so it names the one that failed. A layout without tabs
    // reports the tabs id even though my_voucher_advise was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
