/*
 * Connects the views of an UpdateDialogActivity to its fields through Butter Knife and clears them
 * again. The constructor looks up eleven views by id in the given source view and assigns them to
 * the target's fields. unbind sets those fields to null and drops the target. It may be called
 * only once for each binding.
 */
package com.tortetro.cjg.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class UpdateDialogActivity_ViewBinding<T extends UpdateDialogActivity> implements Unbinder {
  protected T target;

  public UpdateDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife fails with an exception if the id is absent from the source or the view has the
    // wrong type. The quoted text names the field in that error, so a layout change that removes a
    // view shows up here, at bind time.
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOK'", Button.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.message, "field 'describe'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'closeBtn'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.dialog_layout, "field 'view'");
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_and_size, "field 'versionText'", TextView.class);
    target.downloadTips = Utils.findRequiredViewAsType(source, R.id.download_tips, "field 'downloadTips'", TextView.class);
    target.tv_download_size = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tv_download_size'", TextView.class);
    target.tv_total_size = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tv_total_size'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.speedLayout = Utils.findRequiredView(source, R.id.speed_layout, "field 'speedLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target is the only sign of an earlier unbind, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOK = null;
    target.describe = null;
    target.closeBtn = null;
    target.view = null;
    target.versionText = null;
    target.downloadTips = null;
    target.tv_download_size = null;
    target.tv_total_size = null;
    target.tv_speed = null;
    target.progressBar = null;
    target.speedLayout = null;

    this.target = null;
  }
}
