/*
 * Runs the mobile top-up card payment screen. Once the activity exists, it requests the card
 * denominations and a captcha in one call through the activity's shared HttpApp. onHttpCallback
 * then fills the price grid and reveals the form. Before each request the fragment registers
 * itself again as the callback listener. Pressing pay copies the inputs and the chosen card into
 * the DataCache singleton and sends the payment session, whose reply either opens
 * PaymentOkFragment or shows an error toast. selectedIndex is shared by the grid builder, item
 * clicks, the price label and payment.
 */
package com.snail.pay.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.json.JsonCards;
import com.snail.pay.json.JsonCards.Card;
import com.snail.pay.session.CaptchaSession;
import com.snail.pay.session.CardsSession;
import com.snail.pay.session.PayMobileCardSession;
import com.snail.pay.util.MobileCardConst;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.AlertUtil;
import com.snail.util.util.ResUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment is its own listener for button clicks, grid item clicks and HTTP responses, so
 * every callback branches on which view or session it received.
 */
public class PayMobileCardFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnHttpCallbackListener {

	
	private TextView titleText;
	private View backButton;
	
	private View cardLayout;
	private TextView accountText;
	private GridView cardGrid;
	private EditText cardNumberInput;
	private EditText passwordInput;
	private EditText captchaInput;
	private ImageButton captchaImage;
	private TextView priceText;
	private View payButton;
	private TextView gridLabel;
	
	/**
	 * Holds one map per card with keys text, color and bg, in the same order as cards.getCards(),
	 * so a grid position is also the card's index.
	 */
	List<Map<String, Object>> priceItems;
	private SimpleAdapter gridAdapter;
	private JsonCards cards;
	/**
	 * Index into cards.getCards(). It starts at 0 and is set by buildPriceAdapter when a card
	 * priced 100 exists, and by selectItem on each click.
	 */
	int selectedIndex;
	
	/**
	 * Each field holds only the latest request object. onHttpCallback matches responses against
	 * these fields, so replacing captchaSession in refreshCaptcha means only the newest captcha
	 * reply is handled.
	 */
	private CardsSession cardsSession;
	private CaptchaSession captchaSession;
	private PayMobileCardSession paySession;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View layout = inflater.inflate(
				ResUtil.getLayoutId("snailpay_mobile_card_activity"), 
				container,
				false);
		layout.requestFocus();
		
		titleText = (TextView)layout.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("手机充值卡充值");
		
		backButton = layout.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		
		cardLayout = layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_layout"));
		// The form stays hidden until a successful card list arrives in onHttpCallback.
		cardLayout.setVisibility(View.GONE);
		
		accountText = (TextView)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_text_account"));
		
		cardGrid = (GridView)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_grid_view"));
		cardGrid.setOnItemClickListener(this);
		
		cardNumberInput = (EditText)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_input_card"));
		passwordInput = (EditText)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_input_password"));
		captchaInput = (EditText)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_input_captcha"));
		// The captcha input and image stay hidden until the captcha session reports that a captcha
		// is in use.
		captchaInput.setVisibility(View.GONE);
		captchaImage = (ImageButton)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_image_captcha"));
		captchaImage.setVisibility(View.GONE);
		captchaImage.setOnClickListener(this);
		
		priceText = (TextView)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_text_price"));
		
		payButton = layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_button_pay"));
		payButton.setOnClickListener(this);
		
		gridLabel = (TextView)layout.findViewById(ResUtil.getViewId("snailpay_mobile_card_text_gridlab"));
		gridLabel.setText("选择充值金额：");
		return layout;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// loadCards casts getActivity() to BaseFragmentActivity, so it runs here, once the
		// activity is available.
		loadCards();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			this.getActivity().onBackPressed();
		} else if (v.equals(captchaImage)) {
			refreshCaptcha();
		} else if (v.equals(payButton)) {
			String cardNo = cardNumberInput.getText().toString();
			String pwd = passwordInput.getText().toString();
			String captcha = captchaInput.getText().toString();
			
			// Only card number and password are checked; the captcha may be empty, for example
			// when no captcha is shown.
			if (TextUtils.isEmpty(cardNo)) {
				AlertUtil.show(getActivity(), "请输入卡号");
			} else if (TextUtils.isEmpty(pwd)) {
				AlertUtil.show(getActivity(), "请输入密码");
			} else {
				DataCache cache = DataCache.getInstance();
				cache.paymentParams.card = cards.getCards().get(selectedIndex);
				cache.paymentParams.cardNo = cardNo;
				cache.paymentParams.cardPassword = pwd;
				cache.paymentParams.captchaValue = captcha;
				// Pairs the typed captcha value with the uuid of the most recent captcha session,
				// the one whose image is on screen.
				cache.paymentParams.random = captchaSession.getUuid();
				
				// The payment fields are written to DataCache before the session is created and
				// sent.
				submitPayment();
			}
		}
	}
	
	private void loadCards() {
		BaseFragmentActivity act = (BaseFragmentActivity)getActivity();
		HttpApp snailHttp = act.getHttpApp();
		snailHttp.setOnHttpCallbackListener(this);
		cardsSession = new CardsSession();
		captchaSession = new CaptchaSession(0);
		
		// Both sessions go in one call, so the callback may receive several sessions at once;
		// onHttpCallback loops over them.
		snailHttp.request(cardsSession, captchaSession);
	}
	
	private void refreshCaptcha() {
		BaseFragmentActivity act = (BaseFragmentActivity)getActivity();
		HttpApp snailHttp = act.getHttpApp();
		snailHttp.setOnHttpCallbackListener(this);
		captchaSession = new CaptchaSession(0);
		
		snailHttp.request(captchaSession);
	}
	
	private void submitPayment() {
		BaseFragmentActivity act = (BaseFragmentActivity)getActivity();
		HttpApp snailHttp = act.getHttpApp();
		snailHttp.setOnHttpCallbackListener(this);
		paySession = new PayMobileCardSession();
		
		snailHttp.request(paySession);
	}

	@Override
	public void onHttpCallback(HttpSession ...session) {
		for (HttpSession s : session) {
			if (s.equals(cardsSession)) {
				
				cards = new JsonCards((String)cardsSession.getResponseData());
				
				// Any code other than "1" shows the server message and returns. The form stays
				// hidden, and any other session in the same callback, such as the captcha, is not
				// processed.
				if (!cards.getCode().equals("1")) { // 错误
					Toast.makeText(getActivity(), cards.getMessage(), Toast.LENGTH_SHORT).show();
					
					return;
				}
				
				if (cards.getCards() == null) {
					Toast.makeText(getActivity(), "没有面值卡信息", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// 加载账号名称
				DataCache cache = DataCache.getInstance();
				accountText.setText("账号: " + cache.importParams.account);
				
				// 加载价格
				cardGrid.setAdapter(buildPriceAdapter());
				
				// Must follow buildPriceAdapter, which sets the selectedIndex this method reads.
				showSelectedPrice();
				
				// 显示框内容
				cardLayout.setVisibility(View.VISIBLE);
				
			} else if (s.equals(captchaSession)) {
				
				// Without a captcha the input stays hidden, so captchaValue is sent as an empty
				// string.
				if (captchaSession.isUseCaptcha()) {
					Bitmap bitmap = (Bitmap)captchaSession.getResponseData();
					
					captchaImage.setImageBitmap(bitmap);
					captchaInput.setVisibility(View.VISIBLE);
					captchaImage.setVisibility(View.VISIBLE);
				}
				
			} else if (s.equals(paySession)) {
				
				JsonBase base = new JsonBase((String)paySession.getResponseData());
				
				if (!base.getCode().equals("1")) { // 错误
					Toast.makeText(getActivity(), base.getMessage(), Toast.LENGTH_SHORT).show();
					
				} else {
					try {
						JSONObject json = new JSONObject((String)paySession.getResponseData());
						// Success needs both the outer code "1" and paymentParams.msgcode "200".
						// Other msgcodes use the ErrorMap text or a generic failure toast, and a
						// parse exception is swallowed without any message.
						String code = json.getJSONObject("paymentParams").getString("msgcode");

						if ("200".equals(code)) {
							((BaseFragmentActivity)getActivity()).startFragment(new PaymentOkFragment());
							
						} else if (MobileCardConst.ErrorMap.containsKey(code)) {
							Toast.makeText(getActivity(), MobileCardConst.ErrorMap.get(code), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception ex) {}
				}
			}
		}
	}
	
	private SimpleAdapter buildPriceAdapter() {
		// The first item starts highlighted as the default. For prices 50, 100, 200, item 0 is
		// white at first, item 1 matches 100 so selectedIndex becomes 1, and the step after the
		// loop returns item 0 to black. With no 100 card, selectedIndex keeps its previous value.
		priceItems = new ArrayList<Map<String,Object>>();
		boolean find = false;
		for (Card c : cards.getCards()) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("text", c.getMoney() + c.getCurrencyName());
			item.put("color", priceItems.size() == 0 ? Color.WHITE : Color.BLACK);
			item.put("bg", priceItems.size() == 0 ? 
					ResUtil.getDrawableId("snailpay_bg_price2") : 
					ResUtil.getDrawableId("snailpay_bg_price1"));
			
			// 如果有价格为100的卡，那么把其作为初始选项
			if (c.getPrice().compareTo(new BigDecimal(100)) == 0) {
				item.put("color", Color.WHITE);
				item.put("bg", ResUtil.getDrawableId("snailpay_bg_price2"));
				selectedIndex = priceItems.size();
				
				find = true;
			}
			
			priceItems.add(item);
		}
		// 已选中其他选项时，取消第一个选项的默认选中
		if (find && selectedIndex != 0) {
			Map<String, Object> item = priceItems.get(0);
			item.put("color", Color.BLACK);
			item.put("bg", ResUtil.getDrawableId("snailpay_bg_price1"));
		}
		
		int layout = ResUtil.getLayoutId("snailpay_one_item");
		String[] from = { "text" };
		int[] to = { ResUtil.getViewId("snailpay_one_text") };
		
		gridAdapter = new PriceCardAdapter(this, getActivity(), priceItems, layout, from, to);

		return gridAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectItem(parent, view, position);
	}
	
	/**
	 * 选择项改变
	 */
	final void selectItem(ViewGroup parent, View view, int position) {
		
		selectedIndex = position;
		
		// Every visible child is reset to the unselected style before the clicked one is
		// highlighted; each child is cast to TextView.
		for (int i = 0; i < parent.getChildCount(); i++) {
			TextView vi = (TextView)(parent.getChildAt(i));
			vi.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price1"));
			vi.setTextColor(Color.BLACK);
		}
		
		TextView tv = (TextView)view;
		tv.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price2"));
		tv.setTextColor(Color.WHITE);
		
		showSelectedPrice();
	}
	
	private void showSelectedPrice() {
		// Needs cards to be loaded and selectedIndex to be within the card list.
		Card c = cards.getCards().get(selectedIndex);
		
		String text = new StringBuilder("<span color=\"#949494\">需支付的RMB金额:  <font color=\"#6dc343\">")
			.append(c.getPrice()).append("元</font></span>").toString();
		
		priceText.setText(Html.fromHtml(text));
	}
}
