/*
 * Gives the payment screens shared title-bar setup, per-channel amount limits, price totals and
 * the hand-off of an order or payment to PayService. A subclass's view setup calls initTitle,
 * which stores the main, bottom, back and close views in fields that the display helpers later
 * toggle. getPlatformLimit and checkPlatformLimit both rewrite the shared limit field before
 * reading it. toPay reduces the server's payment text to the one value the channel needs, then
 * passes it to PayService.
 */
package com.snail.pay.sdk.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.sdk.core.BaseFragmentActivity;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.listener.FragmentCallBack;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

public class BaseFragment extends Fragment {

	private static String TAG = "SNAILSDK_" + BaseFragment.class.getSimpleName();

	protected TextView textAccount;

	protected View layout;

	protected TextView textTitle;

	protected View titleLayout;

	protected View bottomLayout;

	protected View btnClose;

	protected View btnBack;

	protected FragmentCallBack fragmentCallActivity;

	/**
	 * 当前渠道id
	 */
	protected int platformId;

	protected String platformName;

	protected int platPosition;

	/**
	 * Default single-payment cap, used for any pay-way id missing from
	 * PayConst.Platform.TYPE_AMOUNT_LIMITS.
	 */
	protected int limit = 500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogUtil.i(TAG, "初始化BaseFragment");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host activity must be a BaseFragmentActivity, or this cast throws when the fragment
		// attaches.
		fragmentCallActivity = (BaseFragmentActivity) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("SNAILPAY_TEMP_FRAGMENT_KEY", "SNAILPAY_TEMP_FRAGMENT_VALUE");
		super.onSaveInstanceState(outState);
	}

	protected PayService getPayService() {
		return PayService.getInstance(getActivity());
	}

	// 返回
	public void onBack() {
		getActivity().onBackPressed();
	}

	protected void displayMyPage(int type) {
		if (layout != null) {
			layout.setVisibility(type);
		}
		if (bottomLayout != null) {
			bottomLayout.setVisibility(type);
		}
	}

	protected void displayCloseBtn(int type) {
		if (btnClose != null) {
			btnClose.setVisibility(type);
		}
	}

	protected void displayBackBtn(int type) {
		if (btnBack != null) {
			btnBack.setVisibility(type);
		}
	}

	protected void initTitle(View v, String title) {
		layout = v.findViewById(ResUtil.getViewId("sanilpay_layout_main"));
		bottomLayout = v.findViewById(ResUtil.getViewId("snailpay_bottom_tab_layout"));
		// The main and bottom areas start hidden; subclasses show them again through
		// displayMyPage.
		displayMyPage(View.GONE);

		titleLayout = v.findViewById(ResUtil.getViewId("snailpay_title_layout"));
		if (titleLayout != null) {
			titleLayout.setBackgroundColor(0xFFEB413D);
		}

		// 设置标题
		textTitle = (TextView) v.findViewById(ResUtil.getViewId("snailpay_title_text"));
		if (textTitle != null) {
			textTitle.setText(title);
		}

		// 返回键设置
		btnBack = v.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		if (btnBack != null) {
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBack();
				}
			});
		}

		// 关闭键设置
		btnClose = v.findViewById(ResUtil.getViewId("snailpay_button_right_close"));
		if (btnClose != null) {
			btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}

		// 账号
		textAccount = (TextView) v.findViewById(ResUtil.getViewId("snailpay_text_account"));
		if (textAccount != null && RechargeDataCache.getInstance().importParams != null) {
			// The view's own text is used as the format pattern and the account fills its
			// placeholder.
			String str = String.format(textAccount.getText().toString(), RechargeDataCache.getInstance().importParams.account);
			SpannableStringBuilder style = new SpannableStringBuilder(str);

			// Only str is normalised to an ASCII colon; the span builder still holds the original
			// text. Both colons are one character, so the index found in str is also valid in
			// style.
			if (str.contains("：")) {
				str = str.replace("：", ":");
			}
			if (str.contains(":")) {

				// Colours the label up to and including the colon black and leaves the account
				// value in the view's colour. Text without any colon is shown all bold instead.
				style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.indexOf(":") + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textAccount.setText(style);
			} else {
				textAccount.getPaint().setFakeBoldText(true);
				textAccount.setText(style);
			}
		}
	}

	protected String getPlatformLimit(int payWayId) {
		// Reset before each lookup so a limit from an earlier channel does not carry over.
		limit = 500;
		if (PayConst.Platform.TYPE_AMOUNT_LIMITS.containsKey(payWayId)) {
			limit = PayConst.Platform.TYPE_AMOUNT_LIMITS.get(payWayId);
		}

		// A negative limit means the channel has no cap, so no text is returned. A limit of 10000
		// or more is shown in units of 万, for example 20000 gives "2万".
		if (limit < 0) {
			return null;
		} else if (limit >= 10000) {
			return (limit / 10000) + "万";
		}
		return String.valueOf(limit);
	}

	// 校正渠道限额
	protected String checkPlatformLimit(int payWayId, int totalPay) {
		String hintMessage = null;
		limit = 500;
		if (PayConst.Platform.TYPE_AMOUNT_LIMITS.containsKey(payWayId)) {
			limit = PayConst.Platform.TYPE_AMOUNT_LIMITS.get(payWayId);
		}

		if (limit < 0) {
			// Same lookup as getPlatformLimit; a negative limit skips the check and returns null.
			return null;
		}

		// 超出限额，充值总额
		if ((limit > 0 && totalPay > limit)) {
			hintMessage = String.format("超过单笔金额上限，单笔最大金额上限为：%s", limit);
		}
		return hintMessage;
	}

	public void notifyCardGridViewRefresh() {
	}

	public void notifyPlatformGridViewRefresh() {}

	public BigDecimal getChargePrice(Cards.Card card, int number) {
		BigDecimal totalPay = card.getPrice().multiply(new BigDecimal(number));
		// Totals of at least 1 with no fractional part drop their decimals. For example 0.50 × 4 =
		// 2.00 becomes 2, while 0.50 × 3 stays 1.50 and 0.50 × 1 stays 0.50.
		if (totalPay.compareTo(new BigDecimal(1)) >= 0 && totalPay.remainder(BigDecimal.ONE).signum() == 0) {
			totalPay = totalPay.setScale(0);
		}
		return totalPay;
	}

	protected void buildOrder(BaseSession<Order> orderSession) {
		LogUtil.i(TAG, "提交订单...");
		getPayService().postRequest(getActivity(), orderSession);
	}

	protected void toPay(final Activity context, int payWayId, final String paymentParams,
						 OnPlatformPayFinshListener finshListener) {
		String params = paymentParams;

		try {
			JSONObject orderJson = new JSONObject(paymentParams);
			// Uses the first key present in the order of source, unionMobilePayImprestSubmit,
			// trade_no; if none is present, the full JSON text is forwarded.
			params = orderJson.has("source") ? orderJson.getString("source")
					: orderJson.has("unionMobilePayImprestSubmit") ? orderJson.getString("unionMobilePayImprestSubmit")
					: orderJson.has("trade_no") ? orderJson.getString("trade_no") : params;
		} catch (Exception ex) {
			// When the text is not JSON but non-null, the raw string is forwarded unchanged; only
			// a null input ends here with a failure callback.
			if (paymentParams == null) {
				finshListener.onPayFailed(ex.getMessage());
				return;
			}
		}
		getPayService().toPay(context, payWayId, params, finshListener);
	}
}
