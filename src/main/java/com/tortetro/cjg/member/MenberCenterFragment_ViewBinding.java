/*
 * Wires the toolbar, the title and right-action text views, and the list into a
 * MenberCenterFragment, and routes taps on the two text views to its title and right-button
 * handlers. unbind clears those fields and listeners and may run only once.
 */
package com.tortetro.cjg.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public class MenberCenterFragment_ViewBinding<T extends MenberCenterFragment> implements Unbinder {
  protected T target;

  private View viewTitle;

  private View viewRightAction;

  public MenberCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The toolbar is optional and may be null, which setupToolbar checks; the other views are
    // required.
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onToolBarTitleBtnClick'");
    target.toolbarTitle = Utils.castView(view, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolBarTitleBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_action, "method 'onToolBarRightBtnClick'");
    target.toolbarRight = Utils.castView(view, R.id.tv_right_action, "field 'toolbarRight'", TextView.class);
    viewRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolBarRightBtnClick();
      }
    });
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'loadMoreListView'", LoadMoreListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.loadMoreListView = null;

    // The listeners are detached before the view references are dropped, so the views stop calling
    // into the fragment.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRightAction.setOnClickListener(null);
    viewRightAction = null;

    this.target = null;
  }
}
