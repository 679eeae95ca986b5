package com.tortetro.cjg.getbenefit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.EmptyView;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

/**
 * Base of the benefit tabs (gifts, exchange, achievements): a pull-to-refresh list with an
 * empty, loading and error view. The tab loads its data in loadData.
 */
public abstract class GetBenefitBaseFragment extends Fragment {

    protected PullToRefreshListView mListView;
    private EmptyView mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.benefit_list_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUiID(view);
        configPullToRefreshModel();
        loadData();
    }

    protected void initUiID(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.benefit_list);
        mEmptyView = new EmptyView(getActivity(), mListView.getRefreshableView());
        mEmptyView.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /** Pull down only, unless the tab pages. */
    protected void configPullToRefreshModel() {
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    protected abstract void loadData();

    /** Loads the tab again after an exchange or award changed it. */
    protected void refreshPage() {
        loadData();
    }

    protected void resetRefreshUi() {
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.onRefreshComplete();
            }
        }, 200);
    }

    protected void showEmpty() {
        mEmptyView.showEmpty();
    }

    protected void showLoading() {
        mEmptyView.showLoading();
    }

    protected void showError() {
        mEmptyView.showError();
    }
}
