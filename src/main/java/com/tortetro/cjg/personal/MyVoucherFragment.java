/*
 * Shows the signed-in user's vouchers in a paged list, with an optional advertisement image and an
 * overtime header. initView builds the header and the list and sets this fragment as the list's
 * load-more and refresh listener. It then starts the advert load when the config enables it, and
 * requests the first page only when the user is logged in. Each page request builds a URL from
 * currentPage with a fixed size of 10 and starts a new MyVoucherTask. onLoadMore advances
 * currentPage against maxPage, which starts at -1, and onDestroyView cancels the last started
 * task.
 */
package com.tortetro.cjg.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBaseFragment;
import com.tortetro.cjg.common.widget.LoadMoreHelper;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.OnLoadMoreListener;
import com.tortetro.cjg.common.widget.OnRefreshListener;
import com.tortetro.cjg.common.widget.RippleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.message.model.MessagePushExInfo;
import com.tortetro.cjg.personal.adapter.MyVoucherAdapter;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.ConfigStore;
import com.tortetro.cjg.util.LoginState;
import com.tortetro.cjg.util.image.ImageLoader;

public class MyVoucherFragment extends AbsBaseFragment implements OnLoadMoreListener,
		OnRefreshListener {
	
	LoadMoreListView listView;
	private View headerView;
	private TextView headerTitle;
	MyVoucherAdapter adapter;
	LoadMoreHelper loadMoreHelper;
	private MyVoucherTask currentTask;
	RippleImageView adviseView;
	MessagePushExInfo pushInfo;

	/**
	 * The value -1 means no page count is known yet, so onLoadMore shows no more data until
	 * maxPage holds a positive value.
	 */
	long maxPage = -1;
	private long currentPage = 1;
	
	@Override
	protected int getLayoutId() {
		return R.layout.my_voucher_fragment;
	}

	@Override
	protected void initView(View view) {
		headerView = getActivity().getLayoutInflater().inflate(R.layout.my_voucher_header, null);
		headerTitle = (TextView) headerView.findViewById(R.id.headerTitle);
		
		listView = (LoadMoreListView) view.findViewById(R.id.my_voucher_list);
		listView.setLoadMoreEnabled(true);
		listView.setLoadingListener(this);
		// The header is inflated with a null parent and added as selectable. updateOvertime later
		// fills in its title or removes it.
		listView.addHeaderView(headerView, null, true);

		adviseView = (RippleImageView) view.findViewById(R.id.my_voucher_advise);

		loadMoreHelper = new LoadMoreHelper(parentView, listView);
		loadMoreHelper.setReloadListener(reloadListener);

		loadVoucherInfo(); //设置广告

		if (LoginState.isLoggedIn(GlobalVar.getContext())) {
			loadPage();
		}
	}

	private void loadVoucherInfo() {
		// Only a show state of 1 enables the advert. Any other value leaves pushInfo null and
		// loads no image.
		if(ConfigStore.getInstance().getAdviseShowState() == 1){
			fillPushInfo();
			ImageLoader.loadImage(ConfigStore.getInstance().getAdviseImageUrl(), new AdviseImageListener(this));
		}
	}

	private void fillPushInfo(){
		pushInfo = new MessagePushExInfo();
		pushInfo.setPageId(ConfigStore.getInstance().getAdvisePageId());
		pushInfo.setPageTitle(ConfigStore.getInstance().getAdvisePageTitle());
		// Falls back to 0 when the configured type is not a parseable integer, null included,
		// because parseInt throws and the catch only logs the error.
		int type = 0;
		try {
			type = Integer.parseInt(ConfigStore.getInstance().getAdviseType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		pushInfo.setType(type);
		pushInfo.setUrl(ConfigStore.getInstance().getAdviseUrl());
	}
	
	private void loadPage() {
		loadMoreHelper.showLoading();

		// For example, currentPage 3 gives "...?number=10&currentPage=3".
		String url = AppConfig.getInstance().myVoucherUrl + "?number=" + 10 + "&currentPage=" + currentPage;
		currentTask = new MyVoucherTask(this, url);

		currentTask.start();
	}
	
	@Override
	protected void loadData() {
		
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
		// The page is incremented before the check. With maxPage 3 and currentPage 3, it becomes
		// 4, fails 4 <= 3, and no more data is shown.
		currentPage++;

		if (maxPage > 0 && currentPage <= maxPage) {
			loadPage();
		} else {
			showNoMoreData();
		}
	}

	@Override
	public void onRefresh() {
		// Reloads currentPage as it stands, without resetting it to 1.
		loadPage();
	}
	
	void updateOvertime(int overtime) {
		// A positive count is formatted into the header text, so 5 fills the string's placeholder
		// with "5". A count of zero or less removes the header from the list.
		if (overtime > 0) {
			headerTitle.setText(String.format(getString(R.string.my_voucher_overtime), String.valueOf(overtime)));
		} else {
			listView.removeHeaderView(headerView);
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
