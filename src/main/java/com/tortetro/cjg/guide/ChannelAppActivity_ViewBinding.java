/*
 * Connects a ChannelAppActivity's view fields to the views under a given root, and sends clicks on
 * four of those views to the activity's onClick. The constructor looks up each required view by
 * id, casting it where the field has a narrower type, and keeps each clickable view in a private
 * field. unbind later nulls the activity's fields, removes the four listeners and drops the
 * target. unbind must follow construction and works only once per instance.
 */
package com.tortetro.cjg.guide;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class ChannelAppActivity_ViewBinding<T extends ChannelAppActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Held so unbind can detach the listener from the button_get_gift view; the other three view
   * fields do the same for tv_install, the go-home view and iv_control.
   */
  private View view2131298166;

  private View view2131298181;

  private View view2131298075;

  private View view2131296945;

  public ChannelAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so each result must be stored in its own field before the
    // next lookup overwrites it.
    View view;
    target.rl_detail_content = Utils.findRequiredViewAsType(source, R.id.rl_detail_content, "field 'rl_detail_content'", RelativeLayout.class);
    target.appinfo_icon = Utils.findRequiredViewAsType(source, R.id.appinfo_icon, "field 'appinfo_icon'", FSSimpleImageView.class);
    target.appinfo_title = Utils.findRequiredViewAsType(source, R.id.appinfo_title, "field 'appinfo_title'", TextView.class);
    // The description string only goes into the exception ButterKnife throws when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.tv_get_gift, "field 'button_get_gift' and method 'onClick'");
    target.button_get_gift = Utils.castView(view, R.id.tv_get_gift, "field 'button_get_gift'", TextView.class);
    view2131298166 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four views call the same onClick, so the activity has to tell them apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    target.progressView = Utils.findRequiredView(source, R.id.view_channel_app_progress, "field 'progressView'");
    target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_download_percent, "field 'mDownloadProgressBar'", ProgressBar.class);
    target.tvDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_download_speed, "field 'tvDownloadSpeed'", TextView.class);
    target.tvDownloadedSize = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tvDownloadedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tv_install' and method 'onClick'");
    target.tv_install = Utils.castView(view, R.id.tv_install, "field 'tv_install'", TextView.class);
    view2131298181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_download_error = Utils.findRequiredViewAsType(source, R.id.tv_download_error, "field 'tv_download_error'", TextView.class);
    target.view_channel_app_gift = Utils.findRequiredView(source, R.id.view_channel_app_gift, "field 'view_channel_app_gift'");
    target.tv_spree_title = Utils.findRequiredViewAsType(source, R.id.tv_spree_title, "field 'tv_spree_title'", TextView.class);
    target.tv_spree_desc = Utils.findRequiredViewAsType(source, R.id.tv_spree_desc, "field 'tv_spree_desc'", TextView.class);
    target.loadingGif = Utils.findRequiredViewAsType(source, R.id.detailLoadingGif, "field 'loadingGif'", CustomLoadingView.class);
    // Only a listener is attached here, with no field on the target, so unbind has nothing to null
    // on the activity for this view or for iv_control.
    view = Utils.findRequiredView(source, R.id.tv_channel_app_go_home, "method 'onClick'");
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control, "method 'onClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than calling setOnClickListener on the view fields,
    // which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_detail_content = null;
    target.appinfo_icon = null;
    target.appinfo_title = null;
    target.button_get_gift = null;
    target.progressView = null;
    target.mDownloadProgressBar = null;
    target.tvDownloadSpeed = null;
    target.tvDownloadedSize = null;
    target.tv_install = null;
    target.tv_download_error = null;
    target.view_channel_app_gift = null;
    target.tv_spree_title = null;
    target.tv_spree_desc = null;
    target.loadingGif = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131298166.setOnClickListener(null);
    view2131298166 = null;
    view2131298181.setOnClickListener(null);
    view2131298181 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;

    // Cleared last so the null check above rejects any later unbind.
    this.target = null;
  }
}
