/*
 * Wires a job row's eight views into a JobListAdapter.ViewHolder, including the free-card and VIP
 * point labels, and clears them again. inject looks up each required id under the source view and
 * casts the view to the field's widget type. reset nulls every one of the eight fields.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.tortetro.cjg.R;

public class JobListAdapter$ViewHolder$$ViewInjector<T extends JobListAdapter.ViewHolder> implements Injector<T> {
    /**
     * Every id must exist under the source view. The first one that is missing, or that has the
     * wrong widget type, stops injection with an error naming its field.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
      view = finder.findRequiredView(source, R.id.lvitem_iv_appicon, "field 'app_icon'");
      target.app_icon = (ImageView) finder.castView(view, R.id.lvitem_iv_appicon, "field 'app_icon'");
      view = finder.findRequiredView(source, R.id.lvitem_tv_appname, "field 'app_name'");
      target.app_name = (TextView) finder.castView(view, R.id.lvitem_tv_appname, "field 'app_name'");
      view = finder.findRequiredView(source, R.id.lvitem_tv_appslogan, "field 'app_adSlogan'");
      target.app_adSlogan = (TextView) finder.castView(view, R.id.lvitem_tv_appslogan, "field 'app_adSlogan'");
      view = finder.findRequiredView(source, R.id.lvitem_tv_adpoints, "field 'app_adpoints'");
      target.app_adpoints = (TextView) finder.castView(view, R.id.lvitem_tv_adpoints, "field 'app_adpoints'");
      view = finder.findRequiredView(source, R.id.lvitem_tv_appstatus, "field 'app_status'");
      target.app_status = (TextView) finder.castView(view, R.id.lvitem_tv_appstatus, "field 'app_status'");
      view = finder.findRequiredView(source, R.id.lvitem_btn_download, "field 'app_download_btn'");
      target.app_download_btn = (Button) finder.castView(view, R.id.lvitem_btn_download, "field 'app_download_btn'");
      view = finder.findRequiredView(source, R.id.tvFreeCardUser, "field 'tvFreeCardUser'");
      target.tvFreeCardUser = (TextView) finder.castView(view, R.id.tvFreeCardUser, "field 'tvFreeCardUser'");
      view = finder.findRequiredView(source, R.id.tvVipUser, "field 'tvVipUser'");
      target.tvVipUser = (TextView) finder.castView(view, R.id.tvVipUser, "field 'tvVipUser'");
  }
  /**
   * Nulls the two tier labels as well as the six other row fields, so none of the eight views
   * stays referenced through the holder.
   */
  @Override public void reset(T target) {
    target.app_icon = null;
    target.app_name = null;
    target.app_adSlogan = null;
    target.app_adpoints = null;
    target.app_status = null;
    target.app_download_btn = null;
    target.tvFreeCardUser=null;
    target.tvVipUser=null;
  }
}
