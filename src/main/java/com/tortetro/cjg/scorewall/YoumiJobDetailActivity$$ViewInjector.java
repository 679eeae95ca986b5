/*
 * Binds each view field of the job detail activity to its view in the given source, and clears the
 * fields again on reset. inject looks up every id with findRequiredView, which throws with the
 * quoted description when a view is missing, then casts the view to the field's type. reset nulls
 * the same fourteen fields, so the target stops holding the views.
 */
package com.tortetro.cjg.scorewall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tortetro.cjg.R;

public class YoumiJobDetailActivity$$ViewInjector<T extends com.tortetro.cjg.scorewall.YoumiJobDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string only feeds the error message, so it has to name the same field as the
   * assignment below it for a failure to point at the right member.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_detailpage_appicon, "field 'appIcon'");
    target.appIcon = finder.castView(view, R.id.iv_detailpage_appicon, "field 'appIcon'");
    view = finder.findRequiredView(source, R.id.tv_detailpage_appname, "field 'appName'");
    target.appName = finder.castView(view, R.id.tv_detailpage_appname, "field 'appName'");
    view = finder.findRequiredView(source, R.id.tv_detailpage_apppvn, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.tv_detailpage_apppvn, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.tv_detailpage_appsize, "field 'appSize'");
    target.appSize = finder.castView(view, R.id.tv_detailpage_appsize, "field 'appSize'");
    view = finder.findRequiredView(source, R.id.tv_detailpage_score, "field 'appScore'");
    target.appScore = finder.castView(view, R.id.tv_detailpage_score, "field 'appScore'");
    view = finder.findRequiredView(source, R.id.tv_detailpage_appdesc, "field 'appDesc'");
    target.appDesc = finder.castView(view, R.id.tv_detailpage_appdesc, "field 'appDesc'");
    view = finder.findRequiredView(source, R.id.pb_download, "field 'downlaodProgressBar'");
    target.downlaodProgressBar = finder.castView(view, R.id.pb_download, "field 'downlaodProgressBar'");
    view = finder.findRequiredView(source, R.id.btn_detailpage_open_or_install, "field 'openOrDownloadBtn' and method 'openOrInstallApp'");
    target.openOrDownloadBtn = finder.castView(view, R.id.btn_detailpage_open_or_install, "field 'openOrDownloadBtn'");
    // Only the open/install button gets a listener; it is built from this injector and the target
    // and set on the raw view before the next lookup reuses the view variable.
    view.setOnClickListener(new OpenOrInstallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layoutDetailImage, "field 'mGameScreenShotView'");
    target.mGameScreenShotView = finder.castView(view, R.id.layoutDetailImage, "field 'mGameScreenShotView'");
    view = finder.findRequiredView(source, R.id.LayoutMain, "field 'LayoutMain'");
    // LayoutMain and LayoutShow are plain View fields, so they are assigned without castView.
    target.LayoutMain = view;
    view = finder.findRequiredView(source, R.id.LayoutShow, "field 'LayoutShow'");
    target.LayoutShow = view;
    view = finder.findRequiredView(source, R.id.pg_loading, "field 'pgLoading'");
    target.pgLoading = finder.castView(view, R.id.pg_loading, "field 'pgLoading'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.detailpage_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.detailpage_listview, "field 'listView'");
  }

  /**
   * Nulls exactly the fields inject set; a field added to inject but not here would keep its view
   * after reset.
   */
  @Override public void reset(T target) {
    target.appIcon = null;
    target.appName = null;
    target.appVersion = null;
    target.appSize = null;
    target.appScore = null;
    target.appDesc = null;
    target.downlaodProgressBar = null;
    target.openOrDownloadBtn = null;
    target.mGameScreenShotView = null;
    target.LayoutMain = null;
    target.LayoutShow = null;
    target.pgLoading = null;
    target.tvMsg = null;
    target.listView = null;
  }
}
