/*
 * Binds two views from the source layout to click handlers on a ScoreHistoryActivity target,
 * adding to the base history bindings. unbind later detaches those listeners.
 */
package com.tortetro.cjg.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class ScoreHistoryActivity_ViewBinding<T extends ScoreHistoryActivity> extends
        BaseHistoryActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can reach these views again to clear their listeners.
     */
    private View tvJumpGetView;
    private View introduceContainerView;

    public ScoreHistoryActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // Throws if the id is absent from source; the quoted text names the handler in that error.
        view = Utils.findRequiredView(source, R.id.tv_jump_get, "method 'showScoreEarnScreen'");
        tvJumpGetView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showScoreEarnScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.introduce_container, "method 'showHint'");
        introduceContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showHint();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the listener stops the view from holding the target through the anonymous
        // handler.
        tvJumpGetView.setOnClickListener(null);
        tvJumpGetView = null;
        introduceContainerView.setOnClickListener(null);
        introduceContainerView = null;
    }
}
