/*
 * Extends the shared desk binding for a DeskGameFragment. Debounced clicks on the search icon and
 * the title are forwarded to search and back, and both listeners are detached on unbind.
 */
package com.tortetro.cjg.desktop.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class DeskGameFragment_ViewBinding<T extends DeskGameFragment> extends BaseDeskFragment_ViewBinding<T> {
    private View searchView;
    private View titleView;


    /**
     * The search and title views found here are the same ones the base constructor stores as
     * ic_search and title. This constructor only adds listeners to them.
     */
    public DeskGameFragment_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        view = Utils.findRequiredView(source, R.id.mygame_search, "method 'search'");
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "method 'back'");
        this.titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // super.unbind runs first and throws if the binding is already cleared, so the fields
        // below are never dereferenced after being nulled.
        super.unbind();
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.titleView.setOnClickListener(null);
        this.titleView = null;
    }
}
