/*
 * Binds a DetailFragment's header, title, version, size, rating, loading, cover and tab-pager
 * fields to views looked up by id under one root view, then clears those same fields in unbind.
 * The constructor must run against the inflated layout before the fragment touches any of these
 * fields. After unbind the fields are null again, so any later access by the fragment needs a new
 * binding. A second unbind throws because the stored target is already null.
 */
package com.tortetro.cjg.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches under source, so source must be the layout that holds every listed id;
   * one missing id stops the binding with ButterKnife's required-view error.
   */
  public DetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fields bound with findRequiredView keep the plain View type; the AsType calls also cast the
    // view to the named class and fail if its type differs.
    target.mParentView = Utils.findRequiredView(source, R.id.detailRootLayout, "field 'mParentView'");
    target.iconView = Utils.findRequiredViewAsType(source, R.id.appinfo_icon, "field 'iconView'", FSSimpleImageView.class);
    target.iconLabelView = Utils.findRequiredViewAsType(source, R.id.app_icon_label, "field 'iconLabelView'", FSSimpleImageView.class);
    target.mGameTitle = Utils.findRequiredViewAsType(source, R.id.appinfo_title, "field 'mGameTitle'", TextView.class);
    target.mGameVersionView = Utils.findRequiredViewAsType(source, R.id.appinfo_version, "field 'mGameVersionView'", TextView.class);
    target.mGameSizeDivider = Utils.findRequiredView(source, R.id.app_size_divider, "field 'mGameSizeDivider'");
    target.mGameSizeView = Utils.findRequiredViewAsType(source, R.id.appinfo_size, "field 'mGameSizeView'", TextView.class);
    target.mHeader = Utils.findRequiredView(source, R.id.detailHeaderView, "field 'mHeader'");
    target.mInnerHeader = Utils.findRequiredView(source, R.id.innerHeaderView, "field 'mInnerHeader'");
    target.loadingGif = Utils.findRequiredViewAsType(source, R.id.detailLoadingGif, "field 'loadingGif'", CustomLoadingView.class);
    target.game_rate = Utils.findRequiredViewAsType(source, R.id.game_rate, "field 'game_rate'", RatingBar.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.versionLayout, "field 'versionLayout'", LinearLayout.class);
    target.detailViewPager = Utils.findRequiredViewAsType(source, R.id.detailViewpager, "field 'detailViewPager'", ViewPager.class);
    // The field keeps its own name even though the view id is detailTabs; the description string
    // repeats the field name, not the id.
    target.tabsScoreWall = Utils.findRequiredViewAsType(source, R.id.detailTabs, "field 'tabsScoreWall'", PagerSlidingTabStrip.class);
    target.detailContentLayout = Utils.findRequiredViewAsType(source, R.id.detail_content_layout, "field 'detailContentLayout'", FrameLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.game_detail_cover, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check is what makes the second call fail, since the end of this method nulls the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is nulled here, so adding a binding above needs a
    // matching line in this list.
    target.mParentView = null;
    target.iconView = null;
    target.iconLabelView = null;
    target.mGameTitle = null;
    target.mGameVersionView = null;
    target.mGameSizeDivider = null;
    target.mGameSizeView = null;
    target.mHeader = null;
    target.mInnerHeader = null;
    target.loadingGif = null;
    target.game_rate = null;
    target.versionLayout = null;
    target.detailViewPager = null;
    target.tabsScoreWall = null;
    target.detailContentLayout = null;
    target.cover = null;

    // Dropping the target reference lets the fragment be collected even if this binder object is
    // still held.
    this.target = null;
  }
}
