/*
 * Fetches the list of payment methods from the server once, filters it, shows it in a grid, and
 * starts PaymentContainerActivity for a chosen method. onActivityCreated calls loadStates, which
 * either reuses cached payStates or sends a StateSession with this fragment as listener.
 * onHttpCallback stores a parsed list that has entries and calls showStates, which builds the
 * adapter after a one-time filterStates. startPayment requires a logged-in account. It then
 * rebuilds paymentParams from the chosen method, launches the container activity and registers a
 * PayFinishListener.
 */
package com.snail.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.snail.pay.DataCache;
import com.snail.pay.LoginListener;
import com.snail.pay.PaymentCenterActivity;
import com.snail.pay.PaymentCenterListener;
import com.snail.pay.PaymentContainerActivity;
import com.snail.pay.PaymentListener;
import com.snail.pay.PaymentParams;
import com.snail.pay.json.JsonPayStates;
import com.snail.pay.json.JsonPayStates.PayState;
import com.snail.pay.session.StateSession;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentCenterStateFragment2 extends BaseFragment implements
		AdapterView.OnItemClickListener, OnHttpCallbackListener {

	private GridView gridView;

	// 在activity中的标题，该值从当前Fragment中得到
	private String payCenterTitle = "充值中心";

	private SimpleAdapter adapter;
	/**
	 * Holds one map per entry of availableStates in the same order, so a grid position indexes
	 * both lists.
	 */
	List<Map<String, Object>> gridData;

	private JsonPayStates payStates;

	/**
	 * Built once by filterStates and reused; positions passed to startPayment refer to this list.
	 */
	private List<PayState> availableStates;

	private StateSession stateSession;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_mode_activity2"),
				container, false);
		view.requestFocus();
		gridView = (GridView) view
				.findViewById(ResUtil.getViewId("snailpay_mode_grid_view"));
		gridView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getActivity() must be a PaymentCenterActivity here, since loadStates casts it to obtain
		// HttpApp.
		loadStates();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
	}

	/**
	 * position indexes availableStates, so the list must already have been built by filterStates.
	 */
	final void startPayment(int position) {
		// A null or empty account starts the login flow and returns; this method does not retry
		// the payment afterwards.
		if (TextUtils.isEmpty(DataCache.getInstance().importParams.account)) {
			// 未登录时先走登录流程
			PaymentCenterListener.loginProcess(getActivity(),
					new LoginListener());
			return;
		}

		PayState state = availableStates.get(position);
		int platformId = state.getPlatformId();

		// A new PaymentParams replaces the previous one, so card, amount and order response from
		// an earlier payment are not carried over.
		DataCache.getInstance().paymentParams = new PaymentParams();
		DataCache.getInstance().paymentParams.platformId = platformId;
		DataCache.getInstance().paymentParams.platformName = state.getName();
		DataCache.getInstance().paymentParams.extra = state.getExtra();

		Intent intent = new Intent();
		intent.setClass(getActivity(), PaymentContainerActivity.class);
		startActivity(intent);

		PaymentListener.setOnFinishListener(new PayFinishListener(this));

		// The same empty animation is used for both enter and exit of the transition.
		getActivity().overridePendingTransition(
				ResUtil.getAnimId("snailpay_empty"),
				ResUtil.getAnimId("snailpay_empty"));
	}

	private void loadStates() {
		// A non-null payStates means a reply already arrived, so the grid is rebuilt without a new
		// request.
		if (payStates == null) {
			// 获取state
			HttpApp httpApp = ((PaymentCenterActivity) getActivity())
					.getHttpApp();
			httpApp.setOnHttpCallbackListener(this);
			stateSession = new StateSession();
			httpApp.request(stateSession);

		} else {
			showStates();
		}
	}

	private void showStates() {
		gridView.setAdapter(buildAdapter());
	}

	@Override
	public void onHttpCallback(HttpSession... responses) {
		for (HttpSession session : responses) {
			if (session.equals(stateSession)) {
				JsonPayStates list = new JsonPayStates(
						(String) stateSession.getResponseData());
				// Replies without a state list are ignored, leaving the grid empty with no
				// message.
				if (list != null && list.getPayStates() != null) {
					payStates = list;
					showStates();
				}
			}
		}
	}

	private SimpleAdapter buildAdapter() {
		filterStates();
		gridData = new ArrayList<Map<String, Object>>();
		Map<String, Object> item;
		for (PayState state : availableStates) {
			item = new HashMap<String, Object>();
			item.put("text", state.getName());

			// A missing drawable name yields 0, which falls back to the empty icon.
			int imageId = ResUtil.getDrawableId(state.getImageName());
			if (imageId == 0) {
				imageId = ResUtil.getDrawableId("snailpay_icon_empty");
			}
			item.put("image", imageId);

			int background = ResUtil.getDrawableId("snailpay_icon_gridview");
			// isNew equal to "1" selects the highlighted background; the constant comes first, so
			// a null isNew is safe.
			if ("1".equals(state.getIsNew())) {
				background = ResUtil.getDrawableId("snailpay_icon_gridview_new");
			}
			item.put("background", background);

			gridData.add(item);
		}
		int layoutId = ResUtil.getLayoutId("snailpay_mode_item2");
		String[] from = new String[] { "text" };
		int[] to = new int[] { ResUtil.getViewId("snailpay_mode_text") };
		// Only "text" is in the from/to mapping; image and background travel in each map for
		// StateGridAdapter.
		adapter = new StateGridAdapter(this, getActivity(), gridData, layoutId,
				from, to);
		return adapter;
	}

	private void filterStates() {
		// Filtering runs once per fragment instance, so later changes to payStates are not
		// reflected.
		if (availableStates != null) {
			// 不重复过滤
			return;
		}
		availableStates = new ArrayList<JsonPayStates.PayState>();
		List<PayState> allStates = payStates.getPayStates();
		for (int i = 0; i < allStates.size(); i++) {
			// Ids 196 and 224 are kept only when the app's package name equals one specific value;
			// every other id is always kept.
			if ((allStates.get(i).getPlatformId() == 196 || allStates.get(i).getPlatformId() == 224)
					&& !getActivity().getPackageName().equals(
							"com.tortetro.cjg")) {
				// 非cjg渠道不显示196、224这两种方式
			} else {
				availableStates.add(allStates.get(i));
			}

		}
	}

	/**
	 * 重写，有返回键时调用，例如点击标题栏的返回键等
	 * */
	@Override
	public void onBack() {
		super.onBack();
	}

	@Override
	public void setMyTitle() {
		// 需要调用此方法来设置title
		((PaymentCenterActivity) getActivity()).setMyTtile(payCenterTitle);
	}
}
