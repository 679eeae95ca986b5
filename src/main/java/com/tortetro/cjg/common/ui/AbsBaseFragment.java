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
 * <p>
 * The voucher pages use the same base in its other form: their layout from getLayoutId, their
 * views set up in initView(View) with the page's root view (parentView), their state kept
 * through onSaveState and onRestoreState, and reloadListener as the retry of their lists.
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

    protected void saveData(Bundle outState) {
        onSaveState(outState);
    }

    protected void restoreData(Bundle savedInstanceState) {
        onRestoreState(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentView = view;
        initView(view);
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

    /** The page's root view, once created (the voucher pages' form). */
    protected View parentView;

    /** The retry of the voucher pages' lists: loads the page again. */
    protected View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData();
        }
    };

    /** The voucher pages' name for the layout. */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
    }

    /** The voucher pages set up their views here, with the page's root view. */
    protected void initView(View view) {
    }

    protected void onSaveState(Bundle outState) {
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    /** The last page has come: the list stops asking for more. */
    protected void showNoMoreData() {
        if (getListView() != null) {
            getListView().onNoMoreData();
        }
    }
}
