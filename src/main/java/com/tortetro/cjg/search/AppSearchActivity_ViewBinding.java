/*
 * Fills AppSearchActivity's view fields from a source view hierarchy and connects the
 * change-search-key button to target.changeSearchKey(). The constructor does every lookup up
 * front. unbind() undoes the work by nulling every bound field, detaching the click listener and
 * dropping the target reference. Any later unbind() call throws. The target must keep these fields
 * non-private, because they are assigned directly.
 */
package com.tortetro.cjg.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class AppSearchActivity_ViewBinding<T extends AppSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the clickable view so unbind can detach its listener.
     */
    private View view2131296501;

    public AppSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // text names the field in that error message.
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.rlSearchHistoryHotLayout = Utils.findRequiredViewAsType(source, R.id.search_history_hot_layout, "field 'rlSearchHistoryHotLayout'", RelativeLayout.class);
        target.lvSearchTips = Utils.findRequiredViewAsType(source, R.id.lv_search_tips, "field 'lvSearchTips'", LoadMoreListView.class);
        target.stickHotTitle = Utils.findRequiredViewAsType(source, R.id.search_stick_hot_title, "field 'stickHotTitle'", LinearLayout.class);
        target.stickHistoryTitle = Utils.findRequiredViewAsType(source, R.id.search_stick_history_title, "field 'stickHistoryTitle'", LinearLayout.class);
        View view;
        // The lookup is split from the cast so the raw view can take the click listener. The
        // message names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.change_search_key, "field 'btnChangeSearchKey' and method 'changeSearchKey'");
        target.btnChangeSearchKey = Utils.castView(view, R.id.change_search_key, "field 'btnChangeSearchKey'", Button.class);
        view2131296501 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so changeSearchKey is not fired
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeSearchKey();
            }
        });
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // The target is null only after an earlier unbind. This makes a second unbind fail loudly
        // instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llSearchResult = null;
        target.mViewPager = null;
        target.tabStrip = null;
        target.rlSearchHistoryHotLayout = null;
        target.lvSearchTips = null;
        target.stickHotTitle = null;
        target.stickHistoryTitle = null;
        target.btnChangeSearchKey = null;

        // Removing the listener breaks the anonymous listener's hold on the target, so the
        // activity is no longer reachable through the view.
        view2131296501.setOnClickListener(null);
        view2131296501 = null;

        this.target = null;
    }
}
