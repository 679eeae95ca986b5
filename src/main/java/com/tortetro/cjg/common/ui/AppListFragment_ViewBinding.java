/*
 * Butter Knife binding that copies the optional view with id content from the source view into the
 * fragment's loadMoreListView field, and on unbind clears that field and its own target.
 */
package com.tortetro.cjg.common.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class AppListFragment_ViewBinding<T extends AppListFragment> implements Unbinder {
    protected T target;

    public AppListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findOptionalViewAsType leaves the field null when no view has this id, instead of
        // throwing.
        target.loadMoreListView = Utils.findOptionalViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadMoreListView = null;

        this.target = null;
    }
}
