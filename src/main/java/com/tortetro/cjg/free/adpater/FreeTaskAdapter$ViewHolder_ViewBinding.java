/*
 * Attaches a task row's icon, name, status, optional experience text and divider to a
 * FreeTaskAdapter.ViewHolder. unbind clears those fields and the held holder, and a second call
 * throws IllegalStateException.
 */
package com.tortetro.cjg.free.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class FreeTaskAdapter$ViewHolder_ViewBinding<T extends FreeTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FreeTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.taskIcon = Utils.findRequiredViewAsType(source, R.id.task_icon, "field 'taskIcon'", FSSimpleImageView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'taskStatus'", TextView.class);
    // Unlike the other lookups, this one allows exp_value to be absent, in which case expValue is
    // left null.
    target.expValue = Utils.findOptionalViewAsType(source, R.id.exp_value, "field 'expValue'", TextView.class);
    // The divider is stored as a plain View, with no type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskIcon = null;
    target.taskName = null;
    target.taskStatus = null;
    target.expValue = null;
    target.lineView = null;

    this.target = null;
  }
}
