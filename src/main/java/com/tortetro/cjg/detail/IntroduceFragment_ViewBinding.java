/*
 * Looks up six views under a source view by id and assigns them to an IntroduceFragment's fields,
 * failing if any is absent or, for the typed lookups, of the wrong type. mGameAdditonContainer is
 * kept as a plain View, and no listeners are attached. unbind nulls those fields and the target,
 * so it may be called only once per binding.
 */
package com.tortetro.cjg.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class IntroduceFragment_ViewBinding<T extends IntroduceFragment> implements Unbinder {
    protected T target;

    public IntroduceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing, so binding stops at the first absent view with
        // the earlier fields already set.
        target.mBottomBarView = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar, "field 'mBottomBarView'", RelativeLayout.class);
        target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_detail_download, "field 'mDownloadProgressBar'", ProgressBar.class);
        target.mDownloadStateView = Utils.findRequiredViewAsType(source, R.id.tv_state_download, "field 'mDownloadStateView'", TextView.class);
        target.mGameSoldOut = Utils.findRequiredViewAsType(source, R.id.game_remove, "field 'mGameSoldOut'", TextView.class);
        target.mGameAdditonContainer = Utils.findRequiredView(source, R.id.game_addition_Container, "field 'mGameAdditonContainer'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.detailListView, "field 'listView'", LoadMoreListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBottomBarView = null;
        target.mDownloadProgressBar = null;
        target.mDownloadStateView = null;
        target.mGameSoldOut = null;
        target.mGameAdditonContainer = null;
        target.listView = null;

        this.target = null;
    }
}
