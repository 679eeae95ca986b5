/*
 * Binds the toolbar and its title and right-action text views into a TransparentStatusBarActivity
 * target, then nulls them on unbind. A second unbind throws, as target is then null.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class TransparentStatusBarActivity_ViewBinding<T extends TransparentStatusBarActivity>
    implements Unbinder {
    protected T target;

    public TransparentStatusBarActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Optional lookups give null instead of throwing when the layout lacks the id, so these
        // fields may stay null and callers must check them.
        target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findOptionalViewAsType(source, R.id.tv_right_action, "field 'toolbarRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;

        // Clearing target marks the binding as released.
        this.target = null;
    }
}
