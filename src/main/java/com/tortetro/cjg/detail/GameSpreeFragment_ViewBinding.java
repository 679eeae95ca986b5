/*
 * Wires a GameSpreeFragment's list and order button to views found under a source view, and sends
 * button clicks to the fragment's orderNewSpree through a debouncing listener. The constructor
 * fills the fragment's fields and keeps the button so that unbind can detach its listener later;
 * unbind clears every reference and may run only once per binding.
 */
package com.tortetro.cjg.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class GameSpreeFragment_ViewBinding<T extends GameSpreeFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the order button so unbind can still remove its listener after the fragment's own
     * field is nulled.
     */
    private View view2131296456;

    public GameSpreeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
        // The button is fetched as a plain View first so that the same view serves both the cast
        // field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_order_spree, "field 'mOrderSpree' and method 'orderNewSpree'");
        target.mOrderSpree = Utils.castView(view, R.id.btn_order_spree, "field 'mOrderSpree'", TextView.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.orderNewSpree();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadMoreListView = null;
        target.mOrderSpree = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        view2131296456.setOnClickListener(null);
        view2131296456 = null;

        this.target = null;
    }
}
