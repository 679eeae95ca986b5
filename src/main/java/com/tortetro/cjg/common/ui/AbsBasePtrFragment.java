package com.tortetro.cjg.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.tortetro.cjg.common.widget.EmptyView;
import com.tortetro.cjg.util.image.BitmapManager;

import third.pulltorefresh.library.PullToRefreshBase;

/**
 * Base of the tabs with a pull-to-refresh list and an empty, loading and error view: the same
 * steps as SwipeBackAbsPtrlBaseActivity, in a fragment.
 */
public abstract class AbsBasePtrFragment extends Fragment {

    /** The shortest time the refresh indicator stays up after a pull starts. */
    private static final long MIN_REFRESH_TIME = 500;

    protected Activity mParentActivity;
    protected View mContent;
    private EmptyView mEmptyLayout;
    private long mPullStart;

    protected View.OnClickListener mErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The error view's retry button reruns the same load.
            loadData();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContent = inflater.inflate(getLayoutId(), container, false);
        return mContent;
    }

    /** Runs once the view is the fragment's, so initUiID may use getView(). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUiID(view);
        if (getPtrl() != null && getPtrl().getRefreshableView() instanceof AdapterView) {
            mEmptyLayout = new EmptyView(mParentActivity, (AdapterView) getPtrl().getRefreshableView());
            mEmptyLayout.setErrorButtonClickListener(mErrorClickListener);
        }
        configPullToRefreshModel();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initUiID(View view);

    protected abstract void configPullToRefreshModel();

    protected abstract void loadData();

    protected abstract PullToRefreshBase getPtrl();

    /** Called when a pull starts, so that resetRefreshUi keeps the indicator up long enough. */
    protected void setPullStart(long time) {
        mPullStart = time;
    }

    protected void resetRefreshUi() {
        if (mContent == null || getPtrl() == null) {
            return;
        }
        long wait = Math.max(200, MIN_REFRESH_TIME - (System.currentTimeMillis() - mPullStart));
        mContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPtrl().onRefreshComplete();
            }
        }, wait);
    }

    protected void showEmpty() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showEmpty();
        }
    }

    protected void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showLoading();
        }
    }

    protected void showError() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showError();
        }
    }

    /** Shows a picture in the rectangular placeholder. */
    protected void showImgRangle(String url, ImageView imageView) {
        BitmapManager.showImgRagle(url, imageView);
    }
}
