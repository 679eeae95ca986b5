/*
 * Shows a paged list for one voucher, identified by the id passed to newInstance. onCreate reads
 * that id from the arguments before initView runs. initView sets up the list and requests the
 * first page only when the user is logged in. loadData builds the page URL, keeps at most one
 * VoucherDetailTask in currentTask, and starts it. onLoadMore and onRefresh both go through
 * loadData.
 */
package com.tortetro.cjg.personal;

import android.os.Bundle;
import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBaseFragment;
import com.tortetro.cjg.common.widget.LoadMoreHelper;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.OnLoadMoreListener;
import com.tortetro.cjg.common.widget.OnRefreshListener;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.adapter.VoucherDetailAdapter;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.LoginState;

public class VoucherDetailFragment extends AbsBaseFragment implements OnLoadMoreListener,
		OnRefreshListener {

	private int voucherId;
	LoadMoreListView listView;
	VoucherDetailAdapter adapter;
	LoadMoreHelper loadMoreHelper;
	private VoucherDetailTask currentTask;

	/**
	 * While maxPage is not positive, onLoadMore reports no more data, so paging needs maxPage set
	 * to a positive count.
	 */
	long maxPage = -1;
	private long currentPage = 1;

	public static VoucherDetailFragment newInstance(int voucherId) {
		VoucherDetailFragment fragment = new VoucherDetailFragment();
		Bundle args = new Bundle();
		args.putInt("key_voucher_id", voucherId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	private void readArguments() {
		Bundle args = getArguments();
        if (args != null) {
        	// A missing key yields 0.
        	voucherId = args.getInt("key_voucher_id");
        }
	}

	@Override
	protected int getLayoutId() {
		return R.layout.voucher_detail_fragment;
	}

	@Override
	protected void initView(View view) {
		listView = (LoadMoreListView) view.findViewById(R.id.voucher_cooper_list);
		listView.setLoadMoreEnabled(true);
		listView.setLoadingListener(this);

		loadMoreHelper = new LoadMoreHelper(parentView, listView);
		loadMoreHelper.setReloadListener(reloadListener);

		if (LoginState.isLoggedIn(GlobalVar.getContext())) {
			loadData();
		}
	}

	@Override
	protected void loadData() {
		loadMoreHelper.showLoading();

		// For example, voucherId 7 on page 2 gives "...?iVoucherId=7&number=10&currentPage=2".
		String url = AppConfig.getInstance().voucherDetailUrl + "?iVoucherId=" + voucherId + "&number=" + 10 + "&currentPage=" + currentPage;
		// With no task yet, a new one is created. With the same URL, the task is kept only in
		// state 0; otherwise it is cancelled and recreated. A different URL cancels the old task
		// and creates a new one.
		if (currentTask == null) {
			currentTask = new VoucherDetailTask(this, url);
		} else if (url.equals(currentTask.getUrl())) {
			if (currentTask.getState() != 0) {
				currentTask.cancel();
				currentTask = new VoucherDetailTask(this, url);
			}
		} else {
			currentTask.cancel();
			currentTask = new VoucherDetailTask(this, url);
		}

		currentTask.start();
	}

	@Override
	protected LoadMoreListView getListView() {
		return listView;
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {

	}

	@Override
	protected void onSaveState(Bundle outState) {

	}

	@Override
	public void onLoadMore() {
		// Advances only while a further page exists.
		if (maxPage > 0 && currentPage < maxPage) {
			// The check happens before the increment. With maxPage 3, page 2 advances to 3 and
			// loads, while page 3 stops and shows no more data.
			currentPage++;
			loadData();
		} else {
			showNoMoreData();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh reloads the current page, not page 1.
		loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Cancels the most recently created task, whatever its state.
		if (currentTask != null) {
			currentTask.cancel();
		}
	}

}
