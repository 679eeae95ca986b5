package com.tortetro.cjg.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.common.widget.LoadMoreListView;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;
import third.com.zhy.base.loadandretry.OnLoadingAndRetryListener;

/**
 * Base of the later list screens: the loading, error and empty states stand in place of the list
 * from getListView. A new view loads its data (loadData) once it is shown to the user, or at once
 * when isLoadinUserVisibile is false; a view rebuilt from saved state gets restoreData instead.
 * saveData writes what restoreData reads.
 */
public abstract class AbsBaseFragment extends BaseLoadingEmptyFragment {

    protected Activity mParentActivity;
    /** The tag of the requests this screen makes. */
    protected String requestTag = TAG;
    /** True: the first load waits until the page is shown (a tab of a pager). */
    protected boolean isLoadinUserVisibile = true;
    /** Where on the page a tap happened (page, module, entry), for the statistics of the jumps. */
    protected int[] mRoute;

    private boolean mViewReady;
    private boolean mLoaded;

    protected abstract LoadMoreListView getListView();

    protected abstract void saveData(Bundle outState);

    protected abstract void restoreData(Bundle savedInstanceState);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getListView() != null) {
            mLoadingAndRetryManager = LoadingAndRetryManager.generate(getListView(), new OnLoadingAndRetryListener() {
                @Override
                public void setRetryEvent(View retryView) {
                    if (retryView == null) {
                        loadData();
                    }
                }
            });
        }
        mViewReady = true;
        mLoaded = false;
        if (savedInstanceState != null) {
            mLoaded = true;
            restoreData(savedInstanceState);
        } else if (!isLoadinUserVisibile || getUserVisibleHint()) {
            mLoaded = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mViewReady && !mLoaded) {
            mLoaded = true;
            loadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewReady) {
            saveData(outState);
        }
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        super.onDestroyView();
    }

    /** The list is shown again (after a load or a pull to refresh). */
    protected void resetRefreshUi() {
        showContent();
    }

    /** The server could not be reached or answered with an error: the retry view. */
    protected void showServerException() {
        showError();
    }

    /** The server answered with a failure code: its message (or toastMsg), then the retry view. */
    protected void showException(BaseDataModel model, String toastMsg) {
        if (model != null) {
            showExceptionMsg(model, toastMsg);
        }
        showError();
    }
}
