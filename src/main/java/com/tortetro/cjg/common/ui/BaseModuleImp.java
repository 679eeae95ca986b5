/*
 * Fragment that shows one of three module lists, chosen by an int type in its arguments: 0 loads
 * cool play, 1 hot and 2 recommended. Each load posts a loading state, requests the configured URL
 * as a string and passes the response to HomePageResponseListener. parseHomePage turns a response
 * body into modules for bindModules. UI updates are posted to the activity's UI thread and are
 * skipped when the fragment has no activity.
 */
package com.tortetro.cjg.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.home.model.HomePageModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.http.HttpRequest;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.JsonUtils;

import java.util.ArrayList;

/**
 * Description: 按类型加载三种模块列表的界面
 */
public class BaseModuleImp extends BaseModuleFragment {
    @Bind(R.id.store_list)
    LoadMoreListView loadMoreListView;
    @Bind(R.id.tv_stop)
    TextView stopTextView;
    @Bind(R.id.stop_container)
    RelativeLayout stopContainer;

    private int fragmentType;

    /**
     * The type is stored in the arguments under key_fragment_type, so the fragment is rebuilt with
     * the same type and readArguments reads it back.
     */
    public static BaseModuleImp newInstance(final int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_fragment_type", type);
        BaseModuleImp f = new BaseModuleImp();
        f.setArguments(bundle);

        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected LoadMoreListView getListView() {
        return loadMoreListView;
    }

    @Override
    protected void onPrepare(final Bundle savedInstanceState) {

    }

    @Override
    protected void onLoadData(final Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        // Without arguments fragmentType keeps its default of 0, which loadByType treats as cool
        // play.
        if (args != null) {
            fragmentType = args.getInt("key_fragment_type");
        }
    }

    @Override
    protected void setupList() {
        loadMoreListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreListView.setLoadMoreEnabled(true);
        refreshEnabled = false;
    }

    @Override
    protected void loadByType() {
        // Any type other than 0, 1 or 2 loads nothing.
        switch (fragmentType) {
            case 0:
                loadCoolPlay();
                break;
            case 1:
                loadHot();
                break;
            case 2:
                loadRecommend();
                break;
        }
    }

    private void showLoading() {
        // Like onLoadSuccess and showEmptyState, this posts its runnable to the UI thread, so
        // callers need not be on it. It does nothing when getActivity() is null.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new LoadingRunnable(BaseModuleImp.this));
    }

    final void onLoadSuccess() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new PlatformAdapter(this));
    }

    final void showEmptyState() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new EmptyStateRunnable(BaseModuleImp.this));
    }

    private void loadRecommend() {
        String url = AppConfig.getInstance().recommendUrl;
        requestPage(url);
    }

    private void loadHot() {
        String url = AppConfig.getInstance().hotUrl;
        requestPage(url);
    }

    private void loadCoolPlay() {
        // When isCoolPlayLock is false, the stop container is shown with the not-working message
        // and no request is made. Only when it is true is the list requested.
        if(!PersistentVar.getInstance().getSystemConfig().isCoolPlayLock()) {
            stopContainer.setVisibility(View.VISIBLE);
            stopTextView.setText(getResources().getString(R.string.function_not_work));
        } else {
            String url = AppConfig.getInstance().coolPlayUrl;
            requestPage(url);
        }
    }

    private void requestPage(final String url) {
        // The loading state is posted before the request goes out, and requestTag tags the
        // request.
        showLoading();

        HttpRequest.request(url, requestTag, String.class, new HomePageResponseListener(this), true);
    }


    private void parseHomePage(final String content) {
        HomePageModel homePage = JsonUtils.parseObject(content, HomePageModel.class);
        // A response that fails to parse, or has no module list, leaves the screen unchanged.
        if (homePage == null || homePage.getList() == null) {
            return;
        }
        ArrayList<ModuleModel> data = homePage.getList();
        // Modules are bound while holding the inherited lock.
        bindModules(lock, data);
    }

}
