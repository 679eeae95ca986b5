/*
 * Collects the phone number and bank card number for a voice payment, writes them into DataCache's
 * payment parameters, and drives a chain of requests through the hosting activity's shared
 * HttpApp. The card-info response decides the path: code "1111" stores the raw response and opens
 * PhonePayInfoFragment for extra details, "0000" goes straight to the pay request, and any other
 * code shows the server message. A successful pay response is stored and followed by order-status
 * checks, retried after a two-second delay until the retry counter passes one. Each request
 * re-registers this fragment as the listener, and onHttpCallback matches every returned session
 * against the field holding the last one sent.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.session.CardInfoSession;
import com.snail.pay.session.CheckOrderSession;
import com.snail.pay.session.PayOneSession;
import com.snail.pay.util.SnailPayUtil;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.AlertUtil;
import com.snail.util.util.ResUtil;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePayFragment extends BaseFragment implements View.OnClickListener, OnHttpCallbackListener {

	private CheckOrderSession checkOrderSession;
	private CardInfoSession cardInfoSession;
	private PayOneSession payOneSession;

	private View backButton;
	private EditText phoneEdit, bankCardNoEdit;
	private TextView titleText, accountText, amountLabel, priceText, tutubiText, tutubiPriceText;
	private View nextButton;
	/**
	 * Number of status checks since the last pay request: requestPay resets it to 0 and each
	 * checkOrder call adds one, which lets onHttpCallback decide when to stop retrying.
	 */
	private int retryCount = 0;

	public PhonePayFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_phone_pay"), container, false);
		view.requestFocus();

		DataCache cache = DataCache.getInstance();

		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));

		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		nextButton = view.findViewById(ResUtil.getViewId("snailpay_phone_pay_next"));

		accountText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_account"));

		// The account comes from import parameters already in the shared cache, so the cache must
		// be filled before this view is created.
		accountText.setText("充值账号: " + cache.importParams.account);

		nextButton.setOnClickListener(this);

		titleText.setText("语音支付");

		phoneEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_phone"));

		// Prefilled from the device through SnailPayUtil.getPhoneNumber; the user can still edit
		// it before pressing next.
		phoneEdit.setText(SnailPayUtil.getPhoneNumber(getActivity()));

		bankCardNoEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_backno"));

		priceText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_price"));
		// The RMB total is the card price times the purchase amount, multiplied as BigDecimal so
		// the price's scale carries over: 0.10 × 50 prints as 5.00.
		priceText
				.setText(Html.fromHtml("<span color=\"#949494\">需支付的RMB金额:  " + "<font color=\"#6dc343\">" + cache.paymentParams.card.getPrice().multiply(new BigDecimal(cache.paymentParams.amount))
						+ "元</font></span>"));

		amountLabel = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_textvalue"));
		amountLabel.setText("充值金额:");

		tutubiText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_tutubitext"));
		tutubiPriceText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_tutubiprice"));

		// The in-game currency total is the card's money value times the amount, e.g. 10 × 50
		// shows 500 next to the currency name.
		tutubiPriceText.setText(String.valueOf(cache.paymentParams.card.getMoney() * cache.paymentParams.amount));
		tutubiText.setText(cache.paymentParams.card.getCurrencyName());

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			this.getActivity().onBackPressed();
		} else if (v.equals(nextButton)) {
			DataCache cache = DataCache.getInstance();
			// Only emptiness is checked, phone first, so an empty phone field is reported before
			// an empty card field.
			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				AlertUtil.show(getActivity(), "请输入手机号");
			} else if (TextUtils.isEmpty(bankCardNoEdit.getText().toString())) {
				AlertUtil.show(getActivity(), "请输入银行卡卡号");
			} else {
				// Saved into the shared payment parameters before the card-info request goes out;
				// the session objects here take no phone or card argument.
				cache.paymentParams.mobileno = phoneEdit.getText().toString();
				cache.paymentParams.bankcardno = bankCardNoEdit.getText().toString();
				requestCardInfo();
			}
		}
	}

	@Override
	public void onHttpCallback(HttpSession[] sessions) {
		// 查看订单完成后跳转到成功或失败页面
		for (HttpSession session : sessions) {
			// Each response is routed by comparing it with the session last stored in the matching
			// field.
			if (session.equals(cardInfoSession)) {
				JsonBase resp = new JsonBase((String) cardInfoSession.getResponseData());
				if (resp.getCode().equals("1111")) {// 1111:需要传输面单相关信息字段
					// The raw card-info JSON is kept whole; PhonePayInfoFragment later reads its
					// "reference" field to decide which input fields to show and require.
					DataCache.getInstance().paymentParams.reference = (String) cardInfoSession.getResponseData();

					BaseFragment fragment = new PhonePayInfoFragment();
					((BaseFragmentActivity) getActivity()).startFragment(fragment);
				} else if (resp.getCode().equals("0000")) {// 0000:不需要传输面单字段，直接调语音充值功能
					requestPay();
				} else {
					// Any other code ends the flow here with the server's message.
					Toast.makeText(getActivity(), resp.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (session.equals(payOneSession)) {
				JsonBase resp = new JsonBase((String) payOneSession.getResponseData());
				// "1" is success for the pay request; the full response is kept so checkOrder can
				// pull imprestOrder.orderNo from it.
				if (resp.getCode().equals("1")) {
					DataCache.getInstance().paymentParams.orderResponse = (String) payOneSession.getResponseData();
					checkOrder();
				} else {
					((BaseFragmentActivity) getActivity()).getHttpApp().dialogDismiss();
					Toast.makeText(getActivity(), resp.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (session.equals(checkOrderSession)) {
				try {
					JSONObject jsonObject = new JSONObject((String) checkOrderSession.getResponseData());
					// getString throws when either state is missing, which lands in the catch
					// block and opens the failure page.
					String payState = jsonObject.getString("payState");
					String imprestState = jsonObject.getString("imprestState");
					HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
					// Success needs both the payment state and the top-up state to be "1";
					// anything else is treated as still pending.
					if ("1".equals(payState) && "1".equals(imprestState)) {
						app.dialogDismiss();
						((BaseFragmentActivity) getActivity()).startFragment(new PaymentOkFragment());
					} else {
						// Trace: requestPay sets the counter to 0 and the first checkOrder raises
						// it to 1, so a pending first answer schedules CheckOrderRetryTask after
						// 2000 ms; a pending answer to a check sent with the counter at 2 or more
						// opens the failure page.
						if (retryCount > 1) {
							app.dialogDismiss();
							((BaseFragmentActivity) getActivity()).startFragment(new PaymentFaildFragment());
						} else {
							new Handler().postDelayed(new CheckOrderRetryTask(this), 2000);
						}
					}
				} catch (JSONException e) {
					// A response that is not valid JSON counts as a failed payment.
					e.printStackTrace();
					((BaseFragmentActivity) getActivity()).getHttpApp().dialogDismiss();
					((BaseFragmentActivity) getActivity()).startFragment(new PaymentFaildFragment());
				}
			}
		}
	}

	private void requestCardInfo() {
		HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
		app.setOnHttpCallbackListener(this);
		cardInfoSession = new CardInfoSession();
		app.request(cardInfoSession);
	}

	private void requestPay() {
		// Starting a new payment resets the status-check counter so earlier attempts do not
		// shorten the retries.
		retryCount = 0;
		HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
		app.setOnHttpCallbackListener(this);
		payOneSession = new PayOneSession(304);
		// Switches off HttpApp's progress dismissal for this flow; the callback branches that end
		// the flow call dialogDismiss instead.
		app.setProgressDismiss(false);
		app.request(payOneSession);
	}

	/**
	 * Each call counts as one status check: it reads the order number from the stored pay response
	 * and sends a new CheckOrderSession.
	 */
	final void checkOrder() {
		retryCount = retryCount + 1;
		HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
		app.setOnHttpCallbackListener(this);
		DataCache cache = DataCache.getInstance();

		// If the stored response lacks imprestOrder or orderNo, the exception is only printed and
		// the session is still sent with this initial value.
		String orderNo = "";
		try {
			JSONObject json = new JSONObject(cache.paymentParams.orderResponse);
			JSONObject imprestOrder = json.getJSONObject("imprestOrder");
			orderNo = imprestOrder.getString("orderNo");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		checkOrderSession = new CheckOrderSession(orderNo);

		app.request(checkOrderSession);

	}

}
