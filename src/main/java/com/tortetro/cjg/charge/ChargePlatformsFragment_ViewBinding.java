/*
 * Connects ChargePlatformsFragment's three view fields to views found by id in the given root, and
 * clears them again on unbind.
 */
package com.tortetro.cjg.charge;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class ChargePlatformsFragment_ViewBinding<T extends ChargePlatformsFragment> implements Unbinder {
  protected T target;

  public ChargePlatformsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails here rather than later.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.snail_charge_grid_view, "field 'gridView'", GridView.class);
    target.contener = Utils.findRequiredViewAsType(source, R.id.snail_charge_content, "field 'contener'", LinearLayout.class);
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.snail_charge_empty_listview, "field 'emptyListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.contener = null;
    target.emptyListView = null;

    this.target = null;
  }
}
