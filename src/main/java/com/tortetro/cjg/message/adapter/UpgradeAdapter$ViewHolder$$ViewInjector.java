/*
 * Binds the seventeen views of the upgrade row to the fields of UpgradeAdapter.ViewHolder, and
 * later clears them. inject looks up each view by its resource id in the source; findRequiredView
 * fails at once if the id is absent. castView then casts the view to the field's declared type,
 * with the quoted field name used in its error message. Four fields are assigned the looked-up
 * view unchanged, since their declared type is View. reset nulls exactly the same fields, so the
 * holder no longer refers to the views.
 */
package com.tortetro.cjg.message.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class UpgradeAdapter$ViewHolder$$ViewInjector <T extends UpgradeAdapter.ViewHolder> implements Injector<T> {
	
	
    /**
     * Called by ButterKnife.inject from the ViewHolder constructor, with the row's inflated view
     * as source; lookups are by id, so their order does not matter.
     */
    @Override public void inject(Finder finder, T target, Object source) {
      View view;
      // The first row's container is kept as a plain View; the adapter uses it for visibility,
      // tags and clicks.
      view = finder.findRequiredView(source, R.id.upgradable_app_1, "field 'firstItem'");
      target.firstItem = view;
      view = finder.findRequiredView(source, R.id.iv_game_icon1, "field 'firstItemIco'");
      target.firstItemIco = finder.castView(view, R.id.iv_game_icon1, "field 'firstItemIco'");
      view = finder.findRequiredView(source, R.id.tv_game_name1, "field 'firstItemName'");
      target.firstItemName = finder.castView(view, R.id.tv_game_name1, "field 'firstItemName'");
      view = finder.findRequiredView(source, R.id.tv_game_version1, "field 'firstItemVersion'");
      target.firstItemVersion = finder.castView(view, R.id.tv_game_version1, "field 'firstItemVersion'");
      view = finder.findRequiredView(source, R.id.tv_game_size1, "field 'firstItemSize'");
      target.firstItemSize = finder.castView(view, R.id.tv_game_size1, "field 'firstItemSize'");
      view = finder.findRequiredView(source, R.id.btn_upgrade_1, "field 'firstItemBtn'");
      target.firstItemBtn = view;
      // Second-row views mirror the first-row block, using ids ending in 2 instead of 1.
      view = finder.findRequiredView(source, R.id.upgradable_app_2, "field 'secondItem'");
      target.secondItem = view;
      view = finder.findRequiredView(source, R.id.iv_game_icon2, "field 'secondItemIco'");
      target.secondItemIco = finder.castView(view, R.id.iv_game_icon2, "field 'secondItemIco'");
      view = finder.findRequiredView(source, R.id.tv_game_name2, "field 'secondItemName'");
      target.secondItemName = finder.castView(view, R.id.tv_game_name2, "field 'secondItemName'");
      view = finder.findRequiredView(source, R.id.tv_game_version2, "field 'secondItemVersion'");
      target.secondItemVersion = finder.castView(view, R.id.tv_game_version2, "field 'secondItemVersion'");
      view = finder.findRequiredView(source, R.id.tv_game_size2, "field 'secondItemSize'");
      target.secondItemSize = finder.castView(view, R.id.tv_game_size2, "field 'secondItemSize'");
      view = finder.findRequiredView(source, R.id.btn_upgrade_2, "field 'secondItemBtn'");
      target.secondItemBtn = view;
      // The last five fields belong to the shared summary area below both rows, not to either app.
      view = finder.findRequiredView(source, R.id.one_key_update_area, "field 'oneKeyUpgrade'");
      target.oneKeyUpgrade = view;
      view = finder.findRequiredView(source, R.id.tv_upgradable_count, "field 'upgradeCount'");
      target.upgradeCount = finder.castView(view, R.id.tv_upgradable_count, "field 'upgradeCount'");
      view = finder.findRequiredView(source, R.id.tv_saving_flow, "field 'upgradeSaveFlow'");
      target.upgradeSaveFlow = finder.castView(view, R.id.tv_saving_flow, "field 'upgradeSaveFlow'");
      view = finder.findRequiredView(source, R.id.tv_see_all, "field 'seeAll'");
      target.seeAll = finder.castView(view, R.id.tv_see_all, "field 'seeAll'");
      view = finder.findRequiredView(source, R.id.tv_one_key_upgrade, "field 'updateAll'");
      target.updateAll = finder.castView(view, R.id.tv_one_key_upgrade, "field 'updateAll'");
      
    
    }
    
    

  /**
   * Clears every field that inject set, so anything added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
      target.firstItem = null;
      target.firstItemIco = null;
      target.firstItemName = null;
      target.firstItemVersion = null;
      target.firstItemSize = null;
      target.firstItemBtn = null;
     
      target.secondItem = null;
      target.secondItemIco = null;
      target.secondItemName = null;
      target.secondItemVersion = null;
      target.secondItemSize = null;
      target.secondItemBtn = null;
      
      target.oneKeyUpgrade = null;
      target.upgradeCount = null;
      target.upgradeSaveFlow = null;
      target.seeAll = null;
      target.updateAll = null;
  }
}
