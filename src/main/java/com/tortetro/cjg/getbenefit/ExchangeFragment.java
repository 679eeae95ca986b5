/*
 * Lists the user's exchanged items and expands one to show its details when tapped.
 * getExchangeDatas fetches the list JSON, builds a new adapter and registers this fragment as the
 * item click listener. A click fetches the item's details by its iId through the cached request,
 * copies the three detail strings into that ExchangeInfo when all are non-empty, flips its
 * expanding flag and refreshes the adapter. The list loads on onResume, loadData and refreshPage.
 */
package com.tortetro.cjg.getbenefit;

import android.view.View;
import android.widget.AdapterView;

import com.tortetro.cjg.getbenefit.adapter.ExchangeFragmentAdapter;
import com.tortetro.cjg.getbenefit.model.ExchangeInfo;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeFragment extends GetBenefitBaseFragment implements
		AdapterView.OnItemClickListener {

	private static final String TAG = "ExchangeFragment";

	private List<ExchangeInfo> exchangeList;
	private ExchangeFragmentAdapter mAdapter;

	@Override
	protected void initUiID(View view) {
		super.initUiID(view);

		// Starts empty so the list exists before the first fetch replaces it.
		exchangeList = new ArrayList<ExchangeInfo>();
	}

	@Override
	public void onResume() {
		super.onResume();
		getExchangeDatas();
	}

	private void getExchangeDatas() {
		String url = "http://api.appstore.example/store/platform/activitycenter/user/exechange/list"
				+ ComUtil.getLoginParams();
		new BaseGetData(url) {

			@Override
			protected void bindDataToControls(String json) {
				exchangeList = JSONUtils.parseJson2ObjectList(json,
						ExchangeInfo.class);

				mAdapter = new ExchangeFragmentAdapter(exchangeList,
						getActivity());
				mListView.setAdapter(mAdapter);
				// The click listener is attached only after data arrives, so clicks cannot reach
				// getExchangeDetailDatas before exchangeList has entries.
				mListView.setOnItemClickListener(ExchangeFragment.this);
			}

			@Override
			protected void bindNetworkErrorMsg(String errorMsg) {
				showError();
			}
		}.getNewData(false);
	}

	/**
	 * Always returns three strings in the order deadline, content, use method. A JSON error keeps
	 * any values read before it; for example, a missing sDeadline still leaves content and use
	 * method filled and the deadline as "".
	 */
	private ArrayList<String> parseExchangeDetailJson(String json) {
		ArrayList<String> exchangeDetailList = new ArrayList<String>();
		String sDeadline = "";
		String sContent = "";
		String sUseMethod = "";
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject listObject = jsonObject.getJSONObject("item");
			{
				sContent = listObject.getString("sContent");
				sUseMethod = listObject.getString("sUseMethod");
				sDeadline = listObject.getString("sDeadline");
			}

		} catch (JSONException e) {
		}
		exchangeDetailList.add(0, sDeadline);
		exchangeDetailList.add(1, sContent);
		exchangeDetailList.add(2, sUseMethod);
		return exchangeDetailList;
	}

	private void getExchangeDetailDatas(int position) {

		// The row position is shifted down by one, so position 1 maps to the first entry in
		// exchangeList.
		final ExchangeInfo info = exchangeList.get(position - 1);
		String url = "http://api.appstore.example/store/platform/activitycenter/exchange?iGId="
				+ info.getiId();
		new BaseGetData(url) {

			@Override
			protected void bindDataToControls(String json) {
				ArrayList<String> exchangeDetailList = parseExchangeDetailJson(json);
				// Details are copied only when all three strings are non-empty, but the expanding
				// flag below flips in every case.
				if (!exchangeDetailList.get(0).equals("")
						&& !exchangeDetailList.get(1).equals("")
						&& !exchangeDetailList.get(2).equals("")) {
					info.setsDeadline(exchangeDetailList.get(0));
					info.setsContent(exchangeDetailList.get(1));
					info.setsUseMethod(exchangeDetailList.get(2));
				}
				info.setExpanding(!info.isExpanding());
				mAdapter.notifyDataSetChanged();
			}
			@Override
			protected void bindNetworkErrorMsg(String errorMsg) {
				showError();
			}
		}.getChacheData();
	}

	@Override
	protected void loadData() {
		showLoading();
		getExchangeDatas();
	}

	@Override
	protected void refreshPage() {
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		getExchangeDetailDatas(position);

	}
}
