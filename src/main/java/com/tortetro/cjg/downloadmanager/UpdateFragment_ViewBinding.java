/*
 * Binds an UpdateFragment's list, one-key update button and bottom bar from an inflated view, and
 * routes clicks on that button to the fragment's onKeyUpdate. The constructor sets all three
 * fields at once. A later single unbind call clears them and detaches the click listener.
 */
package com.tortetro.cjg.downloadmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class UpdateFragment_ViewBinding<T extends UpdateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View view2131297258;

  public UpdateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loadMoreListView =
        Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'",
            LoadMoreListView.class);
    view = Utils.findRequiredView(source, R.id.onekey_update, "field 'OneKeyUpdate' and method 'onKeyUpdate'");
    target.OneKeyUpdate = Utils.castView(view, R.id.onekey_update, "field 'OneKeyUpdate'", TextView.class);
    view2131297258 = view;
    // The anonymous listener captures target, so it must be removed in unbind or the view keeps
    // the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyUpdate();
      }
    });
    target.mBottomContainer = Utils.findRequiredView(source, R.id.update_bottom_bar, "field 'mBottomContainer'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.OneKeyUpdate = null;
    target.mBottomContainer = null;

    view2131297258.setOnClickListener(null);
    view2131297258 = null;

    this.target = null;
  }
}
