/*
 * Lists the user's favorite games in a pull-to-refresh list, fetched ten per page from a remote
 * endpoint. Each response is a table: a "header" array of column names plus "data" rows, which are
 * zipped into maps and then into CompanyGame objects appended to gameList. The adapter is built
 * over gameList, so each change is followed only by notifyDataSetChanged. The page counters come
 * from the response, and pull-up or scrolling near the bottom fetches the next page. Tapping a
 * game opens its detail screen for a result and records the row, so onResult can remove it.
 */
package com.tortetro.cjg.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.adapter.CollectionAdapter;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.common.ui.AbsBasePtrFragment;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.seekgame.company.model.CompanyGame;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

public class MyCollectionFragment extends AbsBasePtrFragment implements
		PullToRefreshBase.OnRefreshListener2, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private PullToRefreshListView collectionList;

	private Activity context;

	/**
	 * Given to the adapter in loadData; here it is only changed in place, never reassigned.
	 */
	private ArrayList<CompanyGame> gameList = new ArrayList<CompanyGame>();

	private CollectionAdapter collectionAdapter;

	/**
	 * Page number sent in the request; each response overwrites it with the "iRequestPageNum" it
	 * returns.
	 */
	private int iRequestPageNum = 1;

	private int iTotalPageCount = 1;

	private boolean refreshing = false;

	private final int REQUEST_CODE = 1;

	/**
	 * Index in gameList of the game last opened, or -1 when none is recorded.
	 */
	private int selectItemPosition = -1;

	/**
	 * A missing key or a wrong type throws a JSONException, which is caught and printed. Games
	 * added to gameList before the throw remain.
	 */
	private void parseCollectionJson(String resultStr) {
		JSONObject jsonObject;
		JSONArray headerArray, dataArray;
		try {
			jsonObject = new JSONObject(resultStr);
			JSONObject listObject = jsonObject.getJSONObject("list");
			JSONObject pageObject = listObject.getJSONObject("page");
			iRequestPageNum = pageObject.getInt("iRequestPageNum");
			iTotalPageCount = pageObject.getInt("iTotalPageCount");
			headerArray = listObject.getJSONArray("header");
			dataArray = listObject.getJSONArray("data");

			ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < dataArray.length(); i++) {
				HashMap<String, String> tempHashMap = new HashMap<String, String>();
				JSONArray itemArray = dataArray.getJSONArray(i);
				for (int j = 0; j < itemArray.length(); j++) {
					// Column j of each row is keyed by header j: header ["nAppId","sGameName"]
					// with row ["12","Foo"] gives {nAppId=12, sGameName=Foo}.
					tempHashMap.put(headerArray.getString(j),
							itemArray.getString(j));
				}
				dataList.add(tempHashMap);
			}

			// Games are appended, so a refresh must clear gameList in the callback before this
			// method runs.
			for (int i = 0; i < dataList.size(); i++) {
				HashMap<String, String> tempHashMap = dataList.get(i);
				CompanyGame companyGame = new CompanyGame();
				companyGame.setnAppId(Long.parseLong(tempHashMap.get("nAppId")));
				companyGame.setsGameName(tempHashMap.get("sGameName"));
				companyGame.setiSize(Integer.parseInt(tempHashMap.get("iSize")));
				companyGame.setcIcon(tempHashMap.get("cIcon"));
				companyGame.setcDownloadUrl(tempHashMap.get("cDownloadUrl"));
				companyGame.setcVersionName(tempHashMap.get("cVersionName"));
				companyGame.setiVersionCode(Integer.parseInt(tempHashMap
						.get("iVersionCode")));
				companyGame.setcPackage(tempHashMap.get("cPackage"));
				companyGame.setiFlowFree(Integer.parseInt(tempHashMap
						.get("iFlowFree")));
				companyGame.setcGameStatus(tempHashMap.get("cGameStatus"));
				gameList.add(companyGame);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Back to page 1; getLatestData(true) clears the old rows when the response arrives.
		iRequestPageNum = 1;
		getLatestData(true);
		setPullStart(System.currentTimeMillis());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		setPullStart(System.currentTimeMillis());
		// On the last page the gesture only resets the UI: at page 3 of 3 no request is sent.
		if (iRequestPageNum == iTotalPageCount) {
			resetRefreshUi();
		} else {
			iRequestPageNum++;
			getLatestData(false);
		}

	}

	private void getLatestData(boolean isRefresh) {
		String api = "https://api.app.example/store/platform/center/user/favorite/list";
		StringBuffer b = new StringBuffer(api);
		// Page size is fixed at 10 rows.
		b.append(ComUtil.getLoginParams()).append("&number=10")
				.append("&currentPage=");
		b.append(iRequestPageNum);
		new BaseGetData(b.toString()) {

			@Override
			protected void bindDataToControls(String resultStr) {
				resetRefreshUi();
				// Old rows are cleared only on a refresh, so the list is replaced by the new first
				// page, while later pages are appended.
				if (isRefresh) {
					gameList.clear();
				}
				parseCollectionJson(resultStr);
				collectionAdapter.notifyDataSetChanged();

				// The empty view appears only when no game at all remains after parsing.
				if (gameList.size() == 0) {
					showEmpty();
				}
				refreshing = false;
			}

			@Override
			protected void bindNetworkErrorMsg(String networkErrorMsg) {
				resetRefreshUi();
				// A failed refresh empties the list and shows the error view; a failed next page
				// only takes the counter back, so the next pull-up asks for the same page.
				if (isRefresh) {
					gameList.clear();
					collectionAdapter.notifyDataSetChanged();
					showError();
				} else {
					iRequestPageNum--;
				}
				refreshing = false;
			}

		}.getNewData(true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.my_collection_frament;
	}

	@Override
	protected void initUiID(View container) {
		collectionList = (PullToRefreshListView) getView().findViewById(
				R.id.collectionList);
		collectionList.setOnScrollListener(this);
		collectionList.setOnRefreshListener(this);
		collectionList.setOnItemClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Kept for the toast, the intent and the transition animation in onItemClick.
		context = this.getActivity();
	}

	@Override
	protected void loadData() {
		// The adapter is created before the first request, so the callback's notifyDataSetChanged
		// has an adapter to notify.
		collectionAdapter = new CollectionAdapter(gameList,
				this.getActivity());
		collectionList.setAdapter(collectionAdapter);
		showLoading();
		getLatestData(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void configPullToRefreshModel() {
		collectionList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}

	@Override
	protected PullToRefreshBase getPtrl() {
		return collectionList;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Removes the game recorded by onItemClick from the list, then clears the recorded index.
	 */
	public void onResult(Intent data) {
		cancleFavorite();
		selectItemPosition = -1;
	}

	private void cancleFavorite() {
		gameList.remove(selectItemPosition);
		collectionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
			// 接近列表底部时手动触发加载下一页
			if (!refreshing && iRequestPageNum > 1) {
				// The check above needs iRequestPageNum past 1, so this never fires while only the
				// first page is loaded; refreshing stays true until a callback clears it.
				collectionList.setRefreshing();
				refreshing = true;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		// Positions are shifted by one: position 1 maps to gameList index 0, and position 0 is
		// ignored.
		int i = position - 1;
		if (i >= 0) {
			CompanyGame companyGame = gameList.get(i);
			// A null or "0" status blocks the detail screen and shows a toast saying the product
			// is off the shelf.
			if (companyGame.getcGameStatus() == null
					|| companyGame.getcGameStatus().equals("0")) {
				Toast.makeText(context, "该产品已下架,无法查看详情！",
						Toast.LENGTH_SHORT).show();
				return;
			}

			intent = new Intent(context, CommonDetailActivity.class);
			TaskInfo info = DownloadHelper.getTaskInfoByPkgName(context, companyGame.getcPackage());
			// 去下载中心查看是否有下载相关信息
			if (info != null) {
				intent.putExtra("downloadId", info.getTaskId());
			} else {
				// 0 is sent when the download center has no task for the game's package.
				intent.putExtra("downloadId",0);
			}
			// The detail screen takes the id as an int, so the long app id is narrowed by this
			// cast.
			intent.putExtra("id", (int) companyGame.getnAppId());
			startActivityForResult(intent, REQUEST_CODE);
			ActivityTrans.rightInAnimation(context);
			// The row is recorded only when the detail screen is actually opened, for use by
			// onResult.
			selectItemPosition = i;
		}
	}

}
