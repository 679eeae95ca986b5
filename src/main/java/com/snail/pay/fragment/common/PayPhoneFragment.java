/*
 * Collects a phone number and a bank card number for voice payment, then requests the card's info.
 * The view is built with the phone number filled in from the device. The price comes from
 * getChargePrice, and the money shown is the card value times the count. The layout is made
 * visible once the activity exists. On tap, both inputs are checked in order, stored in the shared
 * DataCache and sent through a BankCardInfoSession.
 */
package com.snail.pay.fragment.common;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.session.BankCardInfoSession;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

public class PayPhoneFragment extends PayBaseFragment implements View.OnClickListener {

	private View nextButton;
	private EditText phoneInput;
	private EditText bankCardNoInput;
	
	private TextView moneyText;
	private TextView moneyLabelText;
	private TextView priceText;
	
	private View mainLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View contentView = SnailPayUtil.inflateView(inflater, container,ResUtil.getLayoutId("snailpay_pay_phone_activity"));
		if(contentView != null){
			DataCache data = DataCache.getInstance();
			
			initTitle(contentView, "语音支付");
			
			mainLayout = contentView.findViewById(ResUtil.getViewId("sanilpay_layout_main"));
			
			phoneInput = (EditText) contentView.findViewById(ResUtil.getViewId("snailpay_input_phone"));
			phoneInput.setText(SnailPayUtil.getPhoneNumber(_mContext));
			
			bankCardNoInput = (EditText) contentView.findViewById(ResUtil.getViewId("snailpay_input_backno"));
			
			priceText = (TextView) contentView.findViewById(ResUtil.getViewId("snailpay_text_price"));
			// The layout's own price text is used as a format template, so it must contain a
			// placeholder for the price. The result is rendered as HTML.
			BigDecimal result = getChargePrice(data.paymentParams.card, data.paymentParams.amount);
			String priceString = String.format(priceText.getText().toString(), result.toString());
			priceText.setText(Html.fromHtml(priceString));
			
			moneyText = (TextView) contentView.findViewById(ResUtil.getViewId("snailpay_text_money"));
			// This expects a card to be set in the payment params, because its value and currency
			// name are read without a null check.
			moneyText.setText(String.valueOf(data.paymentParams.card.getMoney() * data.paymentParams.amount));
			
			moneyLabelText = (TextView) contentView.findViewById(ResUtil.getViewId("snailpay_text_money_lablel"));
			moneyLabelText.setText(data.paymentParams.card.getCurrencyName());
			
			nextButton = contentView.findViewById(ResUtil.getViewId("snailpay_next_button"));
			nextButton.setOnClickListener(this);
		}
		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View view) {
		if (view.equals(nextButton)) {
			DataCache data = DataCache.getInstance();
			
			// The phone number is checked before the card number. The alert for an empty field
			// reuses that field's hint as its message.
			if (TextUtils.isEmpty(phoneInput.getText().toString())) {
				AlertUtil.show(_mContext, phoneInput.getHint().toString());
			} else if (TextUtils.isEmpty(bankCardNoInput.getText().toString())) {
				AlertUtil.show(_mContext, bankCardNoInput.getHint().toString());
			} else {
				// The inputs are stored in DataCache before the request is made, so the session
				// can read them from the cache.
				data.paymentParams.mobileno = phoneInput.getText().toString();
				data.paymentParams.bankcardno = bankCardNoInput.getText().toString();
				getPayService().getRequest(_mContext, new BankCardInfoSession(new BankCardInfoCallback(this)));
			}
		}
	}
}
