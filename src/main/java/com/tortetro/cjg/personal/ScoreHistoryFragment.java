/*
 * Lists score history for one of two integral types, page by page, as a BaseHistoryFragment
 * subclass. newInstance stores the type in the arguments, and readArguments reads it back into
 * historyType. requestPage turns currentPage and the type into a request URL, reusing or replacing
 * the single currentTask. The list height is set from the screen height minus fixed bars, and is
 * reduced further by item count when there is only one page.
 */
package com.tortetro.cjg.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.network.RequestTask;
import com.tortetro.cjg.personal.adapter.ScoreHistoryAdapter;
import com.tortetro.cjg.personal.model.ScoreHistoryModel;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.PackageUtils;
import com.tortetro.cjg.util.ScreenUtils;

public class ScoreHistoryFragment extends BaseHistoryFragment {
	ScoreHistoryAdapter adapter;
	
	private RequestTask currentTask;
	ScoreHistoryModel model;

	/**
	 * currentPage and pageCount both start at 1, so the first call to requestPage always builds a
	 * request.
	 */
	int currentPage = 1;
	int pageCount = 1;	
	
	public static ScoreHistoryFragment newInstance(int type) {
		ScoreHistoryFragment fragment = new ScoreHistoryFragment();
		Bundle args = new Bundle();
		args.putInt("value_history_type", type);
		fragment.setArguments(args);
		return fragment;
	}	
	
	@Override
	protected void initView(View view) {
		super.initView(view);
		adapter = new ScoreHistoryAdapter(getActivity(), null);
		listView.setAdapter(adapter);
	}

	@Override
	protected void readArguments() {
		Bundle args = getArguments();
        if (args != null) {
        	// Defaults to type 1 when the argument is absent.
        	historyType = args.getInt("value_history_type", 1);
        }
	}

	@Override
	protected void requestPage() {
		if (currentPage > pageCount) {
			listView.loadMoreEnd();
		} else {
			String url = AppConfig.getInstance().scoreHistoryUrl + "?currentPage=" + currentPage;
			// Type 1 requests iIntegralType=2 and type 2 requests iIntegralType=1; any other type
			// adds no filter. For example, currentPage 2 with type 1 gives
			// "...?currentPage=2&iIntegralType=2".
			switch (historyType) {
			case 1:
				url += "&iIntegralType=2";
				break;
			case 2:
				url += "&iIntegralType=1";
				break;
			default:
				break;
			}
			
			if (currentTask == null) {
				startRequest(url);
			} else {
				// A task whose state is not 0 is left alone, and nothing is started.
				if (currentTask.getState() != 0) {
					return;
				}
				
				// A task in state 0 with the same URL is reused. A different URL replaces the task
				// before start is called.
				if (!url.equals(currentTask.getUrl())) {
					startRequest(url);
				} 
			}

			currentTask.start();
		}
	}

	private void startRequest(String url) {
		currentTask = new ScoreHistoryTask(this, url);
	}

	final void showListLayout() {
		listView.setVisibility(View.VISIBLE);
		Resources res = getResources();
		int imgbarheight = res.getDimensionPixelSize(R.dimen.dimen_48dp);
		int segmentheight = res.getDimensionPixelSize(R.dimen.dimen_25dp);
		int currencyTitleHeight = res.getDimensionPixelSize(R.dimen.personal_currency_title_height);

		int listviewheight = (int) ScreenUtils.getScreenHeight() - imgbarheight
				- currencyTitleHeight - segmentheight
				- PackageUtils.dpToPx(70);
		listView.setListHeight(listviewheight);
		showContent();
	}

	// 根据条目数重新适配列表高度
	void adjustListHeight(int itemCount) {
		// Only a single-page history is resized. Three items, for example, subtract 210dp of rows
		// from the height.
		if (pageCount == 1) {
			Resources res = getResources();
			int itemHeight = PackageUtils.dpToPx(70);
			int imgbarheight = (int) res.getDimension(R.dimen.dimen_48dp);
			// getDimension returns a float, and the cast truncates it, whereas showListLayout uses
			// getDimensionPixelSize for the same dimensions.
			int segmentheight = (int) res.getDimension(R.dimen.dimen_25dp);
			int listviewheight = (int) ScreenUtils.getScreenHeight() - itemHeight
					* itemCount - imgbarheight - segmentheight - headerHeight
					- PackageUtils.dpToPx(140);
			listView.setListHeight(listviewheight);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (currentTask != null) {
			currentTask.cancel();
		}
	}
}
