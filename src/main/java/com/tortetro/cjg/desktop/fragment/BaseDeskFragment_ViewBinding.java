/*
 * Binds the views every desk fragment layout shares onto the fragment's fields by id, then clears
 * them on unbind. The target reference doubles as the bound flag: it is non-null while bound and
 * null after unbind.
 */
package com.tortetro.cjg.desktop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.desktop.drag.ShakeGridView;

public class BaseDeskFragment_ViewBinding<T extends BaseDeskFragment> implements Unbinder {
    protected T target;

    public BaseDeskFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The string names the field in that error message.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gameListGrid, "field 'gridView'", ShakeGridView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.add_game, "field 'btnOk'", TextView.class);
        target.btnCancle = Utils.findRequiredViewAsType(source, R.id.cancle_add, "field 'btnCancle'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ic_search = Utils.findRequiredViewAsType(source, R.id.mygame_search, "field 'ic_search'", ImageView.class);
        // mToolbar is only found, not cast, so any View type is accepted.
        target.mToolbar = Utils.findRequiredView(source, R.id.desk_toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.gridView = null;
        target.btnOk = null;
        target.btnCancle = null;
        target.bottomLayout = null;
        target.title = null;
        target.ic_search = null;
        target.mToolbar = null;
        this.target = null;
    }
}
