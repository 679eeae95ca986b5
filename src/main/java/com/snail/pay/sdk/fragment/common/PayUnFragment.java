/*
 * Shows an order confirmation page for the chosen platform and sends the order after a captcha.
 * onCreateView looks up the text views and button, then initOrderInfo fills them from the cached
 * card and quantity. Pressing pay opens a captcha dialog. Its result is stored in the shared
 * payment parameters before a PayUnipaySession order is built, and the order is finished when its
 * code is "1".
 */
package com.snail.pay.sdk.fragment.common;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.order.PayUnipaySession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

/**
 * 订单确认与支付
 */
public class PayUnFragment extends PayBaseFragment implements View.OnClickListener{

	/** 开发商 */
	private TextView compay;
	/** 产品名称 */
	private TextView productName; 
	/** 客服电话 */
	private TextView tel; 
	/** 面值 */
	private TextView money; 
	/** 价格 */
	private TextView price;
	
	/** 按钮 */
	private Button buttonPay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_pay_payun_activity"));
		if (view == null)
			return null;

		// The title is the cached platform name.
		initTitle(view, RechargeDataCache.getInstance().paymentParams.platformName);
		
		displayMyPage(0);

		productName = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payun_text_product_name"));

		compay = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payun_text_compay"));

		tel = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payun_text_tel"));

		price = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payun_text_price"));

		money = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_payun_text_money"));

		buttonPay = (Button) view
				.findViewById(ResUtil.getViewId("snailpay_pay_button"));

		// Runs after every view is found, because it writes to all of them.
		initOrderInfo();

		return view;
	}

	/** 显示订单信息 */
	public void initOrderInfo() {
		RechargeDataCache datacache = RechargeDataCache.getInstance();

		// The product line shows the face value of a single card, not multiplied by the quantity.
		productName.setText(String.format("购买产品: 免商店%s%s", 
				datacache.paymentParams.card.getMoney(),
				datacache.paymentParams.card.getCurrencyName()));
		
		compay.setText("开发商: 示例公司免商店");
		
		// Face value times quantity, shown in red: 10 × 3 shows 30.
		money.setText(Html.fromHtml("充值金额: <font color=\"#ff363f\">" 
				+ datacache.paymentParams.card.getMoney()*datacache.paymentParams.amount
				+ "</font>"
				+ datacache.paymentParams.card.getCurrencyName()));

		// The price is a BigDecimal multiplied by the quantity, which keeps the price's decimal
		// places: 6.00 × 3 gives 18.00.
		price.setText(Html.fromHtml("应付金额: <font color=\"#ff363f\">"
				+ datacache.paymentParams.card.getPrice().multiply(new BigDecimal(datacache.paymentParams.amount))
				+ "</font>"+ "元"));
		
		tel.setText("客服电话: 0000-00000000");
		
		buttonPay.setText("确认支付");
		buttonPay.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(buttonPay)) {
			// Captcha dialog type 0; the order is built only from its callback.
			showCaptchaDialog(_mContext, 0, new CaptchaDialog.OnDialogCallbackListener() {
				
				@Override
				public void onCaptchaCallback(int type, String captcha, String random) {
					// Captcha and random value go into the shared payment parameters before the
					// order request is built.
					RechargeDataCache.getInstance().paymentParams.captchaValue = captcha;
					RechargeDataCache.getInstance().paymentParams.random = random;
					
					
					buildOrder(new PayUnipaySession(new OnFinishListener<Order>() {
						@Override
						public void notifyUIRefresh(Order entry) {
							// Code "1" finishes the order; any other code shows the server's
							// message.
							if ("1".equals(entry.getCode())) {
								finishOrder(entry);
							} else {
								AlertUtil.show(_mContext, entry.getMessage());
							}
						}

						@Override
						public void notifyShowError(String message) {
							AlertUtil.show(_mContext, message);
						}
					}, _mContext));
				}
			});
			
			
			
		}
	}

}
