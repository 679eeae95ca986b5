/*
 * Binds the privilege ListView into DisplayPrivilegeListActivity.lvPrivilege through ButterKnife,
 * and throws when R.id.privilege_list is absent from the inflated layout.
 */
package com.tortetro.cjg.scorewall;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class DisplayPrivilegeListActivity$$ViewInjector<T extends com.tortetro.cjg.scorewall.DisplayPrivilegeListActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_list, "field 'lvPrivilege'");
    target.lvPrivilege = finder.castView(view, R.id.privilege_list, "field 'lvPrivilege'");
  }

  /**
   * Clears the binding so the activity no longer holds the ListView.
   */
  @Override public void reset(T target) {
    target.lvPrivilege = null;
  }
}
