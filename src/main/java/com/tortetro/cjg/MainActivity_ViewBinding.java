/*
 * Connects MainActivity's view fields to the views in an inflated layout and later clears them.
 * The constructor looks up each id inside source and writes the result straight into the target's
 * fields, so those fields cannot be private. unbind undoes every assignment and drops the target
 * reference, so the activity is no longer held here.
 */
package com.tortetro.cjg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequired call throws an IllegalStateException naming the field if the id is missing
   * from source. The AsType variants also cast the view. A layout that lacks any of these twelve
   * ids, or uses another widget type for one of them, fails here rather than later.
   */
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'radioGroup'", RadioGroup.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'mContentPager'", ViewPager.class);
    target.mBannerMask = Utils.findRequiredView(source, R.id.banner_mask, "field 'mBannerMask'");
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", Toolbar.class);
    target.mAnimSearchViewContainer = Utils.findRequiredView(source, R.id.anim_search_view_container, "field 'mAnimSearchViewContainer'");
    target.mMsgButton = Utils.findRequiredViewAsType(source, R.id.notice_area, "field 'mMsgButton'", FrameLayout.class);
    target.mRedPointView = Utils.findRequiredView(source, R.id.notice_red_point, "field 'mRedPointView'");
    target.customerServiceView = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'customerServiceView'", ImageView.class);
    target.mToolbarSearchView = Utils.findRequiredView(source, R.id.toolbar_searchview, "field 'mToolbarSearchView'");
    target.mAnimSearchView = Utils.findRequiredView(source, R.id.anim_search_view, "field 'mAnimSearchView'");
    target.mCityContainerView = Utils.findRequiredView(source, R.id.ab_city_container, "field 'mCityContainerView'");
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.tv_ab_city, "field 'mCityView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.mContentPager = null;
    target.mBannerMask = null;
    target.mToolbarView = null;
    target.mAnimSearchViewContainer = null;
    target.mMsgButton = null;
    target.mRedPointView = null;
    target.customerServiceView = null;
    target.mToolbarSearchView = null;
    target.mAnimSearchView = null;
    target.mCityContainerView = null;
    target.mCityView = null;

    this.target = null;
  }
}
