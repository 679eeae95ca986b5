/*
 * Shows a failed-payment screen that lets the user ask the server for the order's real status. The
 * back button ends the flow with result 2. The query button reads the order number from the stored
 * orderResponse and sends a CheckOrderSession. The reply moves to PaymentOkFragment only when both
 * payState and imprestState are "1"; otherwise it shows a toast.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.PaymentListener;
import com.snail.pay.session.CheckOrderSession;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentFaildFragment extends BaseFragment implements
		android.view.View.OnClickListener, OnHttpCallbackListener {

	private TextView titleText;
	private View backButton;
	private TextView messageText;
	private View okButton;
	private LinearLayout infoLayout;

	private CheckOrderSession checkSession;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_payment_faild_activity"), container, false);
		view.requestFocus();
		titleText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("充值结果");
		backButton = view.findViewById(ResUtil.getViewId(
				"snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		messageText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payment_faild_text_message"));
		okButton = view.findViewById(ResUtil.getViewId(
				"snailpay_payment_faild_button_ok"));
		infoLayout = (LinearLayout) view
				.findViewById(ResUtil.getViewId("snailpay_payment_faild_info_layout"));
		((Button) okButton).setText("查询订单状态");
		okButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// For platform 304 the tips block is hidden; every other platform gets the fixed text
		// tips.
		if (DataCache.getInstance().paymentParams.platformId == 304) {
			infoLayout.setVisibility(View.GONE);
		} else {
			messageText.setText("1.请确保您的游戏卡余额充足，否则可能会导致充值失败。\n"
					+ "2.请检查您所选面额是否与您的卡面额一致，否则可能会导致充值失败。\n"
					+ "3.客服热线：00000。");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			// This screen ends the flow with result 2, while the success and web view screens use
			// 1.
			PaymentListener.finishPayProcess(2);
			getActivity().finish();
		} else if (v.equals(okButton)) {
			queryOrder();
		}
	}

	private void queryOrder() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);

		DataCache dataCache = DataCache.getInstance();
		// If orderResponse has neither "data" nor "imprestOrder", or fails to parse, the query is
		// sent with an empty order number.
		String orderNo = "";
		try {
			JSONObject json = new JSONObject(
					dataCache.paymentParams.orderResponse);
			// "data" is checked first, so it wins when both objects are present.
			if (json.has("data")) {
				orderNo = json.getJSONObject("data").getString("orderNo");
			} else if (json.has("imprestOrder")) {
				orderNo = json.getJSONObject("imprestOrder").getString(
						"orderNo");

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		checkSession = new CheckOrderSession(orderNo);
		httpApp.request(checkSession);
	}

	@Override
	public void onHttpCallback(HttpSession[] responses) {
		for (HttpSession session : responses) {
			if (session.equals(checkSession)) {
				try {
					JSONObject json = new JSONObject(
							(String) checkSession.getResponseData());
					String payState = json.getString("payState");
					String imprestState = json.getString("imprestState");
					// The value is discarded, but getString throws when "message" is missing, so
					// such a reply ends in the catch without any toast.
					json.getString("message");
					// Success needs both fields to be "1"; payState "2" means failure. Any other
					// combination, such as payState "1" with imprestState "0", is treated as still
					// pending.
					if ("1".equals(payState) && "1".equals(imprestState)) {
						// 成功

						((BaseFragmentActivity) getActivity())
								.startFragment(new PaymentOkFragment());
					} else if ("2".equals(payState)) {
						// 失败
						Toast.makeText(getActivity(), "支付失败",
								Toast.LENGTH_SHORT).show();
					} else {
						// 确认中
						Toast.makeText(getActivity(), "支付结果确认中，请稍后再试",
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A malformed reply or missing key only prints a stack trace; the user sees
					// nothing.
					e.printStackTrace();
				}
			}
		}
	}
}
