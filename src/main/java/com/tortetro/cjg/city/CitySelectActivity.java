/*
 * Lets the user pick a city from a letter-grouped list, a search dialog, or a header showing the
 * stored location city. loadData reads cities from the local database and only requests them from
 * the server when that is empty; downloaded cities are sorted and saved on a background thread,
 * then shown on the main thread. Choosing a city stores its name as the current city, posts a
 * CityChangeEvent and closes the screen. The side bar jumps to the first city of a touched letter.
 */
package com.tortetro.cjg.city;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.city.adapter.CityShowAdapter;
import com.tortetro.cjg.city.adapter.CityShowAdapter.OnCitySelectListener;
import com.tortetro.cjg.city.model.CityInfoModel;
import com.tortetro.cjg.city.util.PinyinComparator;
import com.tortetro.cjg.city.widget.CitySearchDialog;
import com.tortetro.cjg.city.widget.SideBar;
import com.tortetro.cjg.city.widget.SideBar.OnTouchingLetterChangedListener;
import com.tortetro.cjg.common.db.dao.City;
import com.tortetro.cjg.common.db.daoHelper.CityDAOHelper;
import com.tortetro.cjg.event.CityChangeEvent;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ExceptionUtil;
import com.tortetro.cjg.util.ExtendJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.SharedPreferencesUtil;
import com.tortetro.fastdev.FastDevActivity;
import com.tortetro.fastdev.util.ResUtil;

import java.util.Collections;
import java.util.List;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;
import third.com.zhy.base.loadandretry.OnLoadingAndRetryListener;

public class CitySelectActivity extends FastDevActivity implements OnTouchingLetterChangedListener,OnClickListener{
	
	@BindView(R.id.city_container)
	RelativeLayout city_container;
	/**
	 * Lives in the list header rather than the activity layout, so initHeader looks it up instead
	 * of a binding.
	 */
	private TextView tv_current_city;
	@BindView(R.id.lv_city)
	ListView lv_city;
	@BindView(R.id.sideBar)
	SideBar sideBar;
	@BindView(R.id.tv_city_search)
	TextView tv_city_search;
	/**
	 * Shared by the adapter, the side-bar lookup and the search dialog; replaced by the server
	 * list when the database held none.
	 */
	List<City> cities;
	private CityShowAdapter adapter;
	protected LoadingAndRetryManager mLoadingAndRetryManager;

	public static Intent newIntent(Context context) {
		return new Intent(context, CitySelectActivity.class);
	}

	@Override
	protected void initView() {
		ActionBarUtils.makeCityActionbar(this, getSupportActionBar(), ResUtil.getString(R.string.select_city));
		initWidget();
		initHeader();
		initAdapter();
		// Wraps city_container so the manager can switch it between loading, retry, empty and
		// content views.
		mLoadingAndRetryManager = LoadingAndRetryManager.generate(city_container, new OnLoadingAndRetryListener() {
			@Override
			public void setRetryEvent(View retryView) {
				if (retryView == null) {
					loadData();
				}
			}
		});
	}

	@Override
	protected void loadData() {
		showLoading();
		// Cities cached by an earlier download; a non-empty result skips the network request.
		cities = CityDAOHelper.getInStance(CitySelectActivity.this).getCities();
		if (cities.size() > 0) {
			showContent();
		} else {
			getCityList();
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.city_select_layout;
	}
	
	@Override
    protected void handleIntent() {}

	@Override
	protected void onResume() {
		super.onResume();
		if (tv_current_city != null) {
			// Refreshed on each resume so the header shows the latest stored location city.
			tv_current_city.setText(SharedPreferencesUtil.getInstance().getLocationCity());
		}
	}

	private void initWidget() {

		lv_city = (ListView) this.findViewById(R.id.lv_city);
		lv_city.setTextFilterEnabled(true);
		sideBar = (SideBar) this.findViewById(R.id.sideBar);
		sideBar.setOnTouchingLetterChangedListener(this);
    }

    private void initHeader(){
		View headerView = LayoutInflater.from(this).inflate(R.layout.layout_city_header	, null);
		tv_current_city = (TextView) headerView.findViewById(R.id.tv_current_city);
		// ListView before API 19 requires headers to be added before setAdapter, which is why
		// initHeader runs before initAdapter.
		lv_city.addHeaderView(headerView);
		tv_city_search.setOnClickListener(this);
		tv_current_city.setOnClickListener(this);
    }

	private void initAdapter() {
		adapter = new CityShowAdapter(CitySelectActivity.this,cities);
		lv_city.setAdapter(adapter);
		adapter.setOnCitySelectListener(new OnCitySelectListener() {
			@Override
			public void OnCitySelect(View view, City city) {
				SharedPreferencesUtil.getInstance().setCurrentCity(city.getSName());
				MainThreadBus.getInstance().post(new CityChangeEvent(city.getSName()));
				finish();
			}
		});
	}

	/**
	 * Linear scan for the first city whose alpha starts with s, returning -1 when none does. When
	 * cities are ordered by letter, the first match begins that letter's group; example: touching
	 * "C" returns the index of the first "C" city.
	 */
	public int alphaIndexer(String s) {
		for (int i = 0; i < cities.size(); i++) {
			String sortStr = cities.get(i).getAlpha();
			if (sortStr.startsWith(s)) {
				return i;
			}
			
		}
		return -1;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		int position = alphaIndexer(s);
		// -1 means no city has that letter, so the list stays where it is.
		if(position >= 0) {
			position = alphaIndexer(s);
			lv_city.setSelection(position);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_city_search:
			// The action bar is hidden while the search dialog covers the screen.
			getSupportActionBar().hide();
			CitySearchDialog.showDialog(this, cities);
			break;
		case R.id.tv_current_city:
			// Same outcome as choosing a city from the list, using the header's displayed name.
			SharedPreferencesUtil.getInstance().setCurrentCity(tv_current_city.getText().toString().trim());
			MainThreadBus.getInstance().post(new CityChangeEvent(tv_current_city.getText().toString().trim()));
			finish();
			break;
		default:
			break;
		}
	}

	private void getCityList() {
		FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().JSON_URL_CITY, TAG, CityInfoModel.class,new IFSResponse<CityInfoModel>() {
			@Override
			public void onSuccess(CityInfoModel response) {
				// A null body counts as no data; transport and server failures show the error view
				// instead.
				if (response != null) {
					handleResult(response);
				} else {
					showEmpty();
				}
			}

			@Override
			public void onException(CityInfoModel response) {
				ExceptionUtil.showExceptionMsg(CitySelectActivity.this, response, null);
			}

			@Override
			public void onNetWorkError() {
				showError();
			}

			@Override
			public void onServerError() {
				showError();
			}
		}, false, true, new ExtendJsonUtil());
	}

	private void handleResult(CityInfoModel response) {
		// Sorting and the database write run off the main thread.
		new Thread(new messageRunnable(response)).start();
	}

	private class messageRunnable implements Runnable {
		private CityInfoModel cityInfoModel;

		messageRunnable(CityInfoModel cityInfoModel) {
			this.cityInfoModel = cityInfoModel;
		}

		@Override
		public void run() {
			// A missing or empty list leaves cities unchanged, yet showContent still runs so the
			// loading view is removed.
			if (cityInfoModel != null && cityInfoModel.getList() != null &&
					cityInfoModel.getList().size() > 0) {
				cities = cityInfoModel.getList();
				sortCityList(cities);
				CityDAOHelper.getInStance(CitySelectActivity.this).saveCitiesToDb(cities);
			}
			// The views are shown on the main thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showContent();
				}
			});
		}
	}

	private void sortCityList(List<City> citys) {
		for (City city : citys) {
			// Cities without pinyin go to the "#" group. Example: pinyin "beijing" gives alpha
			// "B", while a first character that ComUtil.isCharacter rejects gives "#".
			if (TextUtils.isEmpty(city.getPINYIN())) {
				city.setAlpha("#");
				continue;
			}

			char c = city.getPINYIN().toUpperCase().charAt(0);
			if (ComUtil.isCharacter(c)) {
				city.setAlpha(Character.toString(c).toUpperCase());
			} else {
				city.setAlpha("#");
			}
		}
		Collections.sort(citys, new PinyinComparator());
	}

	private void showEmpty() {
		if (mLoadingAndRetryManager != null) {
			mLoadingAndRetryManager.showEmpty();
		}
	}

	private void showError() {
		if (mLoadingAndRetryManager != null) {
			mLoadingAndRetryManager.showError();
		}
	}

	private void showLoading() {
		if (mLoadingAndRetryManager != null) {
			mLoadingAndRetryManager.showLoading();
		}
	}

	private void showContent() {
		if (mLoadingAndRetryManager != null) {
			mLoadingAndRetryManager.showContent();
		}
		// Hands the current list to the adapter each time content is shown, whether it came from
		// the database or the server.
		adapter.setList(cities);
	}

	@Override
	public void finish() {
		super.finish();
		// The closing screen slides out at the bottom while the screen beneath appears without
		// animation.
		overridePendingTransition(0, R.anim.slide_bottom_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
