/*
 * Binds the views of a member privilege detail screen to fields of the given activity, then
 * releases them. The constructor finds each required view by id in the source view, casts it where
 * a type is named, and stores it on the target. The title view also gets a click listener that
 * calls finishActivity on the target. unbind nulls every bound field and removes that listener,
 * then drops the target, so calling it a second time throws.
 */
package com.tortetro.cjg.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.member.widget.RLScrollView;
import com.tortetro.cjg.personal.widget.FullListView;

public class MemberDetailActivity_ViewBinding<T extends MemberDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title view so unbind can remove the click listener set on it.
   */
  private View view2131298126;

  public MemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error.
    target.actionbarView = Utils.findRequiredView(source, R.id.detail_actionbar_view, "field 'actionbarView'");
    // This view is both a field and a click source, so it is looked up once, cast, and then kept.
    view = Utils.findRequiredView(source, R.id.tv_detail_title, "field 'actionbarTitleView' and method 'finishActivity'");
    target.actionbarTitleView = Utils.castView(view, R.id.tv_detail_title, "field 'actionbarTitleView'", TextView.class);
    view2131298126 = view;
    // The debouncing listener drops rapid repeat taps, so finishActivity is not run twice for one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishActivity();
      }
    });
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RLScrollView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
    target.levelPrivilegeListView = Utils.findRequiredViewAsType(source, R.id.lv_level_privilege, "field 'levelPrivilegeListView'", FullListView.class);
    target.privilegeNameView = Utils.findRequiredViewAsType(source, R.id.tv_privilege_name, "field 'privilegeNameView'", TextView.class);
    target.privilegeLevelView = Utils.findRequiredViewAsType(source, R.id.tv_privilege_level, "field 'privilegeLevelView'", TextView.class);
    target.privilegeIntroView = Utils.findRequiredViewAsType(source, R.id.tv_privilege_introuduce, "field 'privilegeIntroView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.siv_privilege_icon, "field 'iconView'", FSSimpleImageView.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.siv_privilege_bg, "field 'bgView'", FSSimpleImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarView = null;
    target.actionbarTitleView = null;
    target.contentContainer = null;
    target.itemContainer = null;
    target.levelPrivilegeListView = null;
    target.privilegeNameView = null;
    target.privilegeLevelView = null;
    target.privilegeIntroView = null;
    target.iconView = null;
    target.bgView = null;
    target.headerLayout = null;

    // Removing the listener stops the view from holding the target through the anonymous class.
    view2131298126.setOnClickListener(null);
    view2131298126 = null;

    // Clearing target last is what arms the repeated-call check above.
    this.target = null;
  }
}
