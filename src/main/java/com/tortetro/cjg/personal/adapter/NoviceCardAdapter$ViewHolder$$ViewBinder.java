/*
 * Looks up the two TextViews of a NoviceCardAdapter row by resource ID and assigns them to the
 * holder's fields, casting each to the field's type. If a view is missing, findRequiredView fails
 * and names the field in its message. unbind clears both fields.
 */
package com.tortetro.cjg.personal.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetro.cjg.R;

public class NoviceCardAdapter$ViewHolder$$ViewBinder<T extends NoviceCardAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.item_name = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_item_name, "field 'item_name'"),
                R.id.tv_item_name, "field 'item_name'");
        target.item_quantity = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_item_quantity, "field 'item_quantity'"),
                R.id.tv_item_quantity, "field 'item_quantity'");
    }

    @Override
    public void unbind(T target) {
        target.item_name = null;
        target.item_quantity = null;
    }
}
