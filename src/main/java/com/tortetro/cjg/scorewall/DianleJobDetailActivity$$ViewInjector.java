/*
 * Binds the views of DianleJobDetailActivity's layout to its fields and wires the open-or-install
 * button's click to downloadApp. inject must run after the activity's content view is set, because
 * every lookup is required and ButterKnife throws when an id is missing from source. reset later
 * clears the same fields so the views can be released.
 */
package com.tortetro.cjg.scorewall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tortetro.cjg.R;

public class DianleJobDetailActivity$$ViewInjector<T extends DianleJobDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // Each line finds the view by id in source, then castView casts it to the field's declared
    // type; the quoted string names the field in the error message.
    target.appIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_detailpage_appicon, "field 'appIcon'"), R.id.iv_detailpage_appicon, "field 'appIcon'");
    target.appName = finder.castView((View) finder.findRequiredView(source, R.id.tv_detailpage_appname, "field 'appName'"), R.id.tv_detailpage_appname, "field 'appName'");
    target.appVersion = finder.castView((View) finder.findRequiredView(source, R.id.tv_detailpage_apppvn, "field 'appVersion'"), R.id.tv_detailpage_apppvn, "field 'appVersion'");
    target.appSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_detailpage_appsize, "field 'appSize'"), R.id.tv_detailpage_appsize, "field 'appSize'");
    target.appScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_detailpage_score, "field 'appScore'"), R.id.tv_detailpage_score, "field 'appScore'");
    target.appDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_detailpage_appdesc, "field 'appDesc'"), R.id.tv_detailpage_appdesc, "field 'appDesc'");
    target.downlaodProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_download, "field 'downlaodProgressBar'"), R.id.pb_download, "field 'downlaodProgressBar'");
    View view;
    // The button is looked up once and used both for the field and as the view that gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.btn_detailpage_open_or_install, "field 'openOrDownloadBtn' and method 'downloadApp'");
    target.openOrDownloadBtn = finder.castView(view, R.id.btn_detailpage_open_or_install, "field 'openOrDownloadBtn'");
    view.setOnClickListener(
      new DownloadClickListener(target));
    target.mGameScreenShotView = finder.castView((View) finder.findRequiredView(source, R.id.layoutDetailImage, "field 'mGameScreenShotView'"), R.id.layoutDetailImage, "field 'mGameScreenShotView'");
    // These two fields are plain View, so the raw lookup is assigned without castView.
    target.LayoutMain = (View) finder.findRequiredView(source, R.id.LayoutMain, "field 'LayoutMain'");
    target.LayoutShow = (View) finder.findRequiredView(source, R.id.LayoutShow, "field 'LayoutShow'");
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.detailpage_listview, "field 'listView'"), R.id.detailpage_listview, "field 'listView'");
  }

  /**
   * Holds a strong reference to the activity and forwards every click on the button to
   * downloadApp.
   */
  public class DownloadClickListener implements android.view.View.OnClickListener {
    private T target;

    public DownloadClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View clicked) {
      target.downloadApp();
    }


  }
  /**
   * Nulls every field that inject set; the click listener stays attached to the button view
   * itself.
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
    target.listView = null;
  }
}
