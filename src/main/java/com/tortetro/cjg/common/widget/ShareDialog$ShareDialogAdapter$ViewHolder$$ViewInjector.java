/*
 * ButterKnife injector for a share cell's holder. inject looks up the label TextView and the icon
 * ImageView by id and stores them in the holder, and reset sets both back to null.
 */
package com.tortetro.cjg.common.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class ShareDialog$ShareDialogAdapter$ViewHolder$$ViewInjector<T extends ShareDialog.ShareDialogAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Both views are required, so a cell layout missing either one makes inject fail.
        target.contentTV = finder.castView((View) finder.findRequiredView(source, R.id.text_content, "field 'contentTV'"), R.id.text_content, "field 'contentTV'");
        target.contentIV = finder.castView((View) finder.findRequiredView(source, R.id.img_content, "field 'contentIV'"), R.id.img_content, "field 'contentIV'");
    }

    @Override
    public void reset(T target) {
        target.contentTV = null;
        target.contentIV = null;
    }
}
