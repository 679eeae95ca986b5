/*
 * Binds six required views of the score wall layout into ScoreActivity's fields through
 * ButterKnife and clears them again in reset. Each lookup throws if its id is missing, and every
 * field except mHeader is cast to its declared type.
 */
package com.tortetro.cjg.scorewall;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class ScoreActivity$$ViewInjector<T extends com.tortetro.cjg.scorewall.ScoreActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headerScoreWall, "field 'mHeader'");
    // mHeader is a plain View, so the found view is assigned without castView.
    target.mHeader = view;
    view = finder.findRequiredView(source, R.id.tv_flow_tips, "field 'tvFlowTips'");
    target.tvFlowTips = finder.castView(view, R.id.tv_flow_tips, "field 'tvFlowTips'");
    view = finder.findRequiredView(source, R.id.score_stop_text, "field 'stopText'");
    target.stopText = finder.castView(view, R.id.score_stop_text, "field 'stopText'");
    view = finder.findRequiredView(source, R.id.viewpagerScoreWall, "field 'viewpagerScoreWall'");
    target.viewpagerScoreWall = finder.castView(view, R.id.viewpagerScoreWall, "field 'viewpagerScoreWall'");
    view = finder.findRequiredView(source, R.id.scrolStopLayout, "field 'scrolStopLayout'");
    target.scrolStopLayout = finder.castView(view, R.id.scrolStopLayout, "field 'scrolStopLayout'");
    view = finder.findRequiredView(source, R.id.tabsScoreWall, "field 'tabsScoreWall'");
    target.tabsScoreWall = finder.castView(view, R.id.tabsScoreWall, "field 'tabsScoreWall'");
  }

  /**
   * Nulls the same fields inject assigns, so the activity drops its view references.
   */
  @Override public void reset(T target) {
    target.mHeader = null;
    target.tvFlowTips = null;
    target.stopText = null;
    target.viewpagerScoreWall = null;
    target.scrolStopLayout = null;
    target.tabsScoreWall = null;
  }
}
