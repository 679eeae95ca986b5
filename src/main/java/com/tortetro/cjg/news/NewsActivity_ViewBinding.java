/*
 * Binds a NewsActivity's views to its fields and wires a debounced click on the channel icon to
 * showChannelFragment. unbind undoes this work. The constructor looks up each view in source by id
 * and throws if a view is missing or has the wrong type. unbind clears the fields and the listener
 * and may run only once.
 */
package com.tortetro.cjg.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the channel icon.
   */
  private View channelView;

  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
    // Looked up untyped first, so the same view serves both as the iv_channel field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_channel, "field 'iv_channel' and method 'showChannelFragment'");
    target.iv_channel = Utils.castView(view, R.id.iv_channel, "field 'iv_channel'", ImageView.class);
    channelView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so rapid taps do not
    // call showChannelFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showChannelFragment();
      }
    });
    target.my_category_text = Utils.findRequiredViewAsType(source, R.id.my_category_text, "field 'my_category_text'", TextView.class);
    target.ll_channel_container = Utils.findRequiredViewAsType(source, R.id.ll_channel_container, "field 'll_channel_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.tabStrip = null;
    target.iv_channel = null;
    target.my_category_text = null;
    target.ll_channel_container = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    channelView.setOnClickListener(null);
    channelView = null;

    this.target = null;
  }
}
