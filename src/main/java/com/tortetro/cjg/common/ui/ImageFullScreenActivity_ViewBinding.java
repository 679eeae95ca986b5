/*
 * Butter Knife view binding for ImageFullScreenActivity: the constructor looks up the view pager
 * and circle indicator under the given view and sets them on the activity, and unbind nulls them.
 */
package com.tortetro.cjg.common.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

import third.viewpagerindicator.CirclePageIndicator;

public class ImageFullScreenActivity_ViewBinding<T extends ImageFullScreenActivity> implements Unbinder {
  protected T target;

  public ImageFullScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has another type.
    target.viewPagerImage = Utils.findRequiredViewAsType(source, R.id.viewPagerImage, "field 'viewPagerImage'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPagerImage = null;
    target.mCirclePageIndicator = null;

    this.target = null;
  }
}
