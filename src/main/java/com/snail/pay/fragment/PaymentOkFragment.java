/*
 * Shows a success message built from DataCache.paymentParams, and both of its buttons end the flow
 * with result 1 and close the activity.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.DataCache;
import com.snail.pay.PaymentListener;
import com.snail.util.util.ResUtil;

public class PaymentOkFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	private TextView titleText;
	private View backButton;
	private TextView messageText;
	private View okButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_payment_ok_activity"), container, false);
		view.requestFocus();
		titleText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("充值结果");
		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		messageText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payment_ok_text_message"));
		okButton = view.findViewById(ResUtil.getViewId("snailpay_payment_ok_button_ok"));
		okButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		DataCache dataCache = DataCache.getInstance();

		// Platform 100 shows the card number. Otherwise a null card gives a generic message, and a
		// card shows money × amount, e.g. 10 × 2 gives 20 followed by the currency name.
		if (dataCache.paymentParams.platformId == 100) {
			messageText.setText("已经成功充值\n卡号: "
					+ dataCache.paymentParams.cardNo);
		} else {
			if (dataCache.paymentParams.card == null) {
				messageText.setText("已支付成功");
			} else {
				int money = dataCache.paymentParams.card.getMoney()
						* dataCache.paymentParams.amount;
				messageText.setText("已经成功充值" + money
						+ dataCache.paymentParams.card.getCurrencyName());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			// The back and OK buttons behave identically.
			PaymentListener.finishPayProcess(1);
			getActivity().finish();
		} else if (v.equals(okButton)) {
			PaymentListener.finishPayProcess(1);
			getActivity().finish();
		}
	}

}
