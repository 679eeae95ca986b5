/*
 * Shows the created order's details and starts payment for the selected platform. onCreateView
 * fills in the order number, product, account and amounts from the shared DataCache and arms the
 * pay button. onStart hands a single finish listener to the host activity and registers a
 * pay-result broadcast receiver that uses the same listener; onDestroy unregisters that receiver.
 * Clicking pay either opens a web-view fragment for the platforms that pay by URL or calls toPay
 * with the order's payment parameters.
 */
package com.snail.pay.fragment.common;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;
import com.tortetro.cjg.wxapi.TencentPayResultReceiver;
import com.unicom.dcLoader.Utils;

import java.math.BigDecimal;

public class OrderFragment extends PayBaseFragment implements View.OnClickListener {
	
	static String logTag = SnailPayUtil.getLogTag(OrderFragment.class);
	
	//紧接用来接受微信支付消息返回的广播变量
	public static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";
	
	private TextView orderIdText;
	private TextView productNameText;
	private TextView accountText;
	private TextView moneyText;
	private TextView priceText;
	private View payButton;
	
	private TencentPayResultReceiver payResultReceiver;
	private IntentFilter intentFilter;
	
	private OnPlatformPayFinshListener payFinishListener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View mainView = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_order_activity"));
		if (mainView != null) {
			//组件对象
			initTitle(mainView, DataCache.getInstance().paymentParams.platformName);
			
			displayMyPage(0);
						
			orderIdText = (TextView) mainView.findViewById(ResUtil.getViewId("snailpay_order_text_order_id"));
			productNameText = (TextView) mainView.findViewById(ResUtil.getViewId("snailpay_text_product_name"));
			accountText = (TextView) mainView.findViewById(ResUtil.getViewId("snailpay_text_account"));
			moneyText = (TextView) mainView.findViewById(ResUtil.getViewId("snailpay_text_money"));
			priceText = (TextView) mainView.findViewById(ResUtil.getViewId("snailpay_text_price"));
			
			payButton = mainView.findViewById(ResUtil.getViewId("snailpay_pay_button"));
			
			initOrderInfo();
		}
		return mainView;
	}
	
	public void initOrderInfo() {
		DataCache data = DataCache.getInstance();
		try {
			// In this branch the values are shown without labels. The money is shown as a whole
			// number, so 12.50 is shown as 12, while the price keeps the full decimal.
			if (SnailPayUtil.isOboxSDK()) {
				/**-- 订单信息 start --**/
				orderIdText.setText(data.order.getImprestOrder().getOrderNo());
				/**-- 订单信息 end --**/
					
				/**-- 商品信息 start --**/
				productNameText.setText(data.paymentParams.productName);
				accountText.setText(data.order.getPassport().getAccount());
				
				// Falls back to 元 when the order carries no currency.
				String currencyName = data.order.getCurrency() == null ? "元":  data.order.getCurrency().getName();
				
				moneyText.setText(String.format("%s %s", data.order.getImprestOrder().getMoney().intValue(), currencyName));
				priceText.setText(String.format("%s 元", data.order.getImprestOrder().getMoney()));
			} else {
				/**-- 订单信息 start --**/
				orderIdText.setText(String.format("订单号为: %s", data.order.getImprestOrder().getOrderNo()));
				/**-- 订单信息 end --**/
					
				/**-- 商品信息 start --**/
				productNameText.setText(String.format("充值产品: %s", data.paymentParams.productName));
				accountText.setText(String.format("充值账号: %s", data.order.getPassport().getAccount()));
				
				String currencyName = data.order.getCurrency() == null ? "元":  data.order.getCurrency().getName();
				
				// With a card, the amount is the card value times the count, so 10 and 3 give 30.
				// Without a card, the order's own money is shown.
				BigDecimal money = data.paymentParams.card != null 
										? new BigDecimal(data.paymentParams.card.getMoney()).multiply(new BigDecimal(data.paymentParams.amount)) 
										: data.order.getImprestOrder().getMoney();
				moneyText.setText(String.format("充值金额: %s %s", money, currencyName));
				priceText.setText(String.format("应付金额: %s 元", data.order.getImprestOrder().getMoney()));
			}
			
			
			// The listener is set only if every field above was filled without an exception. On
			// failure the error message is shown as a toast and the pay button stays inert.
			payButton.setOnClickListener(this);
		} catch (Exception e) {
			e.getStackTrace();
			SnailPayUtil.showToast(e.getMessage());
		}
		
		// Runs outside the first try, so the SDK setup happens even when the fields failed; any
		// exception it throws is ignored.
		try {
			if (data.paymentParams.platformId == 212) {	//联通支付
				Utils.getInstances().initSDK(getActivity(), 0);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// The listener is created once and reused, so the activity and the receiver share the same
		// instance.
		if (payFinishListener == null) {
			payFinishListener = new PayFinishListener(this);
		}
		
		fragmentCallActivity.setPayFinshListener(payFinishListener);
		
		// The receiver field is never reset, so it is registered at most once per fragment, and
		// only if a context exists.
		if (payResultReceiver == null && _mContext != null) {
			intentFilter = new IntentFilter(PAY_RESULT_RECEIVER);
			payResultReceiver = new TencentPayResultReceiver(payFinishListener);
			_mContext.registerReceiver(payResultReceiver, intentFilter);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (payResultReceiver != null) {
			_mContext.unregisterReceiver(payResultReceiver);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Hides any progress dialog that is still open when the screen comes back into view.
		AlertUtil.hideProgress();
	}

	@Override
	public void onClick(View view) {
		if (view.equals(payButton)) {
			DataCache data = DataCache.getInstance();
			// These platforms pay through a web page, which needs the order's pay URL. An empty
			// URL gives an error alert instead of opening the page.
			if (platformId == 171 || platformId == 188 || platformId == 229) {
				if (TextUtils.isEmpty(DataCache.getInstance().order.getPayUrl())) {
					AlertUtil.show(_mContext, "参数校验失败, 请重新提交。", new AlertCallback(this));
				} else {
					startFragment(new PayWebViewFragment());
				}
			} else {
				toPay(_mContext, platformId, data.order.getPaymentParams(), payFinishListener);
			}
		}
	}
}
