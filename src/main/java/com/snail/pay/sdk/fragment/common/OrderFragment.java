/*
 * Shows a confirmation page for the order held in RechargeDataCache and starts payment from the
 * pay button. onCreateView fills the order number, product, account and amounts from the cache.
 * onStart creates one pay result listener, gives it to the host activity and registers a broadcast
 * receiver for PAY_RESULT_RECEIVER that reports to that same listener. Success moves to
 * PayOkFragment and failure shows a toast. platformId decides between a web page payment and
 * toPay.
 */
package com.snail.pay.sdk.fragment.common;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.PayBaseFragmentActivity;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;
import com.tortetro.cjg.wxapi.TencentPayResultReceiver;

import java.math.BigDecimal;

public class OrderFragment extends PayBaseFragment implements View.OnClickListener {

	private TextView textOrderId, textProductName, textAccount, textMoney, textPrice;
	private View buttonPay;
	private OnPlatformPayFinshListener payFinishListener;
	private IntentFilter intentFilter;
	private TencentPayResultReceiver payResultReceiver;
	/**
	 * Broadcast action the pay result receiver is registered for in onStart.
	 */
	public static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";
	private static String TAG = SnailPayUtil.getLogTag(OrderFragment.class);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_order_activity"));
		if (view == null) {
			return null;
		}
		// The page title is the platform name from the cached payment parameters.
		initTitle(view, RechargeDataCache.getInstance().paymentParams.platformName);
		displayMyPage(View.VISIBLE);
		textOrderId = (TextView) view.findViewById(ResUtil.getViewId("snailpay_order_text_order_id"));
		textProductName = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_product_name"));
		textAccount = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_account"));
		textMoney = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_money"));
		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
		initOrderInfo();
		return view;
	}

	public void initOrderInfo() {
		RechargeDataCache dataCache = RechargeDataCache.getInstance();
		// Any missing part of the cached order, such as a null imprest order, is caught below and
		// shown as a toast; the pay button then gets no click listener.
		try {
			textOrderId.setText(String.format("订单号为: %s", dataCache.order.getImprestOrder().getOrderNo()));
			textProductName.setText(String.format("充值产品: %s", dataCache.paymentParams.productName));
			textAccount.setText(String.format("充值账号: %s", dataCache.order.getPassport().getAccount()));
			String currency = "元";
			// Falls back to yuan when the order carries no currency.
			if (dataCache.order.getCurrency() != null) {
				currency = dataCache.order.getCurrency().getName();
			}
			String money = null;
			// With a card chosen the shown amount is the card value times the amount, in
			// BigDecimal, e.g. 50 and 3 give 150; otherwise the order's own money is shown.
			if (dataCache.paymentParams.card != null) {
				money = new BigDecimal(dataCache.paymentParams.card.getMoney()).multiply(new BigDecimal(dataCache.paymentParams.amount)).toString();
			} else {
				money = String.valueOf(dataCache.order.getImprestOrder().getMoney());
			}
			textMoney.setText(String.format("充值金额: %s %s", money, currency));
			// The amount to pay always comes from the order, whatever was shown above it.
			textPrice.setText(String.format("应付金额: %s 元", dataCache.order.getImprestOrder().getMoney()));
			buttonPay.setOnClickListener(this);
		} catch (Exception e) {
			e.getStackTrace();
			SnailPayUtil.showToast(e.getMessage());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The listener is made once and kept across restarts, so the activity and the receiver
		// share the same instance.
		if (payFinishListener == null) {
			payFinishListener = new OnPlatformPayFinshListener() {

				@Override
				public void onPaySuccess(int platformId, String orderId) {
					AlertUtil.hideProgress();
					LogUtil.i(TAG, String.format("支付结果——%s", orderId));
					((PayBaseFragmentActivity) _mContext).startFragment(new PayOkFragment());
				}

				@Override
				public void onPayFailed(final String message) {
					// Failure posts its progress and toast work with runOnUiThread; success runs
					// on whatever thread calls it.
					_mContext.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							AlertUtil.hideProgress();
							LogUtil.i(TAG, String.format("支付结果——%s", message));
							SnailPayUtil.showToast(message);
						}
					});
				}
			};
		}
		// The listener is handed to the activity again on every start.
		fragmentCallActivity.setPayFinshListener(payFinishListener);
		// Registers only once per fragment and only when a context exists; onDestroy unregisters
		// it.
		if (payResultReceiver == null && this._mContext != null) {
			intentFilter = new IntentFilter(PAY_RESULT_RECEIVER);
			payResultReceiver = new TencentPayResultReceiver(payFinishListener);
			_mContext.registerReceiver(payResultReceiver, intentFilter);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (payResultReceiver != null) {
			this._mContext.unregisterReceiver(payResultReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears any progress dialog still showing when the user comes back to this page.
		AlertUtil.hideProgress();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonPay)) {
			RechargeDataCache dataCache = RechargeDataCache.getInstance();
			// these platforms are paid through a web page opened from the order's pay URL
			if (platformId == 171 || platformId == 188
					|| platformId == 229) {
				// An empty pay URL shows an alert whose button goes back, instead of opening the
				// web page.
				if (TextUtils.isEmpty(RechargeDataCache.getInstance().order.getPayUrl())) {
					AlertUtil.show(_mContext, "参数校验失败, 请重新提交。", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							onBack();
						}
					});
				} else {
					startFragment(new PayWebViewFragment());
				}
			} else {
				// Other platforms pay through toPay with the order's own payment parameters and
				// the shared listener.
				this.toPay(_mContext, platformId, dataCache.order.getPaymentParams(), payFinishListener);
			}
		}
	}

}
