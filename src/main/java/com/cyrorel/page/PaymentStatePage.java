/*
 * Lists payment platforms in a grid and starts the one that is tapped. onResume asks for platform
 * states unless a reply with platforms is already held, and the reply becomes a SimpleAdapter with
 * one icon and name per platform in getIndexs order. A tap stores a fresh PaymentParams in
 * DataCache. For platform 10000 it then runs two queries in a row, ending on PaymentRabbitPage;
 * for other platforms it requests a PaymentSession, whose reply data is saved as orderResponse and
 * handed to a PaymentLogic method chosen by platform id. Every reply comes back through
 * onHttpResult, matched by which session field it equals.
 */
package com.cyrorel.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.cyrorel.data.DataCache;
import com.cyrorel.data.PaymentConst;
import com.cyrorel.data.PaymentLogic;
import com.cyrorel.data.PaymentParams;
import com.cyrorel.data.RabbitData;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.PaymentRabbitQueryAllSession;
import com.cyrorel.session.PaymentRabbitQuerySession;
import com.cyrorel.session.PaymentSession;
import com.cyrorel.session.PaymentStateSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.session.response.PaymentStateResponse;
import com.cyrorel.session.response.PaymentStateResponse.Platform;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PaymentStatePage extends AbstractDialogPage implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnHttpResultListener {
	
	
	private View closeButton;
    private GridView platformGrid;
    private SimpleAdapter adapter;
    private List<Map<String, Object>> platformItems;
    private PaymentLogic logic;
    private HttpApp httpApp;
    private PaymentStateSession stateSession;
    private PaymentSession paySession;
    private PaymentRabbitQuerySession rabbitSession;
    private PaymentRabbitQueryAllSession rabbitAllSession;
    private PaymentStateResponse stateResponse;
	
	
	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_payment_state_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);
		
		platformGrid = (GridView) findViewById(ResUtil.getViewId("cyrorel_payment_state_grid_view"));
		platformGrid.setOnItemClickListener(this);
		
		httpApp = new HttpApp(getContext());
		httpApp.setOnHttpResultListener(this);
		
		logic = new PaymentLogic(getActivity());
		// Called once here, so it always runs before any checkQQmoney call from onItemClick.
		logic.initQQmoney();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// 如果页面是新的，或者请求的数据已经清空，则重新请求
		if (stateResponse == null || stateResponse.getPlatforms() == null) {
			stateSession = new PaymentStateSession();
			// Auto-dismiss is set per request: on for single requests, off for the two-step query
			// chain, whose failure branches dismiss the dialog by hand.
			httpApp.setDialogAutoDismiss(true);
			httpApp.request(stateSession);
		} else {
			// A reply that is already held is reused: the grid gets a new adapter and no request
			// is sent.
			platformGrid.setAdapter(createAdapter());
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Activity results go to the logic object only while the selected platform id is 479.
		if (DataCache.getInstance().paymentParams.platformId == 479) {
			logic.onActivityResult(requestCode, resultCode, intent);
		}
	}


	@Override
	public void onClick(View v) {
		if (v.equals(closeButton)) {
			getPageManager().backward();
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Grid position i maps to key getIndexs()[i], because createAdapter builds the items in
		// that same order.
		String strId = stateResponse.getIndexs()[position];
		int id_ = ((Platform) stateResponse.getPlatforms().get(strId)).getPlatformId();
		String name = ((Platform) stateResponse.getPlatforms().get(strId)).getName();
		// A new PaymentParams replaces the previous selection, so any orderResponse from an
		// earlier choice is dropped.
		DataCache.getInstance().paymentParams = new PaymentParams();
		DataCache.getInstance().paymentParams.platformId = id_;
		DataCache.getInstance().paymentParams.platformName = name;
		if (id_ == 10000) {
			rabbitSession = new PaymentRabbitQuerySession();
			httpApp.setDialogAutoDismiss(false);
			httpApp.request(rabbitSession);
		} else if (id_ != 605 || logic.checkQQmoney()) {
			paySession = new PaymentSession();
			httpApp.setDialogAutoDismiss(true);
			httpApp.request(paySession);
		}
	}
	
	
	@Override
	public void onHttpResult(HttpResult result) {
		if (result.isSuccess()) {
			HttpSession httpSession = result.getHttpSession();
			String responseData = (String) httpSession.getResponseData();
			if (httpSession.equals(stateSession)) {
				stateResponse = new PaymentStateResponse(responseData);
				// The adapter is set only when the reply yields platforms, so a reply without them
				// leaves the grid unchanged.
				if (stateResponse != null && stateResponse.getPlatforms() != null) {
					platformGrid.setAdapter(createAdapter());
				}
			} else if (httpSession.equals(paySession)) {
				BaseJsonResponse response = new BaseJsonResponse(responseData);
				if (response.getCode() == 1) {
					try {
						JSONObject json = new JSONObject(responseData);
						// A reply without a "data" key stores an empty string as orderResponse.
						String orderResponse = json.has("data")?json.getString("data"):"";
						DataCache.getInstance().paymentParams.orderResponse = orderResponse;
						int platformId = DataCache.getInstance().paymentParams.platformId;
						// The platform id picks the launch method; any id outside these four
						// stores orderResponse and does nothing more.
						if (platformId == 600) {
							logic.alipayApp();
						} else if (platformId == 479) {
							logic.upompApp();
						} else if (platformId == 601) {
							logic.tenpayWeb();
						} else if (platformId == 605) {
							// For 605 the hosting activity is finished before paymentQQMoney is
							// called.
							getActivity().finish();
							logic.paymentQQMoney();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			} else if (httpSession.equals(rabbitSession)) {
				PaymentRabbitQuerySession.Response response = new PaymentRabbitQuerySession.Response(responseData);
				if (response.getCode() == 1) {
					RabbitData.getInstance().setRabbit(response);
					String gameId = DataCache.getInstance().gameId;
					// The second query is sent only when the current gameId is in the stored data;
					// otherwise the dialog is closed and a not-supported message shown.
					if (RabbitData.getInstance().getRabbit().containGame(gameId)) {
						rabbitAllSession = new PaymentRabbitQueryAllSession();
						httpApp.request(rabbitAllSession);
					} else {
						httpApp.dialogDismiss();
						MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_payment_rabbit_error_not_support"));
					}
				} else {
					httpApp.dialogDismiss();
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (httpSession.equals(rabbitAllSession)) {
				PaymentRabbitQueryAllSession.Response response = new PaymentRabbitQueryAllSession.Response(responseData);
				if (response.getCode() == 1) {
					RabbitData.getInstance().setRabbitAll(response);
					// Both replies are now stored in RabbitData, which PaymentRabbitPage reads
					// from.
					getPageManager().forward(PaymentRabbitPage.class);
				} else {
					httpApp.dialogDismiss();
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	
	private SimpleAdapter createAdapter() {
		// A new list is built on each call, so the adapter always reflects the current
		// stateResponse.
		platformItems = new ArrayList<Map<String, Object>>();
		for (String id : stateResponse.getIndexs()) {
			Platform platform = (Platform) stateResponse.getPlatforms().get(id);
			Map<String, Object> item = new HashMap<String, Object>();
			int iconId = 0;
			// The icon name is looked up by platform id; an id with no entry, or a name that
			// resolves to 0, falls back to cyrorel_pay_empty.
			if (PaymentConst.ARRAY.indexOfKey(platform.getPlatformId()) >= 0) {
				iconId = ResUtil.getDrawableId(PaymentConst.ARRAY.get(platform.getPlatformId()));
			}
			if (iconId == 0) {
				iconId = ResUtil.getDrawableId("cyrorel_pay_empty");
			}
			item.put("image", iconId);
			item.put("text", platform.getName());
			platformItems.add(item);
		}
		int itemLayoutId = ResUtil.getLayoutId("cyrorel_payment_state_item");
		// The from keys and to view ids pair up by position: "image" fills the image view and
		// "text" the text view.
		String[] from = new String[] {"image", "text"};
		int[] to = new int[] {
				ResUtil.getViewId("cyrorel_state_payment_image"),
				ResUtil.getViewId("cyrorel_state_payment_text")
		};
		adapter = new SimpleAdapter(getContext(), platformItems, itemLayoutId, from, to);
		return adapter;
	}
	

}
