/*
 * Wires a gift-package row's six views into a GiftPackageAdapter.ViewHolder and detaches them
 * again. inject runs once per holder, from ButterKnife.inject in the holder's constructor. It
 * looks up each id under the source view and casts the view to the field's widget type. reset sets
 * every field back to null.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class GiftPackageAdapter$ViewHolder$$ViewInjector<T extends GiftPackageAdapter.ViewHolder> implements Injector<T> {
    /**
     * Each id is required. findRequiredView fails with a message quoting the field name when the
     * row lacks the id, and castView fails the same way when the view is another widget type.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvitem_iv_appicon, "field 'app_icon'");
        target.app_icon = (ImageView) finder.castView(view, R.id.lvitem_iv_appicon, "field 'app_icon'");
        view = finder.findRequiredView(source, R.id.lvitem_tv_appname, "field 'app_name'");
        target.app_name = (TextView) finder.castView(view, R.id.lvitem_tv_appname, "field 'app_name'");
        view = finder.findRequiredView(source, R.id.lvitem_tv_money, "field 'app_money'");
        target.app_money = (TextView) finder.castView(view, R.id.lvitem_tv_money, "field 'app_money'");
        view = finder.findRequiredView(source, R.id.lvitem_tv_sub_title, "field 'app_subtitle'");
        target.app_subtitle = (TextView) finder.castView(view, R.id.lvitem_tv_sub_title, "field 'app_subtitle'");
        view = finder.findRequiredView(source, R.id.lvitem_tv_des, "field 'app_des'");
        target.app_des = (TextView) finder.castView(view, R.id.lvitem_tv_des, "field 'app_des'");
        view = finder.findRequiredView(source, R.id.lvitem_btn_buy, "field 'app_buy'");
        target.app_buy = (Button) finder.castView(view, R.id.lvitem_btn_buy, "field 'app_buy'");
    }
    /**
     * Drops the holder's references so the row views are no longer held through it.
     */
    @Override public void reset(T target) {
        target.app_icon = null;
        target.app_name = null;
        target.app_money = null;
        target.app_subtitle = null;
        target.app_des = null;
        target.app_buy = null;
    }
}
