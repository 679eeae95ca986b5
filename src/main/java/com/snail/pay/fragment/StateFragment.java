/*
 * Lists the payment methods fetched from the server and opens the matching payment screen when one
 * is picked. onActivityCreated calls loadStates, which sends a StateSession through the activity's
 * HttpApp. onHttpCallback parses the response into payStates and binds a list adapter built from
 * it. A tap replaces DataCache's payment parameters with the chosen method. It then routes by
 * platform id to one of the pay fragments, or shows an unsupported alert.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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

public class StateFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnHttpCallbackListener {
	private TextView titleText;
	private View backButton;
	private ListView listView;

	List<Map<String, Object>> dataList;
	private SimpleAdapter adapter;
	private StateSession session;
	/**
	 * Parsed method list, kept across view recreation so that a returning fragment rebinds without
	 * a new request; its order is the row order.
	 */
	private JsonPayStates payStates;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_mode_activity"), container, false);
		view.requestFocus();

		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("选择充值方式");
		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		listView = (ListView) view.findViewById(ResUtil.getViewId("snailpay_mode_list_view"));
		listView.setOnItemClickListener(this);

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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions index payStates directly because buildAdapter adds one row per state, in the
		// same order.
		PayState state = payStates.getPayStates().get(position);
		int platformId = state.getPlatformId();
		// A fresh PaymentParams drops any amount, card or name left from an earlier selection
		// before the next screen reads it.
		DataCache.getInstance().paymentParams = new PaymentParams();
		DataCache.getInstance().paymentParams.platformId = platformId;
		DataCache.getInstance().paymentParams.platformName = state.getName();
		// E.g. platform 181 opens PayMobileCardFragment, 100 opens PaySnailCardFragment and 203
		// opens PaySmsFragment; an id in no branch shows an alert and stays here.
		if (platformId == 171 || platformId == 188 || platformId == 196 || platformId == 197 || platformId == 198 || platformId == 200 || platformId == 229) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayOneFragment());
		} else if (platformId == 181) {
			((BaseFragmentActivity) getActivity()).startFragment(new PayMobileCardFragment());
		} else if (platformId == 100) {
			((BaseFragmentActivity) getActivity()).startFragment(new PaySnailCardFragment());
		} else if (platformId == 203) {
			((BaseFragmentActivity) getActivity()).startFragment(new PaySmsFragment());
		} else {
			AlertUtil.show(getActivity(), "暂不支持该充值方式");
		}
	}

	private void loadStates() {
		// Null only until the first usable response; after that the cached list is simply rebound
		// to the current ListView.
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
		listView.setAdapter(buildAdapter());
	}

	@Override
	public void onHttpCallback(HttpSession... sessions) {
		for (HttpSession session : sessions) {
			// Only the response to the request made in loadStates is handled; other sessions in
			// the callback are ignored.
			if (session.equals(this.session)) {
				JsonPayStates payState = new JsonPayStates((String) this.session.getResponseData());
				// A response with a null list leaves payStates unset and the list empty, so the
				// next loadStates requests again.
				if (payState != null && payState.getPayStates() != null) {
					payStates = payState;
					bindAdapter();
				}
			}
		}
	}

	private SimpleAdapter buildAdapter() {
		dataList = new ArrayList<Map<String, Object>>();
		List<PayState> platformStates = payStates.getPayStates();
		for (PayState state : platformStates) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", state.getName());
			map.put("text2", state.getDescription());
			int drawableId = ResUtil.getDrawableId(state.getImageName());
			// A drawable id of 0 is treated as no match for the state's image name, so such rows
			// fall back to the empty icon.
			map.put("image", drawableId == 0 ? ResUtil.getDrawableId("snailpay_icon_empty") : drawableId);
			dataList.add(map);
		}
		int resource = ResUtil.getLayoutId("snailpay_mode_item");
		// The image value is not in from, so SimpleAdapter's own binding does not set it.
		String[] from = { "text", "text2" };
		int[] to = { ResUtil.getViewId("snailpay_mode_text"), ResUtil.getViewId("snailpay_mode_text2") };
		adapter = new ModeItemAdapter(this, getActivity(), dataList, resource, from, to);
		return adapter;
	}
}
