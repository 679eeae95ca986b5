/*
 * Shows the payment methods as a grid, filtered by the host package, and opens the matching
 * payment screen for the chosen one. onActivityCreated calls loadStates, which requests a
 * StateSession, and onHttpCallback parses the response into payStates. buildAdapter then filters
 * that list into visibleStates before binding. Both onItemClick and openPayMode read a position in
 * visibleStates and store the platform id, name and extra in a fresh PaymentParams in DataCache.
 * They then route by platform id to a pay fragment or to an unsupported alert.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.PaymentParams;
import com.snail.pay.json.JsonPayStates;
import com.snail.pay.json.JsonPayStates.PayState;
import com.snail.pay.session.StateSession;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.AlertUtil;
import com.snail.util.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateFragment2 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnHttpCallbackListener {
	private TextView titleText;
	private View backButton;
	private GridView gridView;

	List<Map<String, Object>> dataList;
	private SimpleAdapter adapter;
	private StateSession session;
	private JsonPayStates payStates;
	/**
	 * Subset of payStates shown in the grid, built once by filterStates; grid positions index this
	 * list, not payStates.
	 */
	private List<PayState> visibleStates;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_mode_activity2"), container, false);
		view.requestFocus();

		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("选择充值方式");
		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		gridView = (GridView) view.findViewById(ResUtil.getViewId("snailpay_mode_grid_view"));
		gridView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadStates();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getActivity().onBackPressed();
		}
	}

	@Override
	@Deprecated
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// E.g. with states [100, 196, 203] in a package other than the one checked in
		// filterStates, visibleStates is [100, 203], so position 1 selects 203 and opens
		// PaySmsFragment.
		PayState state = visibleStates.get(position);
		int platformId = state.getPlatformId();
		DataCache.getInstance().paymentParams = new PaymentParams();
		DataCache.getInstance().paymentParams.platformId = platformId;
		DataCache.getInstance().paymentParams.platformName = state.getName();
		// Unlike the list screen, the state's extra value is also passed to the next screen.
		DataCache.getInstance().paymentParams.extra = state.getExtra();
		// Here 224 joins the single-screen group, 309 joins the mobile card group, and 223 opens
		// PayGameCardFragment.
		if (platformId == 171 || platformId == 188 || platformId == 196 || platformId == 197 || platformId == 198
				|| platformId == 200 || platformId == 229 || platformId == 224) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayOneFragment());
		} else if (platformId == 181 || platformId == 309) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayMobileCardFragment());
		} else if (platformId == 100) {
			((BaseFragmentActivity) getActivity()).startFragment(new PaySnailCardFragment());
		} else if (platformId == 203) {
			((BaseFragmentActivity) getActivity()).startFragment(new PaySmsFragment());
		} else if (platformId == 223) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayGameCardFragment());
		} else {
			AlertUtil.show(getActivity(), "暂不支持该充值方式");
		}
	}

	/**
	 * Same selection and routing as onItemClick for a position in visibleStates, callable within
	 * this package without an AdapterView event.
	 */
	final void openPayMode(int position) {
		PayState state = visibleStates.get(position);
		int platformId = state.getPlatformId();
		DataCache.getInstance().paymentParams = new PaymentParams();
		DataCache.getInstance().paymentParams.platformId = platformId;
		DataCache.getInstance().paymentParams.platformName = state.getName();
		DataCache.getInstance().paymentParams.extra = state.getExtra();
		if (platformId == 171 || platformId == 188 || platformId == 196 || platformId == 197 || platformId == 198
				|| platformId == 200 || platformId == 229 || platformId == 224) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayOneFragment());
		} else if (platformId == 181 || platformId == 309) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayMobileCardFragment());
		} else if (platformId == 100) {
			((BaseFragmentActivity) getActivity()).startFragment(new PaySnailCardFragment());
		} else if (platformId == 203) {
			((BaseFragmentActivity) getActivity()).startFragment(new PaySmsFragment());
		} else if (platformId == 223) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayGameCardFragment());
		} else {
			AlertUtil.show(getActivity(), "暂不支持该充值方式");
		}
	}

	private void loadStates() {
		// Null only until the first usable response; after that the cached states are rebound to
		// the current GridView.
		if (payStates == null) {
			HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
			httpApp.setOnHttpCallbackListener(this);
			session = new StateSession();
			httpApp.request(session);
		} else {
			bindAdapter();
		}
	}

	private void bindAdapter() {
		gridView.setAdapter(buildAdapter());
	}

	@Override
	public void onHttpCallback(HttpSession... sessions) {
		for (HttpSession session : sessions) {
			if (session.equals(this.session)) {
				JsonPayStates payState = new JsonPayStates((String) this.session.getResponseData());
				// A response with a null list leaves payStates unset, so the grid stays empty and
				// the next loadStates requests again.
				if (payState != null && payState.getPayStates() != null) {
					payStates = payState;
					bindAdapter();
				}
			}
		}
	}

	private SimpleAdapter buildAdapter() {
		// Must run before the loop, which reads visibleStates. An existing list is reused, so a
		// later rebind keeps the same rows and positions.
		filterStates();
		dataList = new ArrayList<Map<String, Object>>();
		for (PayState state : visibleStates) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", state.getName());
			int drawableId = ResUtil.getDrawableId(state.getImageName());
			map.put("image", drawableId == 0 ? ResUtil.getDrawableId("snailpay_icon_empty") : drawableId);
			int defaultRes = ResUtil.getDrawableId("snailpay_icon_gridview");
			// An isNew of "1" picks the badge background; any other value, including null, uses
			// the plain tile.
			int imgId = "1".equals(state.getIsNew()) ? ResUtil.getDrawableId("snailpay_icon_gridview_new") : defaultRes;
			map.put("background", imgId);
			dataList.add(map);
		}
		int resource = ResUtil.getLayoutId("snailpay_mode_item2");
		String[] from = { "text" };
		int[] to = { ResUtil.getViewId("snailpay_mode_text") };
		// Image and background are not in from, so SimpleAdapter's binding does not set them;
		// GridItemAdapter is also given this fragment.
		adapter = new GridItemAdapter(this, getActivity(), dataList, resource, from, to);
		return adapter;
	}

	// Platforms 196 and 224 are only listed when running inside one specific package
	private void filterStates() {
		// The filter runs only while visibleStates is null; every id other than 196 and 224 passes
		// regardless of package.
		if (visibleStates == null) {
			visibleStates = new ArrayList<JsonPayStates.PayState>();
			List<PayState> all = payStates.getPayStates();
			PayState state;
			for (int i = 0; i < all.size(); i++) {
				state = all.get(i);
				if ((state.getPlatformId() != 196 && state.getPlatformId() != 224) || getActivity().getPackageName().equals("com.tortetro.cjg")) {
					visibleStates.add(state);
				}
			}
		}
	}
}
