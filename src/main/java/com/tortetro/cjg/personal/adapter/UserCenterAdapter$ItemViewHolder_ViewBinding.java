/*
 * Binds an ItemViewHolder to the views inside one row. The constructor looks up three required
 * views by id in the source view and stores them in the holder's fields. unbind clears those
 * fields and can only run once.
 */
package com.tortetro.cjg.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class UserCenterAdapter$ItemViewHolder_ViewBinding<T extends UserCenterAdapter.ItemViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    public UserCenterAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.myFunction = Utils.findRequiredViewAsType(source, R.id.my_function, "field 'myFunction'", TextView.class);
        target.item_top_icon=Utils.findRequiredViewAsType(source, R.id.item_top_icon, "field 'item_top_icon'", ImageView.class);
        target.itemContainer = Utils.findRequiredView(source, R.id.item_container, "field 'itemContainer'");
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind call finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myFunction = null;
        target.item_top_icon = null;
        target.itemContainer = null;

        this.target = null;
    }
}
