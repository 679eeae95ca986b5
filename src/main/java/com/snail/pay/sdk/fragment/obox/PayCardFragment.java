/*
 * Collects the card number and password for a card payment, asks for a captcha, and then places
 * the order through the session that matches the current platform id. onCreateView reads the
 * channel name, the selected card and the extra flag from RechargeDataCache.paymentParams, and
 * shows the price and card number field only when a card was chosen. onClick checks the input and
 * writes the card number and password into that cache. The captcha callback adds the captcha and
 * random value before choosing one of three request methods. Each request method passes a session
 * with a result listener to buildOrder and turns the returned order into a success step or an
 * alert.
 */
package com.snail.pay.sdk.fragment.obox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.RoundingMode;

import com.snail.pay.sdk.core.SnailConst;
import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.order.PayGameCardSession;
import com.snail.pay.sdk.core.session.order.PayMobileCardSession;
import com.snail.pay.sdk.core.session.order.PaySnailCardSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.base.PaySnailCardBaseFragment;
import com.snail.pay.sdk.fragment.common.PayOkFragment;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡号输入界面
 */
public class PayCardFragment extends PaySnailCardBaseFragment implements View.OnClickListener {

	/**
	 * Price row, made visible only when a denomination card is already in the cache.
	 */
	private View moneyLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_snail_card_activity"));

		if (view == null) {
			return null;
		}
		textTitle = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		initTitle(view, RechargeDataCache.getInstance().paymentParams.platformName);

		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_money"));
		moneyLayout = (LinearLayout) view.findViewById(ResUtil.getViewId("snailpay_money_layout"));

		Cards.Card card = RechargeDataCache.getInstance().paymentParams.card;

		if (card != null) {
			moneyLayout.setVisibility(View.VISIBLE);

			// The price is truncated to a whole number. For example, price 49.90, money 500 and
			// currency name "X" give "49元  (500 X)".
			String price = card.getPrice().setScale(0, RoundingMode.DOWN) + "元  (" + card.getMoney() + " " + card.getCurrencyName() + ")";

			textPrice.setText(price);

			// 卡号
			inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
			// The layout hint is a format string, and the channel name is put into its
			// placeholder. The same text is later reused as the empty-input prompt.
			inputCard.setHint(String.format(inputCard.getHint().toString(), RechargeDataCache.getInstance().paymentParams.platformName));
			inputCard.setVisibility(View.VISIBLE);
		}

		// 充值密码
		inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
		inputPassword.setHint(String.format(inputPassword.getHint().toString(), RechargeDataCache.getInstance().paymentParams.platformName));

		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));

		if ("2".equals(RechargeDataCache.getInstance().paymentParams.extra)) { // extra 为 2 时显示备注
			textRemark = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_remark"));
			textRemark.setVisibility(View.VISIBLE);
		}

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(buttonPay)) {
			String pass;
			String card = "";

			// The card number field is shown only when a card was chosen. With no card, card stays
			// "" and only the password is required.
			if (RechargeDataCache.getInstance().paymentParams.card != null) {
				card = inputCard.getText().toString();
				if (TextUtils.isEmpty(card)) {
					// The hint, already filled with the channel name, serves as the validation
					// message.
					AlertUtil.show(_mContext, inputCard.getHint().toString());
					return;
				}
			}
			pass = inputPassword.getText().toString();

			if (TextUtils.isEmpty(pass)) {
				AlertUtil.show(_mContext, inputPassword.getHint().toString());
			} else {
				// These values stay in the shared cache for the session that builds the order.
				RechargeDataCache.getInstance().paymentParams.cardNo = card;
				RechargeDataCache.getInstance().paymentParams.cardPassword = pass;

				showCaptchaDialog(_mContext, 1, new CaptchaDialog.OnDialogCallbackListener() {
					@Override
					public void onCaptchaCallback(int type, String captcha, String random) {
						RechargeDataCache.getInstance().paymentParams.captchaValue = captcha;
						RechargeDataCache.getInstance().paymentParams.random = random;

						// Dispatch goes by platform id: 100 goes to the snail card request, 181 to
						// the mobile card request, and 223 or 227 to the game card request. Any
						// other id only shows an alert.
						if (platformId == 100) {
							requestSnailCardPay();
						} else if (platformId == 181) {
							requestMobileCardPay();
						} else if (platformId == 223 || platformId == 227) {
							requestGameCardPay();
						} else {
							AlertUtil.show(_mContext, "充值渠道未开通.");
						}
					}
				});
			}
		}
	}

	// 蜗牛卡支付
	private void requestSnailCardPay() {
		// This path clears the card number stored in onClick, so only the password is sent with
		// this session.
		RechargeDataCache.getInstance().paymentParams.cardNo = "";
		buildOrder(new PaySnailCardSession(new OnFinishListener<Order>() {
			@Override
			public void notifyUIRefresh(Order order) {
				// The order of checks matters. Code "1" finishes the order and code "14101" means
				// a wrong password. Only after both code checks is the message searched for
				// "52011", and any other result shows the server's message.
				if ("1".equals(order.getCode())) {
					finishOrder(order);
				} else if ("14101".equals(order.getCode())) {
					AlertUtil.show(_mContext, "充值卡密码错误.");
				} else if (order.getMessage().contains("52011")) {
					AlertUtil.show(_mContext, "充值卡类型错误.");
				} else {
					AlertUtil.show(_mContext, order.getMessage());
				}
			}

			@Override
			public void notifyShowError(String msg) {
				AlertUtil.show(_mContext, msg);
			}
		}));
	}

	// 手机卡支付
	private void requestMobileCardPay() {
		// Without a chosen denomination no order is built, and the user is sent back to pick one.
		if (RechargeDataCache.getInstance().paymentParams.card == null) {
			AlertUtil.show(_mContext, "没有选择面额卡请返回选择面额");
			return;
		}

		buildOrder(new PayMobileCardSession(new OnFinishListener<Order>() {
			@Override
			public void notifyUIRefresh(Order order) {
				// Code "1" alone is not treated as success. The nested paymentParams.msgcode must
				// be "200" to open PayOkFragment, and a msgcode listed in SnailConst.ErrorMap
				// shows its mapped text. Any other msgcode, a missing field or a JSONException
				// ends at the generic failure toast below.
				if (order.getCode().equals("1")) {
					if (order.getJson().has("paymentParams")) {
						try {
							JSONObject paymentJson = order.getJson().getJSONObject("paymentParams");

							if (paymentJson.has("msgcode")) {
								String msgcode = paymentJson.getString("msgcode");

								if ("200".equals(msgcode)) {
									startFragment(new PayOkFragment());
									return;
								} else if(SnailConst.ErrorMap.containsKey(msgcode)) {
									SnailPayUtil.showToast(SnailConst.ErrorMap.get(msgcode));
									return;
								}
							}
						} catch (JSONException e) {
						}
					}
					SnailPayUtil.showToast("支付失败");
				} else {
					SnailPayUtil.showToast(order.getMessage());
				}
			}

			@Override
			public void notifyShowError(String msg) {
				AlertUtil.show(_mContext, msg);
			}
		}));
	}

	// 游戏点卡支付
	private void requestGameCardPay() {
		// Same precondition as the mobile path: the card must be chosen before ordering.
		if (RechargeDataCache.getInstance().paymentParams.card == null) {
			AlertUtil.show(_mContext, "没有选择面额卡请返回选择面额");
			return;
		}

		buildOrder(new PayGameCardSession(new OnFinishListener<Order>() {
			@Override
			public void notifyUIRefresh(Order order) {
				// Game card sessions report success with the code "success" rather than "1".
				if ("success".equals(order.getCode())) {
					finishOrder(order);
				} else {
					AlertUtil.show(_mContext, order.getMessage());
				}
			}

			@Override
			public void notifyShowError(String msg) {
				AlertUtil.show(_mContext, msg);
			}
		}));
	}

}
