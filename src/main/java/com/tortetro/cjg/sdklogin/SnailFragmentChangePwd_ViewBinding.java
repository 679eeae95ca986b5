/*
 * Binds the pager and the tab strip of the change-password fragment by id, failing if either view
 * is absent or of another type, and clears both fields on unbind. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class SnailFragmentChangePwd_ViewBinding<T extends SnailFragmentChangePwd> implements Unbinder {
  protected T target;

  public SnailFragmentChangePwd_ViewBinding(T target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.changepwd_content, "field 'frameLayout'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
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
