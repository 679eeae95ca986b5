/*
 * Grid screen of companies built on AbsBasePtrFragment: it supplies the layout, the grid lookup
 * and the load hook that the base class declares, and fetches one JSON list, turns it into
 * CompanyInfo objects and hands them to a CompanyAdapter. Pull to refresh is switched off, so
 * loadData is the only fetch path. CompanyTask reports back through the loading, error and empty
 * states that the base class provides.
 */
package com.tortetro.cjg.seekgame.company;

import android.support.v4.app.Fragment;
import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBasePtrFragment;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.seekgame.company.adapter.CompanyAdapter;
import com.tortetro.cjg.seekgame.company.model.CompanyInfo;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.List;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshGridView;

public class CompanyFragment extends AbsBasePtrFragment {
    private PullToRefreshGridView mPtr;
    private CompanyAdapter companyAdapter;

    /**
     * Static cache: once created, getInstance returns this same fragment object on every later
     * call.
     */
    private static Fragment fragment;

    public static Fragment getInstance() {
        if (fragment == null)
            fragment = new CompanyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_fragment;
    }

    @Override
    protected void initUiID(View container) {
        mPtr = (PullToRefreshGridView) container.findViewById(R.id.companyGrid);
    }

    @Override
    protected void loadData() {
        showLoading();
        // getNewData starts the request; the outcome comes back through bindDataToControls or
        // bindNetworkErrorMsg below.
        new CompanyTask("http://api.gamestore.example/cms/appstore/company/record.json").getNewData(false);
    }

    @Override
    protected void configPullToRefreshModel() {
        mPtr.setMode(PullToRefreshBase.Mode.DISABLED);

    }

    @Override
    protected PullToRefreshBase getPtrl() {
        return mPtr;
    }

    class CompanyTask extends BaseGetData {

        public CompanyTask(String urlArgs) {
            super(urlArgs);
        }

        @Override
        protected void bindNetworkErrorMsg(String error) {
            // Runs the base handler first, then switches the screen to its error state.
            super.bindNetworkErrorMsg(error);
            showError();
        }

        @Override
        protected void bindDataToControls(String result) {
            List<CompanyInfo> companyList = JSONUtils.parseJson2ObjectList(result, CompanyInfo.class);
            // An empty list shows the empty state but still sets an adapter, so the grid ends up
            // empty rather than keeping old items.
            if (companyList.isEmpty())
                showEmpty();
            // The adapter is attached only while the fragment still has an activity, since the
            // response can arrive after it has been detached.
            if (getActivity() != null) {
                companyAdapter = new CompanyAdapter(getActivity(), companyList);
                mPtr.setAdapter(companyAdapter);
            }

        }
    }
}
