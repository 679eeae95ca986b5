/*
 * Binds the city screen's container, city list, side bar and search label into CitySelectActivity
 * by id, requiring each view to exist with the expected type. unbind nulls these four fields and
 * clears the target, so it may run only once; a repeated call throws IllegalStateException.
 */
package com.tortetro.cjg.city;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.city.widget.SideBar;

public class CitySelectActivity_ViewBinding<T extends CitySelectActivity> implements Unbinder {
  protected T target;

  public CitySelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is searched for in source, and a missing or mistyped view throws with the field
    // name in the message.
    target.city_container = Utils.findRequiredViewAsType(source, R.id.city_container, "field 'city_container'", RelativeLayout.class);
    target.lv_city = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lv_city'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.tv_city_search = Utils.findRequiredViewAsType(source, R.id.tv_city_search, "field 'tv_city_search'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.city_container = null;
    target.lv_city = null;
    target.sideBar = null;
    target.tv_city_search = null;

    this.target = null;
  }
}
