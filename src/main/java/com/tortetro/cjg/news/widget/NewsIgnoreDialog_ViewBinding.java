/*
 * Connects a NewsIgnoreDialog's view fields to views looked up by id in a layout, and sends clicks
 * on the confirm button to the dialog's uploadIgnoreResult. The constructor fills every field and
 * throws if a required view is missing or has the wrong type. unbind undoes this by nulling the
 * fields and removing the listener, and it may run only once.
 */
package com.tortetro.cjg.news.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.news.widget.flowlayout.TagFlowLayout;

public class NewsIgnoreDialog_ViewBinding<T extends NewsIgnoreDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the constructor's local view is gone.
   */
  private View sureButtonView;

  public NewsIgnoreDialog_ViewBinding(final T target, View view) {
    this.target = target;

    target.triangleView = Utils.findRequiredViewAsType(view, R.id.iv_triangle, "field 'triangleView'",
        ImageView.class);
    target.contentContainer = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'contentContainer'",
        RelativeLayout.class);
    target.rlOutsideBackground = Utils.findRequiredViewAsType(view, R.id.rlOutsideBackground, "field 'rlOutsideBackground'",
        RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(view, R.id.gv_ignore_content, "field 'contentView'",
        TagFlowLayout.class);
    target.numView = Utils.findRequiredViewAsType(view, R.id.tv_choose_num, "field 'numView'",
        TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(view, R.id.tv_choose_tip, "field 'tv_tip'",
        TextView.class);
    // The view parameter is reused from here on, so it now holds the confirm button rather than
    // the root; any lookup added below must not use it.
    view = Utils.findRequiredView(view, R.id.btn_sure, "field 'sureView' and method 'uploadIgnoreResult'");
    target.sureView = Utils.castView(view, R.id.btn_sure, "field 'sureView'",
        TextView.class);
    sureButtonView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // uploadIgnoreResult once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadIgnoreResult();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.triangleView = null;
    target.contentContainer = null;
    target.rlOutsideBackground = null;
    target.contentView = null;
    target.numView = null;
    target.tv_tip = null;
    target.sureView = null;

    // Removing the listener drops the anonymous class's hold on the target dialog.
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;

    this.target = null;
  }
}
