/*
 * Shows an order confirmation screen for the card held in the shared DataCache, then sends a
 * payment request and opens OrderFragment when it succeeds. onCreateView fills the labels from
 * DataCache.paymentParams. The pay button calls requestPay, which builds a PayOneSession and makes
 * this fragment the HttpApp callback listener. onHttpCallback matches the returned session against
 * paySession. On failure it shows the server message; on success it stores the raw response in
 * paymentParams.orderResponse before switching screens.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.json.JsonCards;
import com.snail.pay.session.PayOneSession;
import com.snail.pay.util.SnailPayUtil;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.ResUtil;

import java.math.BigDecimal;

public class PayUnFragment extends BaseFragment implements
		android.view.View.OnClickListener, OnHttpCallbackListener {

	private HttpApp httpApp;

	private TextView titleText;
	private View backButton;
	private TextView productNameText;
	private TextView priceText;
	private TextView moneyText;
	private TextView companyText;
	private TextView telText;

	private Button payButton;

	/**
	 * Holds the session sent by the latest requestPay so onHttpCallback can pick out its own
	 * response among those delivered; each click replaces it.
	 */
	private PayOneSession paySession;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_payun_activity"), container, false);
		view.requestFocus();

		httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();

		titleText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_title_text"));
		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		productNameText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_product_name"));
		companyText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_compay"));
		telText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_tel"));
		priceText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_price"));
		moneyText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_money"));

		payButton = (Button) view.findViewById(ResUtil.getViewId("snailpay_payun_button_pay"));

		DataCache dataCache = DataCache.getInstance();

		titleText.setText(dataCache.paymentParams.platformName);

		backButton.setOnClickListener(this);

		// paymentParams.card must be non-null here; the quantity shown is card money times
		// paymentParams.amount, e.g. 10 × 3 prints 30 followed by the currency name.
		JsonCards.Card card = dataCache.paymentParams.card;
		productNameText.setText("购买产品: 免商店"
				+ (card.getMoney() * dataCache.paymentParams.amount)
				+ card.getCurrencyName());
		companyText.setText("开发商: 示例科技");

		moneyText.setText(Html.fromHtml("充值金额: <font color=\"#ff363f\">"
				+ (card.getMoney() * dataCache.paymentParams.amount)
				+ "</font>" + card.getCurrencyName()));
		// BigDecimal multiplication keeps the price exact, so a price of 0.10 with amount 3
		// renders as 0.30 rather than a float approximation.
		priceText.setText(Html.fromHtml("应付金额: <font color=\"#ff363f\">"
				+ card.getPrice().multiply(
						new BigDecimal(dataCache.paymentParams.amount))
				+ "</font>元"));
		telText.setText("客服电话: 0512-00000000");

		payButton.setOnClickListener(this);
		payButton.setText("确认支付");

		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getActivity().onBackPressed();
		} else if (v.equals(payButton)) {
			requestPay();
		}

	}

	private void requestPay() {
		paySession = new PayOneSession(212);

		// Device identifiers and the "sms" product type are added as request parameters on top of
		// what PayOneSession itself carries.
		paySession.addParamPair("macAddress",
				SnailPayUtil.getMacAddress(getActivity()));
		paySession.addParamPair("imei",
				SnailPayUtil.getIMEICode(getActivity()));
		paySession.addParamPair("appVersion",
				SnailPayUtil.getAppVersion(getActivity()));
		paySession.addParamPair("paymentProductType", "sms");

		// The listener must be set before request so the reply is routed here; HttpApp comes from
		// the hosting activity, so a later listener set on it would receive the callbacks instead.
		httpApp.setOnHttpCallbackListener(this);
		httpApp.request(paySession);
	}

	@Override
	public void onHttpCallback(HttpSession... responses) {
		for (HttpSession session : responses) {
			// Responses belonging to other sessions are ignored.
			if (session.equals(paySession)) {
				JsonBase json = new JsonBase((String) paySession
						.getResponseData());
				// Any code other than "1" counts as failure and only shows a toast, leaving the
				// user on this screen to try again.
				if (!json.getCode().equals("1")) {
					Toast.makeText(getActivity(), json.getMessage(),
							Toast.LENGTH_SHORT).show();
				} else {
					// The raw response is kept in the singleton so later screens can read the
					// order data from it.
					DataCache.getInstance().paymentParams.orderResponse = (String) paySession
							.getResponseData();
					((BaseFragmentActivity) getActivity())
							.startFragment(new OrderFragment());
				}
			}
		}
	}

}
