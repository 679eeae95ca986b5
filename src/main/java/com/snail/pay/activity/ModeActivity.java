/*
 * Shows the list of payment methods and sends the user to the screen for the method they pick.
 * onCreate starts an HTTP request for the methods; when DataCache already holds a serverId it also
 * asks for the area, and onHttpCallback fills the list or stores areaId and areaName in DataCache.
 * A click stores the chosen platform in DataCache, then opens one of four pay screens with request
 * code 88. A RESULT_OK from that screen reports code 1 to PaymentListener and closes this one; the
 * back button or back key reports code 2.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.net.HttpSession;
import com.android.net.OnHttpCallbackListener;
import com.android.net.app.HttpApp;
import com.android.util.AlertUtil;
import com.android.util.ResUtil;
import com.snail.pay.DataCache;
import com.snail.pay.PaymentListener;
import com.snail.pay.json.JsonPayState;
import com.snail.pay.session.AsyncPaymentSession;
import com.snail.pay.session.QueryAreaSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ModeActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, OnHttpCallbackListener {

	private TextView textTitle;
	private View buttonBack;
	
	private ListView listView;
	private SimpleAdapter adapter;
	/**
	 * Row maps shared with MyAdapter, which reads IMAGE and TEXT2 by position; they are built in
	 * the same order as jsonPayState's list, so a row's position indexes both.
	 */
	private List<Map<String, Object>> data;
	
	/**
	 * Null until the response is parsed; clicks can only reach onItemClick after the adapter is
	 * set, which happens only when this and its list are non-null.
	 */
	private JsonPayState jsonPayState;
	
	/**
	 * Kept as fields so onHttpCallback can tell the sessions apart with equals; queryAreaSession
	 * stays null when no serverId is cached.
	 */
	private AsyncPaymentSession asyncPaymentSession;
	private QueryAreaSession queryAreaSession;	

	private HttpApp app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_mode_activity"));
		
		initViewIds();
		
		textTitle.setText("选择充值方式");
		
		buttonBack.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
		// Created before requestAsyncPayment, which sends its requests through it.
		app = new HttpApp(this);
		
		requestAsyncPayment();
	}

	private void initViewIds() {
		textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));

		listView = (ListView) findViewById(ResUtil.getViewId(this, "snailpay_mode_list_view"));
	}

	@Override
	public void onClick(View view) {
		if (view.equals(buttonBack)) {
			// Reports code 2, the same code the hardware back key reports in onKeyDown.
			PaymentListener.finishPayProcess(2);
			finish();
		} 
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the pay state list directly, because createAdapter adds one row per
		// state in list order.
		JsonPayState.PayState state = jsonPayState.getPayStates().get(position);
		int platformId = state.getPlatformId();

		DataCache.getInstance().platformId = platformId;
		DataCache.getInstance().platformName = state.getName();
		
		// Seven platform ids share PayOneActivity; 181, 100 and 203 each have their own screen.
		// Any other id shows an alert, and this screen stays open.
		if (platformId == 171 || platformId == 188 || platformId == 196 || platformId == 197 || platformId == 198 || platformId == 200 || platformId == 201) {
			// All four screens use request code 88, the only code onActivityResult acts on.
			startActivityForResult(new Intent(this, PayOneActivity.class), 88);
		} else if (platformId == 181) {
			startActivityForResult(new Intent(this, PayMobileCardActivity.class), 88);
		} else if (platformId == 100) {
			startActivityForResult(new Intent(this, PaySnailCardActivity.class), 88);
		} else if(platformId == 203){
			startActivityForResult(new Intent(this, PayMobileSmsActivity.class), 88);
		} else {
			AlertUtil.show(this, "暂不支持该充值方式");
		}
	}
	
	private void requestAsyncPayment() {
		asyncPaymentSession = new AsyncPaymentSession();
		
		// With no serverId only the payment list is fetched; otherwise both sessions go in one
		// request, and the callback may receive them together.
		if (DataCache.getInstance().serverId == null) {
			app.setOnHttpCallbackListener(this);
			app.request(asyncPaymentSession);
		} else {
			queryAreaSession = new QueryAreaSession();
			
			app.setOnHttpCallbackListener(this);
			app.request(asyncPaymentSession, queryAreaSession);
		}
	}
	
	@Override
	public void onHttpCallback(HttpSession... sessions) {
		for (HttpSession session : sessions) {
			if (session.equals(asyncPaymentSession)) {
				jsonPayState = JsonPayState.parseObject((String) asyncPaymentSession.getResponseData());
				
				// A null parse or a missing list leaves the list empty with no message shown.
				if (jsonPayState != null && jsonPayState.getPayStates() != null) {
					listView.setAdapter(createAdapter());
				}
			} else if (session.equals(queryAreaSession)) {
				try {
					JSONObject jsonObject = new JSONObject((String) queryAreaSession.getResponseData());
					
					// Code "1" means the area fields are present. Otherwise the msg is shown and
					// return leaves the whole callback, so any session later in the array is not
					// handled.
					if (jsonObject.getString("code").equals("1")) {
						DataCache.getInstance().areaId = jsonObject.getString("areaId");
						DataCache.getInstance().areaName = jsonObject.getString("areaName");
					} else {
						Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private SimpleAdapter createAdapter() {
		data = new ArrayList<Map<String, Object>>();
		for (JsonPayState.PayState state : jsonPayState.getPayStates()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(MyAdapter.TEXT, state.getName());
			map.put(MyAdapter.TEXT2, state.getDescription());
			
			int id = ResUtil.getDrawableId(this, state.getImageName());
			// An image name with no matching drawable gives 0, so the row falls back to
			// snailpay_icon_empty.
			if (id == 0) {
				id = ResUtil.getDrawableId(this, "snailpay_icon_empty");
			}
			// IMAGE is left out of from and to, so SimpleAdapter does not bind it;
			// MyAdapter.getView sets the icon itself.
			map.put(MyAdapter.IMAGE, id);
			
			data.add(map);
		}
		
		int resource = ResUtil.getLayoutId(this, "snailpay_mode_item");
		String[] from = { MyAdapter.TEXT, MyAdapter.TEXT2 };
		int[] to = { ResUtil.getViewId(this, "snailpay_mode_text"), ResUtil.getViewId(this, "snailpay_mode_text2") };
		
		adapter = new MyAdapter(this, data, resource, from, to);
		
		return adapter;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as a cancelled pay screen, keeps this list open so another method
		// can be chosen.
		if (requestCode == 88 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			PaymentListener.finishPayProcess(1);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PaymentListener.finishPayProcess(2);
		}
		// Reports code 2 first, then lets the default handling finish the activity.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 自定义的适配器，用于绑定支付方式图标和说明文本
	 */
	private class MyAdapter extends SimpleAdapter {
		private static final String IMAGE = "image";
		private static final String TEXT = "text";
		private static final String TEXT2 = "text2";
		
		public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The base class binds TEXT and TEXT2 first; the icon and the visibility of the
			// description are set after that.
			View view = super.getView(position, convertView, parent);
			ImageView imageView = (ImageView) view.findViewById(ResUtil.getViewId(ModeActivity.this, "snailpay_mode_image"));
			// Reads the outer data list, which is the same list passed to this adapter in
			// createAdapter.
			Object obj = ModeActivity.this.data.get(position).get(IMAGE);
			if (obj != null) {
				// createAdapter only stores Integer ids; a String value is treated as a file path
				// and decoded from disk.
				if (obj instanceof Integer) {
					int id = (Integer) obj;
					imageView.setImageResource(id);
				} else if (obj instanceof String) {
					String path = (String) obj;
					Bitmap bitmap = BitmapFactory.decodeFile(path);
					imageView.setImageBitmap(bitmap);
				}
			}
			
			Object text2 =  ModeActivity.this.data.get(position).get(TEXT2);
			
			// TextUtils.isEmpty is true for both null and "", so a state without a description
			// hides its second text view.
			if(TextUtils.isEmpty((String)text2)) {
				view.findViewById(ResUtil.getViewId(ModeActivity.this, "snailpay_mode_text2")).setVisibility(View.GONE);
			}
			
			return view;
		}
	}
	
}
