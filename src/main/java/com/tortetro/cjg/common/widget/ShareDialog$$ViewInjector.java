/*
 * ButterKnife injector for ShareDialog. inject binds the required gridView from the source and
 * attaches a ShareDialogCancelListener to the cancel button, and reset clears gridView.
 */
package com.tortetro.cjg.common.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class ShareDialog$$ViewInjector<T extends ShareDialog> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the layout lacks the view, rather than leaving the field
        // null.
        target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        ((View) finder.findRequiredView(source, R.id.btn_cancel, "method 'cancle'")).setOnClickListener(new ShareDialogCancelListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.gridView = null;
    }
}
