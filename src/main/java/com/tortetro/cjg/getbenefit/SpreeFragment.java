/*
 * Lists gift packs in pages of ten, loading the next page on pull-up until the server's page count
 * is reached. The first successful reply creates the adapter, and later replies append to it. A
 * "spree" broadcast clears the list and reloads from page one. Tapping a row toggles that item's
 * expanded state.
 */
package com.tortetro.cjg.getbenefit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tortetro.cjg.getbenefit.adapter.SpreeFragmentAdapter;
import com.tortetro.cjg.getbenefit.model.SpreeInfo;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import third.pulltorefresh.library.PullToRefreshBase;

public class SpreeFragment extends GetBenefitBaseFragment implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2{

	private SpreeFragmentAdapter mAdapter;
	private long iRequestPageNum = 1;
	/**
	 * Taken from the reply's list.page.iTotalPageCount. It keeps its old value if those keys are
	 * missing.
	 */
	private long totalPage = 1;

	private static final String TAG = "SpreeFragment";
	private BroadcastReceiver accountChange = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				// Clearing the existing data and resetting the page means the reload rebuilds the
				// list from page one, appended to the existing adapter.
				mAdapter.getListData().clear();
			}
			iRequestPageNum = 1;
			loadData();
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("spree");
		getActivity().registerReceiver(accountChange, intentFilter);
	}

	@Override
	protected void initUiID(View v) {
		super.initUiID(v);
		mListView.setOnRefreshListener(this);
	}

	private void getSpreeDatas() {
		StringBuilder sb = new StringBuilder("https://api.appstore.example/store/platform/activitycenter/spree/list");

		sb.append(ComUtil.getLoginParams());
		sb.append("&number=").append("10");
		sb.append("&currentPage=").append(iRequestPageNum);

		BaseGetData getData = new BaseGetData(sb.toString()) {
			@Override
			protected void bindDataToControls(String resultStr) {
				List<SpreeInfo> mInfos = JSONUtils.parseJson2ObjectList(resultStr, SpreeInfo.class);
				// An empty or unparsable reply on any page shows the empty state and leaves the
				// list data unchanged.
				if (mInfos == null || mInfos.size() == 0) {
					showEmpty();
					return;
				}
				parsePage(resultStr);

				if (mAdapter == null){
					mAdapter = new SpreeFragmentAdapter(mInfos, getActivity());
					mListView.setAdapter(mAdapter);

					mListView.setOnItemClickListener(SpreeFragment.this);
				} else {
					mAdapter.getListData().addAll(mInfos);
					mAdapter.notifyDataSetChanged();
				}

			}

			@Override
			protected void bindNetworkErrorMsg(String networkErrorMsg) {
				showError();
			}

		};
		getData.getNewData(false);
	}

	@Override
	protected void loadData() {
		showLoading();
		getSpreeDatas();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(accountChange);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is shifted down by one to index the adapter data, so row position 1
		// maps to the first item.
		SpreeInfo info = mAdapter.getListData().get(position - 1);
		info.setExpanding(!info.isExpanding());
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The page number is raised before the check. With totalPage 3 and page 3 loaded, it
		// becomes 4, no request is made and the refresh UI is reset.
		iRequestPageNum++;
		if (totalPage > 0 && iRequestPageNum <= totalPage) {
			getSpreeDatas();
		} else {
			resetRefreshUi();
		}
	}

	@Override
	protected void configPullToRefreshModel() {
		// Only pulling from the end is enabled, which is why onPullDownToRefresh does nothing.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}

	private void parsePage(String result) {
		try {
			JSONObject mJSONObject = new JSONObject(result);
			if (mJSONObject.has("list")) {
				JSONObject mJSONObjectList = mJSONObject.getJSONObject("list");
				if (mJSONObjectList.has("page")) {
					JSONObject mJSONObjectPage = mJSONObjectList.getJSONObject("page");
					totalPage = mJSONObjectPage.getLong("iTotalPageCount");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
