/*
 * Copies eight views from an inflated layout into fields of a BaseHistoryActivity and nulls them
 * again in unbind. No click listeners are attached, so the constructor keeps no private view
 * references. A second unbind throws IllegalStateException.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.MagicTextView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class BaseHistoryActivity_ViewBinding<T extends BaseHistoryActivity> implements Unbinder {
  protected T target;

  public BaseHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    target.numTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'numTextView'", MagicTextView.class);
    target.gainView = Utils.findRequiredViewAsType(source, R.id.tv_jump_get, "field 'gainView'", TextView.class);
    // mHeaderView and introduceContainer are bound as plain Views, so they have no type check.
    target.mHeaderView = Utils.findRequiredView(source, R.id.header_view, "field 'mHeaderView'");
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.introduceContainer = Utils.findRequiredView(source, R.id.introduce_container, "field 'introduceContainer'");
    target.introduceView = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'introduceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerTitleView = null;
    target.numTextView = null;
    target.gainView = null;
    target.mHeaderView = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.introduceContainer = null;
    target.introduceView = null;

    // This marks the binding as cleared, so the check above rejects a second call.
    this.target = null;
  }
}
