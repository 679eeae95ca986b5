/*
 * Binds an UpgradeIgnoreActivity's list field to the content view, failing if it is missing or of
 * another type; unbind clears it once.
 */
package com.tortetro.cjg.downloadmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class UpgradeIgnoreActivity_ViewBinding<T extends UpgradeIgnoreActivity> implements Unbinder {
  protected T target;

  public UpgradeIgnoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loadMoreListView =
        Utils.findRequiredViewAsType(source, R.id.content, "field 'loadMoreListView'",
            LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;

    this.target = null;
  }
}
