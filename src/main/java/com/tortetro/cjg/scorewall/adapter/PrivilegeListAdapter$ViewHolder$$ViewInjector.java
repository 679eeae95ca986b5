/*
 * Wires a privilege row's six views into a PrivilegeListAdapter.ViewHolder and clears them again.
 * inject looks up each required id under the source view and casts it, binding the purchase area
 * as a LinearLayout. reset nulls every field.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class PrivilegeListAdapter$ViewHolder$$ViewInjector<T extends PrivilegeListAdapter.ViewHolder> implements Injector<T> {
    /**
     * A missing id, or a view of the wrong type, stops injection with an error naming the field,
     * so the row must carry all six views.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
      view = finder.findRequiredView(source, R.id.iv_privilege_card, "field 'privilegeCard'");
      target.privilegeCard = (ImageView) finder.castView(view, R.id.iv_privilege_card, "field 'privilegeCard'");
      view = finder.findRequiredView(source, R.id.tv_privilege_name, "field 'privilegeName'");
      target.privilegeName = (TextView) finder.castView(view, R.id.tv_privilege_name, "field 'privilegeName'");
      view = finder.findRequiredView(source, R.id.tv_privilege_extra, "field 'privilegeExtra'");
      target.privilegeExtra = (TextView) finder.castView(view, R.id.tv_privilege_extra, "field 'privilegeExtra'");
      view = finder.findRequiredView(source, R.id.ll_purchase_privilege_by_score, "field 'privilegeBtnArea'");
      target.privilegeBtnArea = (LinearLayout) finder.castView(view, R.id.ll_purchase_privilege_by_score, "field 'privilegeBtnArea'");
      view = finder.findRequiredView(source, R.id.tv_purchase_privilege_requirement, "field 'privilegeRequirement'");
      target.privilegeRequirement = (TextView) finder.castView(view, R.id.tv_purchase_privilege_requirement, "field 'privilegeRequirement'");
      view = finder.findRequiredView(source, R.id.tv_purchase_privilege_action, "field 'privilegeAction'");
      target.privilegeAction = (TextView) finder.castView(view, R.id.tv_purchase_privilege_action, "field 'privilegeAction'");
  }
  /**
   * Lets the holder release its row views once they are no longer bound.
   */
  @Override public void reset(T target) {
    target.privilegeCard = null;
    target.privilegeName = null;
    target.privilegeExtra = null;
    target.privilegeBtnArea = null;
    target.privilegeRequirement = null;
    target.privilegeAction = null;
  }
}
