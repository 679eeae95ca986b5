/*
 * Binds an AllInstalledGameFragment layout. The base binding first fills the shared view fields,
 * then debounced click listeners forward taps on the title, cancel-add and add-game views to back,
 * cancle and add on the fragment. Each view is kept so that unbind can detach its listener.
 */
package com.tortetro.cjg.desktop.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class AllInstalledGameFragment_ViewBinding<T extends AllInstalledGameFragment> extends BaseDeskFragment_ViewBinding<T> {
    private View titleView;
    private View cancelAddView;
    private View addGameView;

    /**
     * super runs first so the fragment's fields are bound before any listener exists.
     * findRequiredView throws if an id is missing from source.
     */
    public AllInstalledGameFragment_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        view = Utils.findRequiredView(source, R.id.title, "method 'back'");
        this.titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle_add, "method 'cancle'");
        this.cancelAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_game, "method 'add'");
        this.addGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.add();
            }
        });
    }

    @Override
    public void unbind() {
        // The base unbind throws on a second call before any listener here is touched, so a
        // repeated unbind fails there rather than on these null fields.
        super.unbind();
        this.titleView.setOnClickListener(null);
        this.titleView = null;
        this.cancelAddView.setOnClickListener(null);
        this.cancelAddView = null;
        this.addGameView.setOnClickListener(null);
        this.addGameView = null;
    }
}
