/*
 * Binds the three views of a shake-popup list row to a ViewHolder's fields and clears them again.
 * inject looks up each id in the source view, requiring it to exist, and casts it to the field's
 * type; reset nulls the same fields so the holder drops its view references.
 */
package com.tortetro.cjg.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class ShakePopupApdapter$ViewHolder$$ViewInjector<T extends ShakePopupApdapter.ViewHolder> implements ButterKnife.Injector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name goes with each lookup so that a missing or mistyped view can be
        // reported by name.
        target.appIcon=(ImageView) finder.castView((View) finder.findRequiredView(source, R.id.appIcon, "field 'appIcon'"), R.id.appIcon, "field 'appIcon'");
        target.appTitle=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.appTitle, "field 'appTitle'"), R.id.appTitle, "field 'appTitle'");
        target.mainLayout=(LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
    }
    
    
    @Override
    public void reset(T shakePopupViewHolder) {
        shakePopupViewHolder.appIcon=null;
        shakePopupViewHolder.appTitle=null;
        shakePopupViewHolder.mainLayout=null;
    }
}
