/*
 * Binds the views of a VideoPlayActivity layout to the activity's fields and later clears them.
 * The constructor looks up each view by id in the given source view and assigns it to the target.
 * unbind then nulls every field and drops the target, so it can run only once after construction.
 */
package com.tortetro.cjg.detail.player;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

@SuppressWarnings("unchecked")
public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {

  protected T target;

  public VideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field when the id is not
    // found in source.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.progressBarWait = Utils.findRequiredViewAsType(source, R.id.progressBarWait, "field 'progressBarWait'", ProgressBar.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progressContainer, "field 'progressContainer'", LinearLayout.class);
    target.timePlayed = Utils.findRequiredViewAsType(source, R.id.textViewPlayed, "field 'timePlayed'", TextView.class);
    target.timeTotal = Utils.findRequiredViewAsType(source, R.id.textViewLength, "field 'timeTotal'", TextView.class);
    target.pauseOrStop = Utils.findRequiredViewAsType(source, R.id.pause_or_stop, "field 'pauseOrStop'", ImageView.class);
    // The divider is kept as a plain View, so no type cast is checked for it.
    target.divider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surfaceView = null;
    target.skbProgress = null;
    target.progressBarWait = null;
    target.progressContainer = null;
    target.timePlayed = null;
    target.timeTotal = null;
    target.pauseOrStop = null;
    target.divider = null;

    this.target = null;
  }
}
