/*
 * Butter Knife binding that finds the required store_list view in the source and assigns it to the
 * fragment's loadMoreListView. unbind nulls that field and the target, and throws if it is called
 * a second time.
 */
package com.tortetro.cjg.common.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class BaseModuleImpFragment_ViewBinding<T extends BaseModuleImpFragment> implements Unbinder {
    protected T target;

    public BaseModuleImpFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a LoadMoreListView.
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'loadMoreListView'", LoadMoreListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadMoreListView = null;

        this.target = null;
    }
}
