/*
 * Mobile recharge-card payment screen. It loads the face values as soon as the activity is created
 * and shows the price of the focused card. On pay it validates the selection and card credentials,
 * asks for a captcha, then builds a PayMobileCardSession order. Card details and captcha data are
 * written into RechargeDataCache.paymentParams before the session is created. The pay button gets
 * its click listener only in notifyCardGridViewRefresh, so it does nothing until the card list has
 * loaded.
 */
package com.snail.pay.sdk.fragment.base;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.sdk.core.SnailConst;
import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.order.PayMobileCardSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.listener.OnGridViewFocuslistener;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMobileCardBaseFragment extends PayBaseFragment
		implements View.OnClickListener, OnGridViewFocuslistener {

	protected View view;

	protected CardGridView gridView;

	protected TextView textPrice;

	protected EditText inputCard;

	protected EditText inputPassword;

	protected View buttonPay;

	/**
	 * Shown in the header and substituted into both input hints.
	 */
	protected String title = "手机充值卡";

	/**
	 * -1 starts with no face value selected; onClick rejects the case where gridView.getCard()
	 * returns null.
	 */
	protected int cardsPosition = -1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_mobile_card_activity"));
		if (view == null) {
			return null;
		}

		initTitle(view, this.title);
		
		initFloatBottom(view);

		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));

		inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
		// The layout's hint is a format pattern filled with the title. onClick later reuses the
		// resulting hint as the message for an empty field.
		inputCard.setHint(String.format(inputCard.getHint().toString(), this.title));

		inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
		inputPassword.setHint(String.format(inputPassword.getHint().toString(), this.title));

		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));

		// Until a card is focused, the price line shows 0.00 through the same hint pattern.
		textPrice.setText(Html.fromHtml(String.format(textPrice.getHint().toString(), "0.00")));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//打开页面时就进行请求
		requestPayCards(platformId);
	}

	@Override
	public void notifyCardGridViewRefresh() {
		displayMyPage(0);
		gridView.setAdapter(_mContext, cardsPosition, false, CardGridView.Pattern.select, CardGridView.PriceMode.rmb, payCards.getCards(), this);
		buttonPay.setOnClickListener(this);
	}

	private void changeTextPrice() {
		Cards.Card currentCard = gridView.getCard();
		if (currentCard != null) {
			// Shows the charge price for a quantity of one card.
			String text = String.format(textPrice.getHint().toString(), getChargePrice(currentCard, 1));
			textPrice.setText(Html.fromHtml(text));
		}
	}

	@Override
	public void onClick(View v) {
		String card = inputCard.getText().toString();
		String password = inputPassword.getText().toString();

		if (gridView.getCard() == null) {
			AlertUtil.show(_mContext, "请选择面额卡");
		} else if (TextUtils.isEmpty(card)) {
			AlertUtil.show(_mContext, inputCard.getHint().toString());
		} else if (TextUtils.isEmpty(password)) {
			AlertUtil.show(_mContext, inputPassword.getHint().toString());
		} else {
			RechargeDataCache mCache = RechargeDataCache.getInstance();
			mCache.paymentParams.card = gridView.getCard();
			mCache.paymentParams.cardNo = card;
			mCache.paymentParams.cardPassword = password;
			showCaptchaDialog(_mContext, 0, new CaptchaDialog.OnDialogCallbackListener() {

				@Override
				public void onCaptchaCallback(int type, String captcha, String sessionStr) {
					RechargeDataCache mCache = RechargeDataCache.getInstance();
					mCache.paymentParams.captchaValue = captcha;
					mCache.paymentParams.random = sessionStr;
					buildOrder(new PayMobileCardSession(new OnFinishListener<Order>() {

						@Override
						public void notifyUIRefresh(Order result) {
							// Success needs code "1" and then a paymentParams.msgcode of "200". A
							// msgcode found in SnailConst.ErrorMap shows its mapped text. A
							// missing field, an unknown code or a JSON error falls through to the
							// generic failure toast.
							if (!result.getCode().equals("1")) {
								SnailPayUtil.showToast(result.getMessage());
							} else {
								if(result.getJson().has("paymentParams")){
									JSONObject paymentParam;
									try {
										paymentParam = result.getJson().getJSONObject("paymentParams");
										if(paymentParam.has("msgcode")){
											String msgCode = paymentParam.getString("msgcode");
											if("200".equals(msgCode)){
												finishOrder(result);
												return;
											}else if(SnailConst.ErrorMap.containsKey(msgCode)){
												SnailPayUtil.showToast(SnailConst.ErrorMap.get(msgCode));
												return;
											}
										}
									} catch (JSONException e) {
									}
								}
								SnailPayUtil.showToast("支付失败");
							}
						}

						@Override
						public void notifyShowError(String err) {
							AlertUtil.show(_mContext, err);
						}
					}));
				}
			});
		}
	}

	@Override
	public void onItemFocus(int position) {
		// Each focus change records the position and refreshes the price line.
		this.cardsPosition = position;
		changeTextPrice();
	}

	@Override
	public void onItemClick(int position) {
		
	}

}
