/*
 * Connects a download view holder to its layout using Butter Knife. The constructor looks up eight
 * optional views in the source view by resource id and stores each one in the matching field of
 * the target holder. unbind() then sets those fields to null and drops the target, so a binding
 * can be cleared only once.
 */
package com.tortetro.cjg.download.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class DownloadViewHolder_ViewBinding<T extends DownloadViewHolder> implements Unbinder {
  /**
   * The target is non-null from construction until the first unbind(), which uses null to mark the
   * binding as cleared.
   */
  protected T target;

  public DownloadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id, so the holder
    // must tolerate missing views; the quoted text names the field in Butter Knife's error
    // messages.
    target.button = Utils.findOptionalViewAsType(source, R.id.download_state_download, "field 'button'", TextView.class);
    target.iv_control = Utils.findOptionalViewAsType(source, R.id.download_state_download_image, "field 'iv_control'", ImageView.class);
    target.loadingForBtn = Utils.findOptionalViewAsType(source, R.id.loading_for_btn, "field 'loadingForBtn'", ProgressBar.class);
    target.tvAppSize = Utils.findOptionalViewAsType(source, R.id.appinf_size, "field 'tvAppSize'", TextView.class);
    target.tvAppInfo = Utils.findOptionalViewAsType(source, R.id.appinfo_version, "field 'tvAppInfo'", TextView.class);
    target.pbDownload = Utils.findOptionalViewAsType(source, R.id.pb_download_percent, "field 'pbDownload'", ProgressBar.class);
    target.tvDownloadSpeed = Utils.findOptionalViewAsType(source, R.id.tv_download_speed, "field 'tvDownloadSpeed'", TextView.class);
    target.tvDownloadedSize = Utils.findOptionalViewAsType(source, R.id.tv_download_size, "field 'tvDownloadedSize'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.iv_control = null;
    target.loadingForBtn = null;
    target.tvAppSize = null;
    target.tvAppInfo = null;
    target.pbDownload = null;
    target.tvDownloadSpeed = null;
    target.tvDownloadedSize = null;

    this.target = null;
  }
}
