/*
 * Shows the list of awards that can be bought with score points, with a transparent 4dp header
 * spacer and a clickable footer. initViews builds the list around an adapter that starts with no
 * data. loadData fetches the award list under TAG and hands the response to AwardListCallback, and
 * onDestroyView cancels requests carrying that tag. Tapping a row opens the exchange screen only
 * for a logged-in user whose score covers the award's points; otherwise it shows a toast or starts
 * login.
 */
package com.tortetro.cjg.scorewall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBaseFragment;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.HttpRequestHelper;
import com.tortetro.cjg.scorewall.adapter.ScoreExchangeAdapter;
import com.tortetro.cjg.scorewall.model.AwardListData;
import com.tortetro.cjg.scorewall.model.AwardListItemData;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.DensityUtil;
import com.tortetro.cjg.util.LoginHelper;
import com.tortetro.cjg.util.NetworkUtil;
import com.tortetro.cjg.util.ResultCallbackParser;
import com.tortetro.cjg.util.ToastUtil;
import com.tortetro.cjg.util.UserInfoManager;

import java.util.List;

public class ExchangeListFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Tags the award-list request so onDestroyView can cancel it.
     */
    static String TAG = ExchangeListFragment.class.getName();
    ScoreExchangeAdapter adapter;
    LoadMoreListView listView;
    List<AwardListItemData> awardItems;

    @Override
    protected int getLayoutId() {
        return R.layout.load_more_listview_gap_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoLoad = false;
    }

    @Override
    protected void initData() {
        //do nothing
    }

    @Override
    protected void initViews() {
        listView = (LoadMoreListView) rootView.findViewById(R.id.content);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setLoadMoreEnabled(false);

        //填充顶部间隙
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(4)));
        headerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        // The header occupies list position 0, which is why onItemClick ignores that position and
        // shifts the others down by one.
        listView.addHeaderView(headerView);

        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.score_exchange_footer, null);
        moreView.setOnClickListener(new OnFooterClickListener(this));
        listView.addFooterView(moreView);
        adapter = new ScoreExchangeAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    protected void loadData() {
        loadAwards();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getLoadingView() != null) {
            // The loading view is pushed 20dp down and shown only if the base fragment provides
            // one.
            getLoadingView().setTopMargin(DensityUtil.dip2px(20));
            showLoading();
        }
    }

    @Override
    protected LoadMoreListView getListView() {
        return listView;
    }

    @Override
    protected void restoreState(Bundle bundle) {
        //do nothing
    }

    @Override
    protected void saveState(Bundle bundle) {
        //do nothing
    }

    private void loadAwards() {
        HttpRequestHelper.sendGetRequest(AppConfig.getInstance().awardListUrl, TAG, AwardListData.class,
                new AwardListCallback(this), true, true, new ResultCallbackParser());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the spacer header view
        if (position != 0) {
            if (NetworkUtil.isLogin(getActivity())) {
                // The adapter index is the position minus one because of the header; for example,
                // list position 3 is award 2.
                AwardListItemData awardItem = adapter.getAwardItem(position - 1);
                // The stored score is a string and is parsed to an int here.
                int userScore = Integer.valueOf(UserInfoManager.getInstance().getScore());
                // A null item is treated like an unaffordable one. Example: a score of 300 against
                // an award of 500 points gives the lack-of-point toast, while a score of 500 or
                // more opens the exchange screen.
                if (awardItem == null || userScore < awardItem.getiIntegral()) {
                    ToastUtil.show(getActivity(), getActivity().getString(R.string.score_lack_of_point));
                } else {
                    getActivity().startActivity(ScoreExchangeAcitivity.createIntent(getActivity(), awardItem));
                }
            } else {
                // Users who are not logged in are sent to login before any score check.
                LoginHelper.login(GlobalVar.getContext());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with TAG, the tag loadAwards uses, once the view is
        // gone.
        GlobalVar.getRequestQueue().cancelAll(TAG);
    }
}
