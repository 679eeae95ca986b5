/*
 * Butter Knife view binding: the constructor finds the LoadMoreListView with id content under the
 * source view and stores it on the fragment. unbind then nulls that field and the target.
 */
package com.tortetro.cjg.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class AppAppointmentFragment_ViewBinding<T extends AppAppointmentFragment> implements Unbinder {
  protected T target;

  public AppAppointmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if no such view exists or its type differs.
    target.appListView = Utils.findRequiredViewAsType(source, R.id.content, "field 'appListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appListView = null;

    this.target = null;
  }
}
