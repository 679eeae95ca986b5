/*
 * Wires a ConsumeAdapter.ConsumeViewHolder to its row views. The constructor finds the arc
 * progress, description and receive views in the source view and stores them in the holder's
 * fields. unbind clears those fields and the stored holder.
 */
package com.tortetro.cjg.free.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.ArcProgress;

public class ConsumeAdapter$ConsumeViewHolder_ViewBinding<T extends ConsumeAdapter.ConsumeViewHolder> implements Unbinder {
  protected T target;

  public ConsumeAdapter$ConsumeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", ArcProgress.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mArcProgress = null;
    target.description = null;
    target.receive = null;

    this.target = null;
  }
}
