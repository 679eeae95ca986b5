/*
 * Binds the views of NecessaryAppDialog from a source view and wires its OK and cancel buttons to
 * the dialog's confirm and cancle methods through debounced click listeners. The constructor fills
 * the target's fields and keeps both button views so that unbind can later detach their listeners
 * and null every bound field. Unbind can run only once.
 */
package com.tortetro.cjg.common.widget;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class NecessaryAppDialog_ViewBinding<T extends NecessaryAppDialog> implements Unbinder {
  protected T target;

  private View confirmBtnView;

  private View cancelBtnView;

  public NecessaryAppDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.titleTipsTV = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'titleTipsTV'", TextView.class);
    // The OK view is looked up once and reused both as the confirmBtn field and as the click
    // target.
    confirmBtnView = Utils.findRequiredView(source, R.id.btn_ok, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = Utils.castView(confirmBtnView, R.id.btn_ok, "field 'confirmBtn'", Button.class);
    confirmBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    cancelBtnView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancle'");
    cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.titleTV = null;
    target.titleTipsTV = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    this.target = null;
  }
}
