/*
 * ButterKnife binder that looks up the list, stop text and stop container views of a BaseModuleImp
 * by id, casts each to its field's type, and clears all three fields on unbind.
 */
package com.tortetro.cjg.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

/**
 * Description: BaseModuleImp 的 ButterKnife 视图绑定类
 */
public class BaseModuleImp$$ViewBinder<T extends BaseModuleImp> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView fails when the id is not found in the source, and the quoted field name
        // goes into the error message.
        target.loadMoreListView = finder.castView((View) finder.findRequiredView(source, R.id.store_list, "field 'loadMoreListView'"),
                R.id.store_list, "field 'loadMoreListView'");
        target.stopTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_stop, "field 'stopTextView'"),
                R.id.tv_stop, "field 'stopTextView'");
        target.stopContainer = finder.castView((View) finder.findRequiredView(source, R.id.stop_container, "field 'stopContainer'"),
                R.id.stop_container, "field 'stopContainer'");
    }

    @Override
    public void unbind(final T target) {
        // After unbind the fields are null, so the views must not be used until bind runs again.
        target.loadMoreListView = null;
        target.stopTextView = null;
        target.stopContainer = null;
    }
}
