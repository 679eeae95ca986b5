/*
 * Binds a RankFragment's views to its fields from an inflated view hierarchy and makes the filter
 * label open the filter dialog on click. The constructor looks up each view by id and fails if one
 * is missing. unbind clears the fields, detaches the click listener and drops the target, so it
 * works only once.
 */
package com.tortetro.cjg.seekgame.rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  protected T target;

  private View rankFilterView;

  public RankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'", LoadMoreListView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.rank_update_time, "field 'updateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank_filter, "field 'rankFilter' and method 'showFilterDialog'");
    target.rankFilter = Utils.castView(view, R.id.rank_filter, "field 'rankFilter'", TextView.class);
    // Kept separately so unbind can still reach this view after target.rankFilter has been set to
    // null.
    rankFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFilterDialog();
      }
    });
    target.rankTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'rankTopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the last line of unbind nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.updateTime = null;
    target.rankFilter = null;
    target.rankTopLayout = null;

    // The anonymous listener holds the target, so removing it stops the view from keeping the
    // fragment reachable.
    rankFilterView.setOnClickListener(null);
    rankFilterView = null;

    this.target = null;
  }
}
