/*
 * Shows one month of per-day traffic records in a horizontally scrolling list and adds a line
 * chart child fragment for the same network type and app. newInstance packs every input into the
 * arguments bundle, and the view code reads them back by the same keys. The content is built
 * lazily: at view creation only for the first page of mobile data, otherwise the first time the
 * page becomes visible after its view exists, with loaded keeping it to a single setup.
 */
package third.com.snail.trafficmonitor.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;

import java.util.ArrayList;
import java.util.Calendar;

import third.com.snail.trafficmonitor.engine.data.bean.TrafficInfo;
import third.com.snail.trafficmonitor.ui.adapter.TimeBucketAdapter;

public class TimeBucketInsideFragment extends BaseFragment {

	private static final String TAG = TimeBucketInsideFragment.class.getSimpleName();
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	private TimeBucketAdapter adapter;
	/**
	 * Set once setupContent runs, so later visibility changes neither rebuild the adapter nor add
	 * a second chart fragment.
	 */
	private boolean loaded;


	/**
	 * 传入该fragment的实例
	 * @param isMobile 真表示移动网络流量，false表示wlan下的流量
	 * @param data 某月的数据信息
	 * @param appId app的id
	 * @param firstPage 该fragment是第一页时值为0，否则非0.
	 * @return fragment实例
	 */
	public static TimeBucketInsideFragment newInstance(boolean isMobile, ArrayList<TrafficInfo> data, String appId, int firstPage){
		TimeBucketInsideFragment insideFragment = new TimeBucketInsideFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("data", data);
		bundle.putBoolean("isMobile", isMobile);
		bundle.putString("app_id", appId);
		bundle.putInt("first_page", firstPage);
		insideFragment.setArguments(bundle);//保存数据
		return insideFragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.engine_fragment_time_bucket, container, false);
		ButterKnife.bind(this, view);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(manager);
		// getArguments() is read without a null check here, so instances must be created through
		// newInstance.
		if (getArguments().getInt("first_page") == 0 && getArguments().getBoolean("isMobile")) { //如果时第一次并且是移动网络流量，这要加载里面的内容
			setupContent();
		}
		return view;
	}

	/**
	 * 获取数据并更新视图
	 */
	private void setupContent() {
		loaded = true;
		adapter = new TimeBucketAdapter(getArguments().getParcelableArrayList("data"), getActivity());
		adapter.setOnItemClickListener(new TimeBucketClickListener(this));
		recyclerView.setAdapter(adapter);
		// Calendar.DATE is the 1-based day of the current month; it is both the scroll anchor and
		// the day handed to the chart.
		int date = Calendar. getInstance().get(Calendar.DATE);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen width in pixels divided by what l_2.a returns for 60, truncated; with today the
		// 20th and a result of 6, the list scrolls to position 14.
		int width = (int) (dm.widthPixels / com.github.mikephil.charting.d.l_2.a(60f));//计算屏幕下可显示几个item
		//将listview滚带最右侧，即最新一天
		recyclerView.scrollToPosition(date - width);
		//加载线性图标
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.content, LineChartFragment.newInstance(getArguments().getBoolean("isMobile"), date, getArguments().getString("app_id")));
		fragmentTransaction.commit();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// recyclerView is still null before onCreateView binds it, so a visibility hint arriving
		// that early does not set up content.
		if (isVisibleToUser && (!loaded && recyclerView != null)) { //曾经没有加载过数据，加载数据和内容
			setupContent();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}


}
