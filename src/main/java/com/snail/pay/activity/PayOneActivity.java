/*
 * Lets the user pick one card denomination from a grid, choose how many to buy (1 to 10) and pay
 * for them. onResume hides the form and asks one HttpApp for the card list and a captcha together.
 * onHttpCallback matches each returned session against the current session fields, fills the grid
 * and shows the form when the cards arrive, and shows the captcha only if the server asks for one.
 * Tapping pay copies the chosen card, the count and the captcha answer into the shared DataCache,
 * checks the minimum charge and sends the pay request. On success the raw response is cached and
 * OrderActivity is opened, and an OK result from that screen is passed back and closes this one.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.net.HttpSession;
import com.android.net.OnHttpCallbackListener;
import com.android.net.app.HttpApp;
import com.android.util.AlertUtil;
import com.android.util.ResUtil;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.json.JsonCards;
import com.snail.pay.session.http.CaptchaSession;
import com.snail.pay.session.CardsHttpSession;
import com.snail.pay.session.PayOneSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单一面值充值
 * 
 */
public class PayOneActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnHttpCallbackListener {

	/**
	 * Number of cards to buy; onClick keeps it between 1 and 10, and setMoneyView and setPriceView
	 * read it.
	 */
	private int num = 1;

	private TextView textTitle;
	private View buttonBack;
	private View layout;
	private TextView textAccount;
	private GridView gridView;
	private SimpleAdapter adapter;
	/**
	 * One map per grid cell, holding the text plus the color and background that MyAdapter
	 * applies; createAdapter rebuilds it and onItemClick restyles it.
	 */
	private List<Map<String, Object>> data;
	private View layoutNum;
	private View numMinus;
	private View numPlus;
	private TextView textCount;
	private TextView textPrice;
	private EditText inputCaptcha;
	private ImageButton imageCaptcha;
	private View buttonPay;

	private HttpApp app;
	private CardsHttpSession cardsSession;
	private CaptchaSession captchaSession;
	private PayOneSession payOneSession;

	/**
	 * Parsed card list; it stays null until the first cards response parses, and every lookup by
	 * cardsPosition needs it.
	 */
	private JsonCards jsonCards;
	private int cardsPosition; // 选中的卡面值在列表中的位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_one_activity"));

		initViewIds();

		textTitle.setText(DataCache.getInstance().platformName);
		buttonBack.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
		numMinus.setOnClickListener(this);
		numPlus.setOnClickListener(this);
		imageCaptcha.setOnClickListener(this);
		buttonPay.setOnClickListener(this);

		app = new HttpApp(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hidden on every resume, including a return from OrderActivity, until the new cards
		// response makes it visible again; the captcha views come back only if the server sends
		// one.
		layout.setVisibility(View.GONE);
		layoutNum.setVisibility(View.GONE);
		inputCaptcha.setVisibility(View.GONE);
		imageCaptcha.setVisibility(View.GONE);
		requestCards();
	}

	private void initViewIds() {
		textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		layout = findViewById(ResUtil.getViewId(this, "snailpay_one_layout"));
		textAccount = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_one_text_account"));
		gridView = (GridView) findViewById(ResUtil.getViewId(this, "snailpay_one_grid_view"));
		layoutNum = findViewById(ResUtil.getViewId(this, "snailpay_one_layout_num"));
		numMinus = findViewById(ResUtil.getViewId(this, "snailpay_one_button_minus"));
		numPlus = findViewById(ResUtil.getViewId(this, "snailpay_one_button_plus"));
		textCount = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_one_text_count"));
		textPrice = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_one_text_price"));
		inputCaptcha = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_one_input_captcha"));
		imageCaptcha = (ImageButton) findViewById(ResUtil.getViewId(this, "snailpay_one_image_captcha"));
		buttonPay = findViewById(ResUtil.getViewId(this, "snailpay_one_button_pay"));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonBack)) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		} else if (v.equals(numMinus)) {
			// The limits 1 and 10 are enforced only here, and both buttons refresh the count and
			// price labels at once.
			if (num > 1) {
				num--;
				setMoneyView();
				setPriceView();
			} else {
				Toast.makeText(this, "起码买 1 张吧", Toast.LENGTH_SHORT).show();
			}
		} else if (v.equals(numPlus)) {
			if (num < 10) {
				num++;
				setMoneyView();
				setPriceView();
			} else {
				Toast.makeText(this, "最多买 10 张", Toast.LENGTH_SHORT).show();
			}
		} else if (v.equals(imageCaptcha)) {
			requestCaptcha();
		} else if (v.equals(buttonPay)) {
			// The captcha text is used as typed, even when it is empty or the captcha views are
			// hidden.
			String strCaptcha = inputCaptcha.getText().toString();
			JsonCards.Card card = jsonCards.getCards().get(cardsPosition);

			DataCache cache = DataCache.getInstance();
			cache.card = card;
			cache.productName = card.getCardName();
			cache.cardTypeId = String.valueOf(card.getId());
			cache.captchaValue = strCaptcha;
			// Comes from whichever captcha session was requested last, so tapping the image for a
			// new captcha also changes this value.
			cache.random = captchaSession.getUuid();
			cache.amount = num;
			
			// Example: a card of money 10 bought 3 times gives 30; with leastCharge 50 the alert
			// shows and nothing is sent, while 5 cards give 50 and pass, because the test is
			// strictly less than.
			if(cache.card.getMoney() * cache.amount < cache.leastCharge) {
				AlertUtil.show(this, "您至少要选择充值 " + cache.leastCharge + " 牛币");
			} else {
				requestPayOne();
			}
		}
	}

	/**
	 * Both sessions go out in one request call, so their results can reach onHttpCallback together
	 * in one sessions array; fresh session objects replace the fields each time.
	 */
	private void requestCards() {
		cardsSession = new CardsHttpSession();
		captchaSession = new CaptchaSession(0);
		app.setOnHttpCallbackListener(this);
		app.request(cardsSession, captchaSession);
	}

	/**
	 * Replacing the field means the callback reacts only to this newest captcha session.
	 */
	private void requestCaptcha() {
		captchaSession = new CaptchaSession(0);
		app.setOnHttpCallbackListener(this);
		app.request(captchaSession);
	}

	private void requestPayOne() {
		payOneSession = new PayOneSession();
		app.setOnHttpCallbackListener(this);
		app.request(payOneSession);
	}

	@Override
	public void onHttpCallback(HttpSession... sessions) {
		// A session is recognised by comparing it with the current fields through equals; one
		// callback may carry several, such as the cards and captcha pair from requestCards.
		for (HttpSession session : sessions) {
			if (session.equals(cardsSession)) {
				JsonBase jsonBase = JsonBase.parseObject((String) cardsSession.getResponseData());
				// Any code other than "1" is an error; returning here also skips any session that
				// comes later in the same array.
				if (!jsonBase.getCode().equals("1")) {
					Toast.makeText(this, jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}

				// A parse failure is only logged; jsonCards then keeps its earlier value, which is
				// null on the first load, and the check below catches that.
				try {
					jsonCards = JsonCards.parseObject_2((String) cardsSession.getResponseData());
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (jsonCards == null) {
					Toast.makeText(this, "没有面值卡信息", Toast.LENGTH_SHORT).show();
					return;
				}

				textAccount.setText("账号: " + DataCache.getInstance().account);
				// The adapter must be built before setMoneyView and setPriceView, because
				// createAdapter sets the default cardsPosition that they read.
				gridView.setAdapter(createAdapter());
				setMoneyView();
				setPriceView();
				layout.setVisibility(View.VISIBLE);
			} else if (session.equals(captchaSession)) {
				if (captchaSession.isUseCaptcha()) {
					Bitmap bitmap = (Bitmap) captchaSession.getResponseData();
					imageCaptcha.setImageBitmap(bitmap);
					inputCaptcha.setVisibility(View.VISIBLE);
					imageCaptcha.setVisibility(View.VISIBLE);
				}
			} else if (session.equals(payOneSession)) {
				JsonBase result = JsonBase.parseObject((String) payOneSession.getResponseData());
				if (!result.getCode().equals("1")) {
					Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					// Kept in DataCache for the next screen, since the intent carries no extras.
					DataCache.getInstance().orderResponse = (String) payOneSession.getResponseData();
					startActivityForResult(new Intent(this, OrderActivity.class), 88); // 注意,
																						// 这里请求码是
																						// 88,
																						// 以后
																						// requestCode
																						// 应该尽量避免此数,
																						// 否则无法传递回调结果.
				}
			}
		}
	}

	/**
	 * Builds one map per card and picks the default selection: the first card, unless one is
	 * priced at exactly 100, in which case cardsPosition ends at the last such card. Example with
	 * prices 10, 50, 100: entries 0 and 2 first get the selected style, cardsPosition becomes 2,
	 * and the block after the loop sets entry 0 back to the unselected style.
	 */
	private SimpleAdapter createAdapter() {
		data = new ArrayList<Map<String, Object>>();

		boolean has100 = false;
		cardsPosition = 0;
		for (JsonCards.Card card : jsonCards.getCards()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(MyAdapter.TEXT, card.getMoney() + card.getCurrencyName());
			map.put(MyAdapter.TEXT_COLOR, data.size() == 0 ? Color.WHITE : Color.BLACK);
			map.put(MyAdapter.BACK_GROUND, data.size() == 0 ? ResUtil.getDrawableId(this, "snailpay_bg_price2") : ResUtil
					.getDrawableId(this, "snailpay_bg_price1"));

			// compareTo ignores scale, so a price of 100.00 matches as well, where equals would
			// not.
			if (card.getPrice().compareTo(new BigDecimal(100)) == 0) {
				map.put(MyAdapter.TEXT_COLOR, Color.WHITE);
				map.put(MyAdapter.BACK_GROUND, ResUtil.getDrawableId(this, "snailpay_bg_price2"));
				has100 = true;
				cardsPosition = data.size();
			}

			data.add(map);
		}

		// Removes the default highlight from the first entry once another card has been chosen.
		if (has100 && cardsPosition != 0) {
			Map<String, Object> map = data.get(0);
			map.put(MyAdapter.TEXT_COLOR, Color.BLACK);
			map.put(MyAdapter.BACK_GROUND, ResUtil.getDrawableId(this, "snailpay_bg_price1"));
		}

		int resource = ResUtil.getLayoutId(this, "snailpay_one_item");
		String[] from = new String[] { MyAdapter.TEXT };
		int[] to = new int[] { ResUtil.getViewId(this, "snailpay_one_text") };
		adapter = new MyAdapter(this, data, resource, from, to);

		return adapter;
	}

	/**
	 * Updates the maps so that cells rebuilt later by MyAdapter keep the right style, and restyles
	 * the visible cells directly, because the adapter is not told that its data changed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		cardsPosition = position;

		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> map = data.get(i);
			boolean selected = i == position;
			map.put(MyAdapter.TEXT_COLOR, selected ? Color.WHITE : Color.BLACK);
			map.put(MyAdapter.BACK_GROUND,
					ResUtil.getDrawableId(this, selected ? "snailpay_bg_price2" : "snailpay_bg_price1"));
		}

		ViewGroup group = (ViewGroup) parent;
		// Resets every visible cell before the tapped one is highlighted, so the previously
		// selected cell loses its style.
		for (int i = 0; i < group.getChildCount(); i++) {
			TextView textView = (TextView) group.getChildAt(i);
			textView.setBackgroundResource(ResUtil.getDrawableId(this, "snailpay_bg_price1"));
			textView.setTextColor(Color.BLACK);
		}

		TextView textView = (TextView) view;
		textView.setBackgroundResource(ResUtil.getDrawableId(this, "snailpay_bg_price2"));
		textView.setTextColor(Color.WHITE);

		setMoneyView();
		setPriceView();
	}

	private void setPriceView() {
		JsonCards.Card card = jsonCards.getCards().get(cardsPosition);
		// BigDecimal keeps the sum exact and keeps the price's scale: a price of 9.90 times 3
		// gives 29.70.
		String sum = String.valueOf(card.getPrice().multiply(new BigDecimal(num)));
		textPrice.setText("需支付的RMB金额:  " + sum + "元");
	}

	private void setMoneyView() {
		JsonCards.Card card = jsonCards.getCards().get(cardsPosition);
		int value = card.getMoney();
		String name = card.getCurrencyName();
		// Example: money 10 and num 3 show the amount with its currency name, then the
		// multiplication sign, then 3 and the unit.
		textCount.setText(value + name + " \u00D7 " + num + "张");
	}

	/**
	 * SimpleAdapter binds only the TEXT value named in createAdapter's from and to arrays; this
	 * subclass also applies each cell's color and background from its map, and the instanceof
	 * checks skip a value that is missing or not an Integer.
	 */
	private class MyAdapter extends SimpleAdapter {

		public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		private static final String TEXT_COLOR = "color";
		private static final String BACK_GROUND = "bg";
		private static final String TEXT = "text";

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			TextView textView = (TextView) view.findViewById(ResUtil.getViewId(PayOneActivity.this, "snailpay_one_text"));

			// data here is the activity's field, the same list that was passed to the constructor.
			Object object = data.get(position).get(TEXT_COLOR);
			if (object != null && object instanceof Integer) {
				int color = (Integer) object;
				textView.setTextColor(color);
			}

			object = data.get(position).get(BACK_GROUND);
			if (object != null && object instanceof Integer) {
				int id = (Integer) object;
				textView.setBackgroundResource(id);
			}

			return view;
		}
	}

	/**
	 * Closes this screen with OK only when the order screen reports OK; any other result leaves
	 * the user here, and onResume reloads the cards.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 88 && resultCode == Activity.RESULT_OK) { // 注意,
																		// 这里请求码是
																		// 88,
																		// 以后
																		// requestCode
																		// 应该尽量避免此数,
																		// 否则无法传递回调结果
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
}
