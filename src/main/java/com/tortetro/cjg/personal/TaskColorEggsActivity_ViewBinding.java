/*
 * Fills the view fields of a TaskColorEggsActivity target from a source view, and later clears
 * them so the activity no longer holds the views. The constructor sets target, and unbind uses it
 * as a flag, so unbind works once per binding.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class TaskColorEggsActivity_ViewBinding<T extends TaskColorEggsActivity> implements Unbinder {
  protected T target;

  public TaskColorEggsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when no view with the id exists, so the constructor fails rather than
    // leaving a null field; the quoted string names the field in that error.
    target.colorEggsView = Utils.findRequiredViewAsType(source, R.id.iv_color_eggs, "field 'colorEggsView'", ImageView.class);
    target.colorEggsLightView = Utils.findRequiredViewAsType(source, R.id.iv_color_eggs_light, "field 'colorEggsLightView'", ImageView.class);
    target.click_surprise = Utils.findRequiredViewAsType(source, R.id.iv_click_surprise, "field 'click_surprise'", ImageView.class);
    target.eggsContainer = Utils.findRequiredViewAsType(source, R.id.eggs_container, "field 'eggsContainer'", RelativeLayout.class);
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.colorEggsView = null;
    target.colorEggsLightView = null;
    target.click_surprise = null;
    target.eggsContainer = null;
    target.dialogView = null;

    // Dropping the target makes a second unbind throw above.
    this.target = null;
  }
}
