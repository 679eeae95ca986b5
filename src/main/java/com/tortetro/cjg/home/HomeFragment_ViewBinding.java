/*
 * Butter Knife view binding for the home fragment: the constructor looks up six views by id under
 * the source view and assigns them to the fragment's fields. unbind nulls those same fields and
 * the stored target, dropping the fragment's references to them, and may run only once per
 * binding.
 */
package com.tortetro.cjg.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.TBLayout;
import com.tortetro.cjg.home.widget.HomeNewsTitleView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source.
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.homeContent, "field 'loadMoreListView'", LoadMoreListView.class);
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.home_news_list_view, "field 'newsListView'", LoadMoreListView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.refresh_header_container, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.tb_content_layout, "field 'mContentLayout'", TBLayout.class);
    target.newsTitleView = Utils.findRequiredViewAsType(source, R.id.home_news_title, "field 'newsTitleView'", HomeNewsTitleView.class);
    // Only this one is bound as a plain View, with no type cast check.
    target.newsLayoutView = Utils.findRequiredView(source, R.id.home_news_content, "field 'newsLayoutView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target was nulled by an earlier unbind, so repeating it is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreListView = null;
    target.newsListView = null;
    target.mPtrFrame = null;
    target.mContentLayout = null;
    target.newsTitleView = null;
    target.newsLayoutView = null;

    this.target = null;
  }
}
