/*
 * Lets the user choose a recharge denomination from a grid of cards or type a custom amount, set a
 * count, fill in a captcha when one is required, and submit the payment. onActivityCreated starts
 * the card-list and captcha requests, and onHttpCallback parses each response; showCards and
 * createGridAdapter then rebuild the grid. The pay button checks the inputs and writes the choice
 * into DataCache.paymentParams. It then opens a bank or phone fragment, or sends PayOneSession and
 * opens OrderFragment when that succeeds. The fields selectedIndex, customAmount, amount, cards
 * and selectedCard together decide which card the price, the count label and the payment use.
 */
package com.snail.pay.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.snail.pay.session.PayOneSession;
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

/**
 * Serves as the click, grid-item and HTTP callback listener for its own views and requests, so
 * every handler tells events apart by comparing the view or session it receives against the fields
 * below.
 */
public class PayOneFragment extends BaseFragment implements OnClickListener,
		OnItemClickListener, OnHttpCallbackListener {
	/**
	 * onHttpCallback routes responses by matching them against these session fields, so each new
	 * request replaces the field it will be matched against.
	 */
	private CardsSession cardsSession;
	/**
	 * Created with platform 304 and requested only the first time the second tab is opened.
	 */
	private CardsSession altCardsSession;
	private CaptchaSession captchaSession;

	private PayOneSession paySession;

	/**
	 * Set only by updateSingleLimit for the platform ids it lists; any other id keeps the earlier
	 * value (0 at start). It caps amount only when customAmount is true.
	 */
	private int singleLimit;

	private TextView titleText;
	private View backButton;

	private View cardLayout;
	private TextView accountText;
	GridView cardGrid;
	private View amountLayout;
	private View customPayLayout;
	private View minusButton;
	private View plusButton;
	private TextView countText;
	private TextView priceText;
	private EditText captchaInput;
	private ImageButton captchaImage;
	private View payButton;

	// Prompt label above the card grid
	private TextView gridLabel;
	// Custom amount input field
	EditText amountInput;

	private View tabLayout;

	private TextView quickPayTab;

	private TextView phonePayTab;

	private ImageView quickPayIcon;

	private ImageView phonePayIcon;

	private SimpleAdapter gridAdapter;
	/**
	 * The per-tab card lists are cached so switching tabs does not refetch; cards points at
	 * whichever list showCards displayed last.
	 */
	private JsonCards cardsData;
	private JsonCards altCardsData;
	private JsonCards cards;
	/**
	 * The custom-amount card of the displayed list (getOneCard), or null when that list has none;
	 * showCards uses null to hide the custom input.
	 */
	private Card selectedCard;
	private Card oneCard;
	private Card altOneCard;

	/**
	 * showCards replaces this list with a new one, so createGridAdapter must run after showCards
	 * for the grid to show the new items.
	 */
	List<Map<String, Object>> gridItems = new ArrayList<Map<String, Object>>();

	/**
	 * selectedIndex indexes cards.getCards(); amount is the count, kept between 1 and 10 by the
	 * minus and plus buttons, and is reset to 1 on each new selection or list load.
	 */
	int selectedIndex;
	int amount = 1;
	boolean customAmount = false;

	/**
	 * Always "1" or "2", matching the tags set on the two tabs; updateTabs and the pay routing
	 * depend on it.
	 */
	private String platformTab = "1";

	private OnFocusChangeListener focusListener = new FocusListener(this);

	/**
	 * onCardSelected calls hideKeyboard only while this is true, and hideKeyboard clears it.
	 */
	boolean keyboardShown;

	Handler handler = new Handler();

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getActivity().onBackPressed();
		} else if (v.equals(minusButton)) {
			// The count never drops below 1: at 1 a toast is shown and nothing changes. The plus
			// branch below stops at 10 in the same way.
			if (amount > 1) {
				amount--;
				updateCountLabel();
				updatePrice();
			} else {
				Toast.makeText(getActivity(), "起码买 1 张吧", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (v.equals(plusButton)) {
			if (amount < 10) {
				amount++;
				updateCountLabel();
				updatePrice();
			} else {
				Toast.makeText(getActivity(), "最多买 10 张", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (v.equals(captchaImage)) {
			requestCaptcha();
		} else if (v.equals(payButton)) {
			final String captcha = captchaInput.getText().toString();

			DataCache cache = DataCache.getInstance();
			// Grid selection unless a custom amount was entered
			final Card card = this.customAmount
					|| this.cards.getCards().size() == 0 ? this.selectedCard
					: this.cards.getCards().get(this.selectedIndex);
			// The choice is written to the cache before validation, so the cache holds the last
			// attempt even when a check below rejects it.
			cache.paymentParams.card = card;
			cache.paymentParams.captchaValue = captcha;
			cache.paymentParams.random = captchaSession.getUuid();
			cache.paymentParams.amount = amount;

			// An empty captcha is rejected only while the captcha input is visible, which happens
			// only after the captcha response reports it is in use.
			if (captchaInput.getVisibility() == View.VISIBLE && captcha != null
					&& "".equals(captcha)) {
				Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT)
						.show();
			} else if (cache.paymentParams.card.getMoney()
					* cache.paymentParams.amount < cache.importParams.leastCharge) {
				AlertUtil
						.show(getActivity(),
								"您至少要选择充值 "
										+ cache.importParams.leastCharge
										+ " "
										+ cache.paymentParams.card
												.getCurrencyName());
			} else if (customAmount && amount > singleLimit) {
				AlertUtil.show(getActivity(), "超过单笔金额上限，单笔最大金额上限为：" + singleLimit);
			} else {
				int platformId = DataCache.getInstance().paymentParams.platformId;
				// For these two ids the open tab decides the next screen, and platformId is
				// rewritten to match it (tab "1" becomes 229, tab "2" becomes 304). Any other
				// platform submits the payment at once.
				if (platformId == 229 || platformId == 304) {
					if (platformTab.equals("1")) {
						DataCache.getInstance().paymentParams.platformId = 229;
						((BaseFragmentActivity) getActivity()).startFragment(
								new ChooseBankFragment());
					} else {
						DataCache.getInstance().paymentParams.platformId = 304;
						((BaseFragmentActivity) getActivity()).startFragment(
								new PhonePayFragment());
					}
				} else {
					requestPay();
				}
			}
		} else if (v.equals(quickPayTab) || v.equals(phonePayTab)) {
			platformTab = v.getTag().toString();
			updateTabs();
			// Reset before showCards, which may move it to the index of a card priced exactly 100.
			selectedIndex = 0;
			if (platformTab.equals("1")) {
				DataCache.getInstance().paymentParams.platformId = 229;
				showCards(cardsData, oneCard);
				if (cardsData.getCards() == null) {
					cardLayout.setVisibility(View.GONE);
				} else {
					cardLayout.setVisibility(View.VISIBLE);
				}
			} else if (platformTab.equals("2")) {
				DataCache.getInstance().paymentParams.platformId = 304;
				// When the second list is not cached yet, the grid below is rebuilt from the
				// current items, and the callback rebuilds it again when the list arrives.
				if (altCardsData == null) {
					requestAltCards();
				} else {
					showCards(altCardsData, altOneCard);
					if (altCardsData.getCards() == null) {
						cardLayout.setVisibility(View.GONE);
					} else {
						cardLayout.setVisibility(View.VISIBLE);
					}
				}
			}
			// A fresh adapter is needed because showCards replaced gridItems; the count and custom
			// input are then reset for the new list.
			cardGrid.setAdapter(createGridAdapter());
			cardGrid.requestFocus();
			amount = 1;
			amountInput.setText("");
			updateCountLabel();
			updatePrice();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Layouts and view ids are looked up by resource name through ResUtil. Several sections
		// start hidden and are shown only once their data arrives: the card area, the captcha and
		// the custom input.
		View view = inflater.inflate(
				ResUtil.getLayoutId("snailpay_one_activity"), container, false);
		view.requestFocus();

		titleText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText
				.setText(DataCache.getInstance().paymentParams.platformName);

		backButton = view
				.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		cardLayout = view
				.findViewById(ResUtil.getViewId("snailpay_one_layout"));
		cardLayout.setVisibility(View.GONE);

		accountText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_one_text_account"));

		cardGrid = (GridView) view
				.findViewById(ResUtil.getViewId("snailpay_one_grid_view"));
		cardGrid.setOnItemClickListener(this);

		amountLayout = view
				.findViewById(ResUtil.getViewId("snailpay_one_layout_num"));
		amountLayout.setVisibility(View.GONE);

		// Hidden by default; shown by showCards() when a custom-amount card exists
		customPayLayout = view
				.findViewById(ResUtil.getViewId("snailpay_one_custom_pay_layout"));
		customPayLayout.setVisibility(View.GONE);

		minusButton = view
				.findViewById(ResUtil.getViewId("snailpay_one_button_minus"));
		minusButton.setOnClickListener(this);

		plusButton = view
				.findViewById(ResUtil.getViewId("snailpay_one_button_plus"));
		plusButton.setOnClickListener(this);

		countText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_one_text_count"));

		priceText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_one_text_price"));

		captchaInput = (EditText) view
				.findViewById(ResUtil.getViewId("snailpay_one_input_captcha"));
		captchaInput.setOnFocusChangeListener(focusListener);
		captchaInput.setVisibility(View.GONE);

		captchaImage = (ImageButton) view
				.findViewById(ResUtil.getViewId("snailpay_one_image_captcha"));
		captchaImage.setVisibility(View.GONE);
		captchaImage.setOnClickListener(this);

		payButton = view
				.findViewById(ResUtil.getViewId("snailpay_one_button_pay"));
		payButton.setOnClickListener(this);

		gridLabel = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_one_text_gridlab"));
		gridLabel.setText("选择充值金额：");

		amountInput = (EditText) view
				.findViewById(ResUtil.getViewId("snailpay_one_edit_amount"));
		amountInput.setOnFocusChangeListener(focusListener);
		// Limits the custom amount to five characters, at most 99999.
		amountInput.setFilters(new InputFilter[] { new LengthFilter(5) });
		amountInput.addTextChangedListener(new AmountTextWatcher(this));

		tabLayout = view
				.findViewById(ResUtil.getViewId("snailpay_one_tab_layout"));
		quickPayTab = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_one_bank_tab1"));
		phonePayTab = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_one_bank_tab2"));
		quickPayIcon = (ImageView) view
				.findViewById(ResUtil.getViewId("snailpay_one_bank_img1"));
		phonePayIcon = (ImageView) view
				.findViewById(ResUtil.getViewId("snailpay_one_bank_img2"));

		tabLayout.setVisibility(View.GONE);
		quickPayTab.setText("快捷支付");
		phonePayTab.setText("电话支付");
		// onClick reads these tags back into platformTab, so they must stay "1" and "2".
		quickPayTab.setTag("1");
		phonePayTab.setTag("2");
		quickPayTab.setOnClickListener(this);
		phonePayTab.setOnClickListener(this);

		return view;
	}

	/**
	 * Resets both tabs to black, clickable and without their marker icons, then highlights the tab
	 * matching platformTab with the opaque ARGB color below and shows its icon.
	 */
	private void updateTabs() {
		TextView tab = null;
		ImageView tagImage = null;
		this.quickPayTab.setTextColor(Color.BLACK);
		this.phonePayTab.setTextColor(Color.BLACK);
		this.quickPayIcon.setVisibility(View.GONE);
		this.phonePayIcon.setVisibility(View.GONE);
		this.quickPayTab.setClickable(true);
		this.phonePayTab.setClickable(true);
		if (platformTab.equals("1")) {
			tab = this.quickPayTab;
			tagImage = this.quickPayIcon;
		} else if (platformTab.equals("2")) {
			tab = this.phonePayTab;
			tagImage = this.phonePayIcon;
		}
		tab.setTextColor(0xFFFF363F);
		tagImage.setVisibility(View.VISIBLE);
		tagImage.setClickable(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The tabs are styled before the first request; requestCards needs getActivity, which is
		// available here.
		updateTabs();
		requestCards();
	}

	/**
	 * Fetches the card list and a captcha in one request call, so onHttpCallback receives both in
	 * a single array.
	 */
	private void requestCards() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		// The HttpApp is taken from the activity, so every request method registers this fragment
		// again before sending to keep responses coming here.
		httpApp.setOnHttpCallbackListener(this);

		cardsSession = new CardsSession();
		captchaSession = new CaptchaSession(0);

		httpApp.request(cardsSession, captchaSession);
	}

	private void requestAltCards() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);

		altCardsSession = new CardsSession(304);
		httpApp.request(altCardsSession);
	}

	private void requestCaptcha() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);

		captchaSession = new CaptchaSession(0);
		httpApp.request(captchaSession);
	}

	private void requestPay() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);

		paySession = new PayOneSession();
		httpApp.request(paySession);
	}

	/**
	 * Handles each session in the batch. A failed or empty card list returns early, which also
	 * skips any later session in the same batch, such as the captcha.
	 */
	@Override
	public void onHttpCallback(HttpSession[] sessions) {
		for (HttpSession session : sessions) {
			if (session.equals(cardsSession)) {
				if (DataCache.getInstance().paymentParams.platformId != 229) {

				}
				this.cardsData = new JsonCards((String) cardsSession
						.getResponseData());
				// The code treats a code of "1" as success and shows the server message otherwise.
				if (!this.cardsData.getCode().equals("1")) {
					Toast.makeText(getActivity(), this.cardsData.getMessage(),
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (this.cardsData.getCards() == null) {
						Toast.makeText(getActivity(), "没有面值卡信息",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						accountText.setText("账号: "
								+ DataCache.getInstance().importParams.account);

						updateSingleLimit();

						// Kept in oneCard so switching back to the first tab can restore the
						// custom-amount card without refetching.
						Card one = this.oneCard = this.cardsData.getOneCard();
						showCards(this.cardsData, one);

						cardGrid.setAdapter(createGridAdapter());
						// When the list holds only a custom-amount card, focus goes to the amount
						// input; otherwise the count, custom flag and price are reset for the
						// default grid selection.
						if (this.selectedCard != null
								&& this.cards.getCards().size() == 0) {
							this.amountInput.setFocusable(true);
							this.amountInput.setFocusableInTouchMode(true);
							this.amountInput.requestFocus();
						} else {
							amount = 1;
							customAmount = false;
							amountInput.setText("");
							updateCountLabel();
							updatePrice();
						}

						cardLayout.setVisibility(View.VISIBLE);
					}
				}
			} else if (session.equals(altCardsSession)) {
				this.altCardsData = new JsonCards((String) altCardsSession
						.getResponseData());
				if (!this.altCardsData.getCode().equals("1")) {
					Toast.makeText(getActivity(),
							this.altCardsData.getMessage(), Toast.LENGTH_SHORT)
							.show();
					cardLayout.setVisibility(View.GONE);
					return;
				} else {
					if (this.altCardsData.getCards() == null) {
						Toast.makeText(getActivity(), "没有面值卡信息",
								Toast.LENGTH_SHORT).show();
						cardLayout.setVisibility(View.GONE);
						return;
					} else {
						accountText.setText("账号: "
								+ DataCache.getInstance().importParams.account);

						updateSingleLimit();

						Card one = this.altOneCard = this.altCardsData
								.getOneCard();
						showCards(this.altCardsData, one);

						cardGrid.setAdapter(createGridAdapter());
						// Same handling as the first list, except a failure or empty list also
						// hides the card area, since a tab switch may have shown it.
						if (this.selectedCard != null
								&& this.altCardsData.getCards().size() == 0) {
							this.amountInput.setFocusable(true);
							this.amountInput.setFocusableInTouchMode(true);
							this.amountInput.requestFocus();
						} else {
							amount = 1;
							customAmount = false;
							amountInput.setText("");
							updateCountLabel();
							updatePrice();
						}

						cardLayout.setVisibility(View.VISIBLE);
					}
				}
			} else if (session.equals(captchaSession)) {
				// The image and input are shown only when the captcha session says a captcha is in
				// use; the bitmap is its response data.
				if (captchaSession.isUseCaptcha()) {
					Bitmap bitmap = (Bitmap) captchaSession.getResponseData();
					captchaImage.setImageBitmap(bitmap);
					captchaInput.setVisibility(View.VISIBLE);
					captchaImage.setVisibility(View.VISIBLE);
				}
			} else if (session.equals(paySession)) {
				JsonBase result = new JsonBase((String) paySession
						.getResponseData());
				if (!result.getCode().equals("1")) {
					Toast.makeText(getActivity(), result.getMessage(),
							Toast.LENGTH_SHORT).show();
				} else {
					// The raw success response is stored in the cache for OrderFragment to read.
					DataCache.getInstance().paymentParams.orderResponse = (String) paySession
							.getResponseData();
					((BaseFragmentActivity) getActivity())
							.startFragment(new OrderFragment());
				}
			}
		}
	}

	/**
	 * Example: platform 229 gives 10000 and 304 gives 300. The value appears in the custom-input
	 * hint and is used by the pay check.
	 */
	private void updateSingleLimit() {
		// 根据platformId设置单笔限额
		int platformId = DataCache.getInstance().paymentParams.platformId;

		boolean isCustomMoney = (platformId == 200 || platformId == 198
				|| platformId == 197 || platformId == 196 || platformId == 224
				|| platformId == 229 || platformId == 304);

		if (isCustomMoney) {
			singleLimit = 500;
			switch (platformId) {
			case 200:
				singleLimit = 5000;
				break;
			case 198:
				singleLimit = 5000;
				break;
			case 197:
				singleLimit = 500;
				break;
			case 196:
				singleLimit = 1000;
				break;
			case 224:
				singleLimit = 1000;
				break;
			case 229:
				singleLimit = 10000;
				break;
			case 304:
				singleLimit = 300;
				break;
			default:
				singleLimit = 500;
				break;
			}
		}
	}

	private SimpleAdapter createGridAdapter() {
		int id = ResUtil.getLayoutId("snailpay_one_item");
		String[] from = new String[] { "text" };
		int[] to = new int[] { ResUtil.getViewId("snailpay_one_text") };
		// Binds each item's "text" entry to the item's text view; the new adapter is also kept in
		// gridAdapter.
		gridAdapter = new GridAdapter(this, getActivity(), gridItems, id,
				from, to);
		return gridAdapter;
	}

	/**
	 * First highlights item 0 (white text, price2 background). Then any card whose price equals
	 * 100 is highlighted and becomes selectedIndex; compareTo ignores scale, so 100.00 also
	 * matches. For example, prices 50, 100 and 200 give selectedIndex 1, and item 0 is set back to
	 * black on price1.
	 */
	private void showCards(JsonCards cards, Card selectedCard) {
		this.gridItems = new ArrayList<Map<String, Object>>();
		boolean discountAct = false;
		if (cards.getCards() != null) {
			for (Card card : cards.getCards()) {
				Map<String, Object> gridItem = new HashMap<String, Object>();
				gridItem.put("text", card.getMoney() + card.getCurrencyName());
				gridItem.put("color",
						this.gridItems.size() == 0 ? Color.WHITE : Color.BLACK);
				gridItem.put(
						"bg",
						this.gridItems.size() == 0 ? ResUtil
								.getDrawableId("snailpay_bg_price2") : ResUtil
								.getDrawableId("snailpay_bg_price1"));
				if (card.getPrice().compareTo(new BigDecimal(100)) == 0) {
					gridItem.put("color", Color.WHITE);
					gridItem.put("bg",
							ResUtil.getDrawableId("snailpay_bg_price2"));
					this.selectedIndex = this.gridItems.size();
					discountAct = true;
				}
				this.gridItems.add(gridItem);
			}
		}

		if (discountAct && this.selectedIndex != 0) {
			Map<String, Object> gridItem = this.gridItems.get(0);
			gridItem.put("color", Color.BLACK);
			gridItem.put("bg", ResUtil.getDrawableId("snailpay_bg_price1"));
		}

		// Recomputed here so the hint below shows the limit for the current platform.
		updateSingleLimit();

		this.cards = cards;
		this.selectedCard = selectedCard;

		// Custom amount input is shown only when a custom-amount card exists
		if (selectedCard == null) {
			customPayLayout.setVisibility(View.GONE);
		} else {
			amountInput.setHint(Html.fromHtml("<span color=\"#949494\">请输入充值金额 <font color=\"#6dc343\">(单笔金额上限为"
							+ singleLimit + "元)</font></span>"));
			gridLabel.setText("快速选择其他金额：");
			customPayLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.onCardSelected((ViewGroup) parent, view, position);
	}

	/**
	 * Leaves custom mode, clears the typed amount and hides the keyboard if it is showing. It then
	 * resets every visible grid cell to unselected before highlighting the tapped one, and resets
	 * the count to 1.
	 */
	final void onCardSelected(ViewGroup parent, View view, int position) {
		this.customAmount = false;
		amountInput.setText("");
		if (this.keyboardShown)
			hideKeyboard();

		this.selectedIndex = position;

		// Restore all to original state
		for (int i = 0; i < parent.getChildCount(); ++i) {
			final TextView tv = (TextView) parent.getChildAt(i);
			tv.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price1"));
			tv.setTextColor(Color.BLACK);
		}
		// Set selected state
		final TextView tv = (TextView) view;
		tv.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price2"));
		tv.setTextColor(Color.WHITE);

		amount = 1;
		updateCountLabel();
		updatePrice();
		this.cardGrid.requestFocus();

	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when some view has focus; otherwise keyboardShown stays as it
		// is.
		if (getActivity().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), 0);
			this.keyboardShown = false;
		}
	}

	/**
	 * Does nothing while the displayed list is empty, and uses the same card choice as the count
	 * label. The price is card price × count in BigDecimal, so 9.90 × 3 shows 29.70元.
	 */
	final void updatePrice() {
		if (this.cards == null || this.cards.getCards() == null
				|| this.cards.getCards().size() <= 0)
			return;
		Card card = this.customAmount ? this.selectedCard : this.cards
				.getCards().get(this.selectedIndex);
		if (card == null)
			return;
		priceText.setText(Html.fromHtml("<span color=\"#949494\">需支付的RMB金额:  <font color=\"#6dc343\">"
				+ card.getPrice().multiply(new BigDecimal(amount)) + "元</font></span>"));
	}

	/**
	 * Builds a label such as money, currency, " × ", count and "张"; with a null card the old label
	 * stays.
	 */
	final void updateCountLabel() {
		if (this.cards == null || this.cards.getCards() == null
				|| this.cards.getCards().size() <= 0)
			return;
		Card card = this.customAmount ? this.selectedCard : this.cards
				.getCards().get(this.selectedIndex);
		StringBuilder sb = new StringBuilder();
		if (card != null) {
			sb.append(card.getMoney()).append(card.getCurrencyName())
					.append(" × ").append(amount).append("张");
			countText.setText(sb.toString());
		}
	}

}
