/*
 * Game-card recharge screen: the user picks a card type (sub-platform) and a face value, enters
 * the card number and password, and confirms a captcha before an order is built. onCreateView
 * binds the views and preselects the first sub-platform in the shared RechargeDataCache.
 * onActivityCreated wires the type selector so that each choice updates the cache and reloads face
 * values through requestPayCards, which ends in notifyCardGridViewRefresh. toNext validates the
 * input, stores the card details in paymentParams and, after the captcha, builds a
 * PayGameCardSession order. The selector is cast to CardTypeGridView when SnailUtil.isGameSDK() is
 * true and to CardTypeListView otherwise.
 */
package com.snail.pay.sdk.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.session.order.PayGameCardSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.listener.OnGridViewClickListener;
import com.snail.pay.sdk.listener.OnGridViewFocuslistener;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.pay.sdk.v.CardTypeGridView;
import com.snail.pay.sdk.v.CardTypeListView;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;
import com.snail.sdk.core.util.SnailUtil;

import java.math.BigDecimal;

public class PayGameCardBaseFragment extends PayBaseFragment
		implements View.OnClickListener {

	protected View view;

	protected CardGridView gridView;

	protected View cardTypeView;

	protected TextView textPrice;

	protected EditText inputCard;

	protected EditText inputPassword;

	protected View buttonPay;

	protected TextView textGridlab;

	protected TextView textTypelab;

	protected View gameCardLayout;

	/**
	 * Number of cards bought. Nothing in this class changes it, so dcardMoney and amount are
	 * computed for one card unless it is reassigned.
	 */
	protected int num = 1;

	/**
	 * Index of the focused face value; it is reset to 0 on every grid refresh.
	 */
	protected int cardsPosition;

	/**
	 * Index of the chosen card type, passed to the selector adapter so the same type stays
	 * selected.
	 */
	protected int cardTypePosition;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_game_card_activity"));
		if (view == null) {
			return null;
		}

		view.requestFocus();

		initTitle(view, platformName);

		initFloatBottom(view);

		gameCardLayout = view.findViewById(ResUtil.getViewId("snailpay_game_card_layout"));
		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		cardTypeView = view.findViewById(ResUtil.getViewId("snailpay_game_card_type_grid_view"));
		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
		if (textPrice != null) {
			textPrice.setVisibility(View.GONE);
		}

		inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
		inputCard.setHint("请输入"+platformName+"卡号");

		inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
		inputPassword.setHint("请输入"+platformName+"密码");

		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
		buttonPay.setOnClickListener(this);

		textGridlab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_game_card_text_gridlab"));
		textGridlab.setText("请选择充值面额：");

		textTypelab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_game_card_type_gridlab"));
		textTypelab.setText("请选择充值卡类型：");

		// getNowPlatformId is -1 when the current platform has no sub-platforms. The form is then
		// hidden and the cache keeps its previous platformId.
		if(getNowPlatformId() < 0){
			SnailUtil.showToast(_mContext, "未获取到子渠道");
			gameCardLayout.setVisibility(View.GONE);
		}else{
			gameCardLayout.setVisibility(View.VISIBLE);
		}

		if(getNowPlatformId() >= 0){
			// Preselects the first sub-platform, which matches the selector's initial position 0.
			RechargeDataCache.getInstance().paymentParams.platformId = getCurrentPlatform().getSubPlatforms().get(0).getPlatformId();
		}

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// No selector is wired when the layout lacks the card-type view.
		if (cardTypeView != null) {
			if (SnailUtil.isGameSDK()) {
				((CardTypeGridView) cardTypeView).setAdapter(_mContext, cardTypePosition,
				          getCurrentPlatform().getSubPlatforms());
				((CardTypeGridView) cardTypeView).setOnGridItemClickListener(new OnGridViewClickListener() {

					@Override
					public void onItemClick(View view, int position) {

						// Updates both the cache and the inherited platformId field, so the card
						// request and the later order use the new type. Face values for that type
						// are then requested.
						RechargeDataCache.getInstance().paymentParams.platformId = ((CardTypeGridView) cardTypeView).getSubPlatform().getPlatformId();
						platformId = ((CardTypeGridView) cardTypeView).getSubPlatform().getPlatformId();
						cardTypePosition = position;
						requestPayCards(platformId);
					}
				});
			} else {
				((CardTypeListView) cardTypeView).setAdapter(_mContext, cardTypePosition,
				          getCurrentPlatform().getSubPlatforms());
				((CardTypeListView) cardTypeView).setOnGridItemClickListener(new OnGridViewClickListener() {

					@Override
					public void onItemClick(View view, int position) {

						RechargeDataCache.getInstance().paymentParams.platformId = ((CardTypeListView) cardTypeView).getSubPlatform().getPlatformId();
						platformId = ((CardTypeListView) cardTypeView).getSubPlatform().getPlatformId();
						cardTypePosition = position;
						requestPayCards(platformId);
					}
				});
			}
		}
	}

	/**
	 * Returns the platform id of the first sub-platform, or -1 when the list is empty; callers
	 * test the result against 0.
	 */
	protected int getNowPlatformId(){
		if(getCurrentPlatform().getSubPlatforms().size() > 0){
			return getCurrentPlatform().getSubPlatforms().get(0).getPlatformId();
		}
		return -1;
	}

	protected Platform getCurrentPlatform() {
		return RechargeDataCache.getInstance().currentPlatform;
	}

	@Override
	public void notifyCardGridViewRefresh() {
		displayMyPage(0);
		cardsPosition = 0;

		int subPlatformId = -1;
		// Cards are filtered by the selected type's sub-platform id only for platform id 223. For
		// every other platform, -1 is passed to getCards.
		if (platformId == 223) {
			if (SnailUtil.isGameSDK()) {
				subPlatformId = ((CardTypeGridView) cardTypeView).getSubPlatform().getSubPlatformId();
			} else {
				subPlatformId = ((CardTypeListView) cardTypeView).getSubPlatform().getSubPlatformId();
			}
		}
		// Focus changes only track the position; the chosen card is read from gridView.getCard()
		// when the user submits.
		gridView.setAdapter(_mContext, cardsPosition, false, CardGridView.Pattern.select, CardGridView.PriceMode.rmb, payCards.getCards(subPlatformId), new OnGridViewFocuslistener() {

			@Override
			public void onItemFocus(int position) {
				cardsPosition = position;
			}

			@Override
			public void onItemClick(int position) {

			}
		});
	}

	/**
	 * 校验信息
	 */
	public void toNext() {
		// Checks run in order: card number, password, then minimum charge, and the first failure
		// shows an alert and stops.
		String card = inputCard.getText().toString();
		String password = inputPassword.getText().toString();
		RechargeDataCache mCache = RechargeDataCache.getInstance();

		if (TextUtils.isEmpty(card)) {
			AlertUtil.show(_mContext, "请输入卡号");
		} else if (TextUtils.isEmpty(password)) {
			AlertUtil.show(_mContext, "请输入密码");
		} else {
			mCache.paymentParams.cardNo = card;
			mCache.paymentParams.cardPassword = password;
			mCache.paymentParams.card = gridView.getCard();

			// This check uses paymentParams.amount as it currently stands, because amount is set
			// to num only later, in the captcha callback. Example: money 10 times amount 1 gives
			// 10, which is below a leastCharge of 20, so the alert is shown and no captcha is
			// requested.
			if ((gridView.getCard().getMoney() * mCache.paymentParams.amount) < mCache.importParams.leastCharge) {
				AlertUtil.show(_mContext, "您至少要选择充值 " + mCache.importParams.leastCharge
						+ " " + mCache.paymentParams.card.getCurrencyName());
				return;
			}
			
			showCaptchaDialog(_mContext, 1, new CaptchaDialog.OnDialogCallbackListener() {

				@Override
				public void onCaptchaCallback(int type, String captcha, String sesstion) {
					RechargeDataCache mCache = RechargeDataCache.getInstance();
					mCache.paymentParams.captchaValue = captcha;
					mCache.paymentParams.random = sesstion;
					
					if (SnailUtil.isGameSDK()) {
						// dcardType takes the selected type's subPlatformId, while
						// paymentParams.platformId holds that type's platform id.
						mCache.paymentParams.dcardType = ((CardTypeGridView) cardTypeView).getSubPlatform().getSubPlatformId();
					} else {
						mCache.paymentParams.dcardType = ((CardTypeListView) cardTypeView).getSubPlatform().getSubPlatformId();
					}
					// setScale(0) with no rounding mode needs price times num to have no
					// fractional part, or BigDecimal throws ArithmeticException. Example: 50.00
					// times 1 gives "50".
					mCache.paymentParams.dcardMoney = gridView.getCard().getPrice().multiply(new BigDecimal(num)).setScale(0)+"";
					mCache.paymentParams.amount = num;
					buildOrder(new PayGameCardSession(new OnFinishListener<Order>() {
						
						@Override
						public void notifyUIRefresh(Order result) {
							// This session reports success with the code "success"; any other code
							// shows the server's message.
							if (!"success".equals(result.getCode())) {
								AlertUtil.show(_mContext, result.getMessage());
							} else {
								finishOrder(result);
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
	public void onClick(View v) {
		if (v.equals(buttonPay)) {
			toNext();
		}
	}

}
