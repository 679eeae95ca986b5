/*
 * Assigns ChargeCenterActivity's pager and tab strip from the inflated layout, and throws if
 * either id is missing or has the wrong widget type. unbind sets both fields back to null and
 * drops the target, and a second unbind throws IllegalStateException.
 */
package com.tortetro.cjg.charge;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class ChargeCenterActivity_ViewBinding<T extends ChargeCenterActivity> implements Unbinder {
  protected T target;

  public ChargeCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.snailpay_tab_pager, "field 'frameLayout'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.snailpay_tab_tabs, "field 'tabs'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.tabs = null;

    this.target = null;
  }
}
