/*
 * Fills a ManageGridOffLineApdapter.ViewHolder with the three views of one grid cell and nulls
 * them on reset. Here appIcon is cast to a plain ImageView.
 */
package com.tortetro.cjg.manage;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class ManageGridOffLineApdapter$ViewHolder$$ViewInjector<T extends ManageGridOffLineApdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // If the source has no view with this id, the lookup fails with the field name in its message.
    view = finder.findRequiredView(source, R.id.appIcon, "field 'appIcon'");
    target.appIcon = finder.castView(view, R.id.appIcon, "field 'appIcon'");
    view = finder.findRequiredView(source, R.id.appName, "field 'appName'");
    target.appName = finder.castView(view, R.id.appName, "field 'appName'");
    view = finder.findRequiredView(source, R.id.layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout, "field 'frameLayout'");
  }

  @Override public void reset(T target) {
    // Clearing the fields lets the holder stop referencing the views.
    target.appIcon = null;
    target.appName = null;
    target.frameLayout = null;
  }
}
