/*
 * Binds the appIcon field of TreasureBoxApdapter.ViewHolder by finding the required appIcon view
 * in the source and casting it to RippleImageView; reset clears the field to null.
 */
package com.tortetro.cjg.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.RippleImageView;

public class TreasureBoxApdapter$ViewHolder$$ViewInjector<T extends TreasureBoxApdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  public void reset(T target) {
    target.appIcon = null;

  }

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.appIcon = (RippleImageView)finder.castView((View)finder.findRequiredView(source, R.id.appIcon, "field 'appIcon'"), R.id.appIcon, "field 'appIcon'");

  }

}
