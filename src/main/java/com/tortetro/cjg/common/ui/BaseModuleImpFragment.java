/*
 * Fragment that shows one of three module lists, chosen by an int stored in its arguments: store,
 * communication or special-buy. newInstance stores the type, handleIntent reads it back, and
 * loadData maps it to a JSON URL, requests a HomePageModel and passes its module list to showUI
 * with the merge adapter. Loading, empty and error states are posted to the UI thread through the
 * activity. When the host is MainActivity, the list is moved below the status and action bars, and
 * its scroll offset is reported back so the search view can change.
 */
package com.tortetro.cjg.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.home.model.HomePageModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ExtendHomeJsonUtil;
import com.tortetro.cjg.util.JsonUrl;

import java.util.ArrayList;

import third.scrolltab.ScrollTabHolder;

public class BaseModuleImpFragment extends BaseModuleFragment implements ScrollTabHolder {
    /**
     * Set by the Butter Knife binding from R.id.store_list. initView and onScroll use it, so the
     * binding must have run first.
     */
    LoadMoreListView loadMoreListView;

    /**
     * Stays 0, the store type, when there are no arguments or the key is absent, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private int mFragmentType;
    private static final String KEY_FRAGMENT_TYPE = "key_fragment_type";
    public static final int FRAGMENT_TYPE_STORE = 0;
    public static final int FRAGMENT_TYPE_COMMUNICATION = 1;
    public static final int FRAGMENT_TYPE_SPECIAL_BUY = 2;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A fragment made with the bare constructor has no arguments and therefore loads the store
     * list.
     */
    public static BaseModuleImpFragment newInstance(int fragmentType) {
        Bundle args = new Bundle();
        args.putInt(KEY_FRAGMENT_TYPE, fragmentType);
        BaseModuleImpFragment fragment = new BaseModuleImpFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected LoadMoreListView getListView() {
        return loadMoreListView;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void handleIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFragmentType = arguments.getInt(KEY_FRAGMENT_TYPE);
        }
    }

    @Override
    protected void initView() {
        loadMoreListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreListView.enableLoadingMore(true);
        loadMoreListView.setScrollHolder(this);
        isLoadinUserVisibile = false;

        // 如果是主界面添加商店页面 需要增加标题栏和状态栏高度之和的margin
        if (getActivity() instanceof MainActivity) {
            // The cast assumes the list's parent in fragment_store is a FrameLayout; any other
            // parent throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadMoreListView.getLayoutParams();
            // 获取statusBar高度
            int statusBarHeight = ComUtil.getStatesBarHeight();
            int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
            // For example, a 48 px action bar plus a 24 px status bar gives a 72 px top margin.
            int top = actionBarHeight + statusBarHeight;
            layoutParams.setMargins(0, top, 0, 0);
            // Setting the params again makes the view request a new layout that uses the margin.
            loadMoreListView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void saveData(Bundle outState) {
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // An unknown type falls to default and loads nothing.
        switch (mFragmentType) {
            case FRAGMENT_TYPE_COMMUNICATION:
                loadCommunicationData();
                break;
            case FRAGMENT_TYPE_SPECIAL_BUY:
                loadSpecialBuyData();
                break;
            case FRAGMENT_TYPE_STORE:
                loadStoreData();
                break;
            default:
                break;
        }
    }

    private void showBindLoading() {
        if (getActivity() == null) {
            return;
        }
        // Posted to the UI thread through the activity so callers on any thread can use it. When
        // the fragment is detached, getActivity is null and nothing is shown.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });

    }


    private void showBindError() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError();
            }
        });
    }

    private void showBindEmpty() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showEmpty();
            }
        });
    }

    private void loadSpecialBuyData() {
        loadJson(JsonUrl.getJsonUrl().JSON_URL_MEMBER_KUWAN_BUY);

    }

    private void loadCommunicationData() {
        loadJson(JsonUrl.getJsonUrl().JSON_URL_COMMUNICATION);
    }

    private void loadStoreData() {
        loadJson(JsonUrl.getJsonUrl().JSON_URL_STORE);
    }

    private void loadJson(String url) {
        showBindLoading();
        // A null model on success shows the empty state. Network and server errors both go to
        // showServerException, and an exception response is passed to showException with its
        // model.
        FSRequestHelper.newGetRequest(url, TAG, HomePageModel.class, new IFSResponse<HomePageModel>() {
            @Override
            public void onSuccess(HomePageModel guidePageModel) {
                if (guidePageModel != null) {
                    handleResult(guidePageModel);
                } else {
                    showBindEmpty();
                }
            }

            @Override
            public void onNetWorkError() {
                showServerException();
            }

            @Override
            public void onException(HomePageModel guidePageModel) {
                showException(guidePageModel, null);
            }

            @Override
            public void onServerError() {
                showServerException();
            }
        }, true, true, new ExtendHomeJsonUtil());
    }

    /**
     * A model without a list changes nothing, so the loading state shown by loadJson stays
     * visible.
     */
    private void handleResult(HomePageModel guidePageModel) {
        if (guidePageModel != null) {
            if (guidePageModel.getList() != null) {
                ArrayList<ModuleModel> list = guidePageModel.getList();
                showUI(mergeAdapter, list);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount, int pagePosition) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            // Uses the list's own computed scroll offset; the position arguments of this callback
            // are not used.
            mainActivity.changeSearchView(1, loadMoreListView.getComputedScrollY());
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }
}
