/*
 * Builds a payment page where the user either picks a card from a grid or types a custom amount,
 * then submits. A grid focus sets num to 1 and leaves custom mode, while focusing the amount field
 * clears the grid and enters custom mode; both paths end in changeTextPrice, which formats the
 * price into textPrice. When the platform id is 229 or 304, two tabs switch platformId and reload
 * the cards. Submitting checks card and amount, writes them into the shared RechargeDataCache,
 * then either opens a follow-up page for the tab platforms or asks for a captcha and builds an
 * order through PayOneSession.
 */
package com.snail.pay.sdk.fragment.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.entry.Tabs;
import com.snail.pay.sdk.core.session.order.PayOneSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.common.ChooseBankFragment;
import com.snail.pay.sdk.fragment.common.PayPhoneFragment;
import com.snail.pay.sdk.listener.OnGridViewFocuslistener;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 支付二级页面基类。
 */
public class PayOneBaseFragment extends PayBaseFragment implements TextWatcher,
		View.OnClickListener, View.OnFocusChangeListener, OnGridViewFocuslistener {
	private static String TAG = "PAYSDK_" + PayOneBaseFragment.class.getSimpleName();

	protected View view;
	protected EditText customMoney;
	/**
	 * Quantity multiplied by the card's money: 1 for grid cards, the typed value in custom mode,
	 * and 0 when the typed text does not parse.
	 */
	protected int num = 1;
	protected View tab_layout;
	/**
	 * Grid position handed to the adapter; -1 means nothing is selected, and a tab switch resets
	 * it to -1.
	 */
	protected int cardsPosition = -1;
	protected View buttonPay;

	/**
	 * True while the amount field drives the price; focusing that field sets it and a grid focus
	 * clears it.
	 */
	protected boolean isCustomMode = false;
	protected CardGridView gridView;
	protected TextView textPrice;
	protected View custom_layout;
	protected boolean isKeyboardShowing;

	/**
	 * LinkedHashMap keeps insertion order, so setup and highlighting visit quick before phone;
	 * each tab's view is attached during onCreateView.
	 */
	protected final Map<String, Tabs> tabs = new LinkedHashMap<String, Tabs>() {
		private static final long serialVersionUID = 1L;
		{
			put("quick", new Tabs("quick", "快捷支付",
					229));
			put("phone", new Tabs("phone", "电话支付",
					304));
		}
	};

	protected String selectTag = "quick";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_pay_one_activity"));

		if (null == view) {
			return null;
		}

		initTitle(view, platformName);
		initFloatBottom(view);

		LogUtil.i(TAG, platformName);

		custom_layout = view.findViewById(ResUtil.getViewId("snailpay_custom_layout"));
		customMoney = (EditText) view.findViewById(ResUtil.getViewId("snailpay_one_edit_amount"));
		// Caps input at five characters, so the largest value is 99999 and Integer.parseInt cannot
		// overflow.
		customMoney.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
		Spanned s = Html.fromHtml(no_limit_money_tip);
		// A non-null limit string replaces the no-limit hint with limit_money_tip formatted around
		// it.
		String limitTip = getPlatformLimit(platformId);
		if (limitTip != null) {
			s = Html.fromHtml(String.format(limit_money_tip, limitTip));
		}
		customMoney.setHint(s);
		customMoney.setOnFocusChangeListener(this);
		customMoney.addTextChangedListener(this);

		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		

		tab_layout = view.findViewById(ResUtil.getViewId("snailpay_tab_layout"));
		// Tabs are wired only when the incoming platform id equals one of the two numbers given to
		// the tab entries; otherwise the tab views keep their layout visibility.
		if (platformId == 229
				|| platformId == 304) {
			for (String key : tabs.keySet()) {
				View tabView = view.findViewById(ResUtil.getViewId(String.format(
						"snailpay_tab_tabs_layout_%s", key)));
				// The key stored as the tag is what onClick reads back to know which tab was
				// tapped.
				tabView.setTag(key);
				tabView.setVisibility(View.VISIBLE);
				tabView.setOnClickListener(this);

				View frontView = view.findViewById(ResUtil.getViewId(String.format(
						"snailpay_tab_tabs_%s_image", key)));
				frontView.setVisibility(View.GONE);
				TextView textNameView = (TextView) view.findViewById(ResUtil.getViewId(String
						.format("snailpay_tab_tabs_%s_name", key)));
				textNameView.setText(tabs.get(key).getName());
				textNameView.setTextColor(Color.BLACK);
				tabs.get(key).setView(tabView);
			}

			// Highlights the default tab and, through setTabView, overwrites platformId with that
			// tab's id before onActivityCreated requests cards.
			setTabView(selectTag);
		}

		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
		// The hint holds a format pattern; filling it with "0.00" shows a zero price until a card
		// is chosen.
		textPrice.setText(Html.fromHtml(String
				.format(textPrice.getHint().toString(), "0.00")));


		return view;
	}

	private void setTabView(String key) {
		// A key that is not in tabs changes nothing, platformId included.
		if (tabs.containsKey(key)) {
			for (String k : tabs.keySet()) {
				TextView textNameView = (TextView) tabs.get(k).getView()
						.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", k)));
				View frontView = tabs.get(k)
						.getView()
						.findViewById(
								ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", k)));
				if (k.equals(key)) {
					textNameView.setTextColor(0xffff363f);
					frontView.setVisibility(View.VISIBLE);
				} else {
					textNameView.setTextColor(Color.BLACK);
					frontView.setVisibility(View.GONE);
				}
			}
			
			// Switching tabs changes platformId, which requestPayCards, requestSubmitOrder and the
			// hint below all read.
			platformId = tabs.get(key).getPlatformId();
			Spanned s = Html.fromHtml(no_limit_money_tip);
			String limitTip = getPlatformLimit(platformId);
			if (limitTip != null) {
				s = Html.fromHtml(String.format(limit_money_tip, limitTip));
			}
			customMoney.setHint(s);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loads cards for the platform chosen in onCreateView.
		requestPayCards(platformId);
		
		if (isCustomMode) {
			// Focusing the field runs onFocusChange, which clears the grid and keeps custom mode
			// on.
			customMoney.requestFocus();
		}
	}
	@Override
	public void notifyCardGridViewRefresh() {
		if (payCards.getCards().size() > 0) {
			gridView.setVisibility(View.VISIBLE);
			gridView.setAdapter(_mContext, cardsPosition, isCustomMode, payCards.getCards(), this);
		} else {
			// An empty card list clears the selection and hides the grid; the grid's card of the
			// previous tab is then no longer read.
			gridView.clearAllSelected();
			gridView.setVisibility(View.GONE);
		}

		// Without a one-card there is nothing to price a custom amount with, so the custom entry
		// is hidden.
		if (payCards.getOneCard() == null) {
			custom_layout.setVisibility(View.GONE);
		}

		// The pay button gets its listener only here, so pay clicks do nothing until a card list
		// has been delivered.
		buttonPay.setOnClickListener(this);
	}

	private void changeTextPrice() {
		// A hidden grid yields no card; the one-card is used when there is no grid card or in
		// custom mode, and the price stays unchanged if both are null. Example: in custom mode
		// with text "20", num is 20 and the price comes from getChargePrice(oneCard, 20).
		Cards.Card c = gridView.getVisibility() == View.VISIBLE ? gridView.getCard() : null;
		if (c == null || isCustomMode) {
			c = payCards.getOneCard();
		}

		if (c != null) {
			String str = String.format(textPrice.getHint().toString(),
					getChargePrice(c, num));
			textPrice.setText(Html.fromHtml(str));
		}
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) _mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(customMoney.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);
		isKeyboardShowing = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (isCustomMode) {
			// Empty or non-numeric text leaves num at 0, so a later submit is rejected.
			num = 0;
			try {
				num = Integer.parseInt(s.toString());
			} catch (Exception e) {
			}
			changeTextPrice();
			/* 设置EditText光标位置为最后 */
			Editable etext = customMoney.getText();
			Spannable spanText = (Spannable) etext;
			// Moves the cursor to the end, which matters after onFocusChange resets the text.
			Selection.setSelection(spanText, etext.length());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals(customMoney)) {
			if (hasFocus) {
				gridView.clearAllSelected();
				isKeyboardShowing = true;
				isCustomMode = true;
				// Setting the same text fires onTextChanged now that custom mode is on, so num and
				// the price are recomputed from what was already typed.
				customMoney.setText(customMoney.getText());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Any FrameLayout click is treated as a tab, so its tag must be one of the keys set in
		// onCreateView.
		if (v instanceof FrameLayout) {
			selectTag = v.getTag().toString();
			cardsPosition = -1;
			// setTabView must run first so that requestPayCards uses the new tab's platformId.
			setTabView(selectTag);
			requestPayCards(platformId);
		} else if (v.equals(buttonPay)) {
			requestSubmitOrder();
		}
	}

	protected void requestSubmitOrder() {
		// Custom mode keeps the one-card and reads num from the field; grid mode takes the visible
		// grid card, with num left at 1 by onItemFocus.
		Cards.Card card = payCards.getOneCard();
		if (!isCustomMode) {
			card = gridView.getVisibility() == View.VISIBLE ? gridView.getCard() : null;
		} else {
			try {
				num = Integer
						.valueOf(customMoney.getText().toString().trim());
			} catch (Exception e) {
				num = 0;
			}
		}
		// A missing card or a non-positive amount falls through to the alert at the end.
		if ((card != null) && (num > 0)) {

			RechargeDataCache data = RechargeDataCache.getInstance();
			data.paymentParams.card = card;
			data.paymentParams.amount = num;
			data.paymentParams.productName = data.paymentParams.card
					.getCardName();
			// A card worth 1 is named by the amount, so an amount of 50 gives 面值50元.
			if (data.paymentParams.card.getMoney() == 1) {
				data.paymentParams.productName = String.format("面值%s元",
						data.paymentParams.amount);
			}
			// Example: money 1, amount 5 and leastCharge 10 give 5, which is below the minimum, so
			// the alert is shown and no order starts.
			if (data.paymentParams.card.getMoney()
					* data.paymentParams.amount < data.importParams.leastCharge) {
				String errorStr = String.format("您至少要选择充值  %s %s",
						data.importParams.leastCharge,
						data.paymentParams.card.getCurrencyName());
				LogUtil.i(TAG, errorStr);
				AlertUtil.show(_mContext, errorStr);
			} else {
				/**
				 * 充值范围判断区
				 * */
				String info = checkPlatformLimit(platformId,
						num);

				if (info != null) { // 不通过，提示限制范围
					AlertUtil.show(_mContext, info);

				} else { // 通过条件，进行下步操作
					
					if (platformId == 229
							|| platformId == 304) {
						// Tab platforms hand off to another page, passing the selected tab's id
						// through the cache instead of submitting an order here.
						data.paymentParams.platformId = tabs.get(selectTag)
								.getPlatformId();
						if (platformId == 229) {
							startFragment(new ChooseBankFragment());
						} else {
							startFragment(new PayPhoneFragment());
						}
					} else {
						// Other platforms need a captcha first; its code and group code go into
						// the cache before buildOrder sends the order.
						showCaptchaDialog(_mContext, 0,
								new CaptchaDialog.OnDialogCallbackListener() {
									@Override
									public void onCaptchaCallback(int requestCode,
											String checkCode, String groupcode) {
										RechargeDataCache
												.getInstance().paymentParams.captchaValue = checkCode;
										RechargeDataCache
												.getInstance().paymentParams.random = groupcode;
										buildOrder(new PayOneSession(
												new OnFinishListener<Order>() {

													@Override
													public void notifyUIRefresh(
															Order order) {
														// Code "1" is success and passes the order to
														// finishOrder; any other code shows the server
														// message.
														if (!"1"
																.equals(order
																		.getCode())) {
															AlertUtil
																	.show(_mContext,
																			order.getMessage());
														} else {
															finishOrder(order);
														}
													}

													@Override
													public void notifyShowError(
															String msg) {
														AlertUtil
																.show(_mContext,
																		msg);
													}
												}));
									}
								});
					}
				}
			}
		} else {
			AlertUtil.show(_mContext, "充值金额必须大于1");
		}


	}



	@Override
	public void onItemFocus(int clickIndex) {
		cardsPosition = clickIndex;
		// Custom mode is cleared before setText, so the onTextChanged fired by clearing the field
		// does not reset num to 0.
		isCustomMode = false;
		num = 1;
		customMoney.setText("");
		if (isKeyboardShowing) {
			hideKeyboard(); // 键盘显示时将其隐藏
		}
		changeTextPrice();
	}

	@Override
	public void onItemClick(int pos) {

	}

}
