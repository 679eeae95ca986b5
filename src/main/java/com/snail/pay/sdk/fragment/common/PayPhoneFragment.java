/*
 * Collects the phone number and bank card number for voice payment and shows the price and face
 * value of the chosen card. On "next", both inputs are checked and stored in the shared payment
 * parameters, then a bank card info request is sent. If the reply code is not "0000", the reply is
 * cached and PayPhoneInfoFragment is opened to collect the missing fields. Otherwise an order is
 * built through PayOneSession and finished when its code is "1".
 */
package com.snail.pay.sdk.fragment.common;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.BankCardInfo;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.BankCardInfoSession;
import com.snail.pay.sdk.core.session.order.PayOneSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

public class PayPhoneFragment extends PayBaseFragment implements View.OnClickListener {

	/** 下一步按钮 */
	private View nextPay;
	/** 手机号码输入框 */
	private EditText phoneEdit;
	/** 银行卡输入框 */
	private EditText backNoEdit;

	/** 手机充值价格 */
	private TextView          textPrice;
	/** 手机充值面值 */
	private TextView         textMoney;
	/** 手机充值面值单位 */
	private TextView         textUnit;
	
	/**
	 * Main content area, made visible only in onActivityCreated.
	 */
	private View              layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_pay_phone_activity"));
		if (view == null)
			return null;
		
		RechargeDataCache dataCache = RechargeDataCache.getInstance();

		// 初始化标题
		initTitle(view, "语音支付");
		
		// 主显示区域
		layout =  view.findViewById(ResUtil.getViewId("sanilpay_layout_main"));

		// 初始化手机号码输入框
		phoneEdit = (EditText) view.findViewById(ResUtil
				.getViewId("snailpay_input_phone"));
		// Prefilled with the device phone number so the user may only need to confirm it.
		phoneEdit.setText(SnailPayUtil.getPhoneNumber(_mContext));

		// 初始化银行卡输入框
		backNoEdit = (EditText) view.findViewById(ResUtil
				.getViewId("snailpay_input_backno"));

		// 初始化手机充值数据
		textPrice = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_text_price"));
		// Total price for the cached card and quantity, computed by the base class.
		BigDecimal bigDecimal = getChargePrice(dataCache.paymentParams.card,
				dataCache.paymentParams.amount);
		// The text already in textPrice acts as a format template whose %s receives the price. The
		// result is parsed as HTML, so the template can carry markup: a price of 18.00 fills the
		// %s with "18.00".
		String priceFomart = String
				.format(textPrice.getText().toString(), bigDecimal.toString());
		textPrice.setText(Html.fromHtml(priceFomart));

		textMoney = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_text_money"));
		
		// Face value times quantity, e.g. 10 × 3 = 30; it is shown as a bare number with the
		// currency in its own label.
		int money = dataCache.paymentParams.card.getMoney() * dataCache.paymentParams.amount;
		
		textMoney.setText(String.valueOf(money));

		
		textUnit = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_text_money_lablel"));
		textUnit.setText(dataCache.paymentParams.card.getCurrencyName());

		nextPay = view.findViewById(ResUtil
				.getViewId("snailpay_next_button"));
		nextPay.setOnClickListener(this);

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 显示主区域
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(nextPay)) {

			RechargeDataCache dataCache = RechargeDataCache.getInstance();

			// Each field's hint doubles as the alert text when it is left empty. The phone is
			// checked before the card number, so only the first empty field is reported.
			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				AlertUtil.show(_mContext, phoneEdit.getHint().toString());
				return;
			}

			if (TextUtils.isEmpty(backNoEdit.getText().toString())) {
				AlertUtil.show(_mContext, backNoEdit.getHint().toString());
				return;
			}

			// Both inputs go into the shared payment parameters before the request starts; the
			// session below is built with only a listener.
			dataCache.paymentParams.mobileno = phoneEdit.getText().toString();
			dataCache.paymentParams.bankcardno = backNoEdit.getText()
					.toString();

			
			getPayService().getRequest(_mContext, new BankCardInfoSession(new OnFinishListener<BankCardInfo>() {

				@Override
				public void notifyUIRefresh(BankCardInfo entry) {

					// 交易数据不完整，跳转数据填写界面
					if (!"0000".equals(entry.getCode())) {
						// The reply is cached so PayPhoneInfoFragment can read which fields still
						// need filling.
						RechargeDataCache dataCache = RechargeDataCache.getInstance();
						dataCache.paymentParams.entry = entry;
						startFragment(new PayPhoneInfoFragment());
						return;
					}

					// 构建订单
					buildOrder(new PayOneSession(new OnFinishListener<Order>() {
						@Override
						public void notifyUIRefresh(Order entry) {
							// Code "1" means the order was created and is handed to finishOrder;
							// any other code shows the server's message.
							if ("1".equals(entry.getCode())) {
								// 带回信息
								finishOrder(entry);
							} else {
								AlertUtil.show(_mContext, entry.getMessage());
							}
						}

						@Override
						public void notifyShowError(String message) {
							AlertUtil.show(_mContext, message);
						}
					}));
					
					
				}

				@Override
				public void notifyShowError(String message) {
					// Request failures surface as a plain alert, and the user stays on this
					// screen.
					AlertUtil.show(_mContext, message);
				}
			}));

		}

	}

}
