/*
 * Collects a card password for a card payment and submits it as an order after a captcha. The card
 * number field is hidden but still read, and a remark is shown only when the cached extra equals
 * "2". On a pay click, an empty password shows the field's hint as the alert; otherwise card
 * number and password go into RechargeDataCache, the captcha dialog runs with request code 1, and
 * PaySnailCardSession builds the order. Result code "1" finishes the order, while failures map
 * known codes to fixed messages.
 */
package com.snail.pay.sdk.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.order.PaySnailCardSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * 一卡通支付二级页面基类。
 */
public class PaySnailCardBaseFragment extends PayBaseFragment implements
		View.OnClickListener {

	protected View view;
	
	protected EditText inputCard,
	           	inputPassword;
	protected View buttonPay;	//下一步
	protected TextView textPrice,
		textRemark;
	/**
	 * 一卡通类型
	 */
	protected final static String PAY_PLATFORM_EXTRA_TTB = "2";


	public PaySnailCardBaseFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = SnailPayUtil
				.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_snail_card_activity"));

		if (null == view) {
			return null;
		}

		textTitle = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		initTitle(view, RechargeDataCache.getInstance().paymentParams.platformName);
		initFloatBottom(view);
		
		inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
		// The hint is a format pattern filled with the platform name from the cache.
		inputCard.setHint(String.format(inputCard.getHint().toString(),
				RechargeDataCache.getInstance().paymentParams.platformName));
		// Hidden but not removed, so onClick still reads its text into cardNo.
		inputCard.setVisibility(View.GONE);

		inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
		inputPassword.setHint(String.format(inputPassword.getHint().toString(),
				RechargeDataCache.getInstance().paymentParams.platformName));
		
		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));

		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
		// The price row may be absent from this layout; when present it is hidden.
		if(textPrice != null) {
			textPrice.setVisibility(View.GONE);
		}
		
		//一卡通类型时显示备注
		if (PAY_PLATFORM_EXTRA_TTB.equals(RechargeDataCache.getInstance().paymentParams.extra)) {
			// textRemark is looked up only here and stays null for other card types.
			textRemark = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_remark"));
			textRemark.setVisibility(View.VISIBLE);
		}

		return view;
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		displayMyPage(0);
		
		// The pay listener is attached only after displayMyPage(0) has run.
		buttonPay.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		if(v.equals(buttonPay)) {
			String cardNo = "";
			if (inputCard != null) {
				cardNo = inputCard.getText().toString();
			}
			String pwd = inputPassword.getText().toString();
			
			if(TextUtils.isEmpty(pwd)) {
				// The hint text doubles as the prompt asking for the password.
				AlertUtil.show(_mContext,  inputPassword.getHint().toString());
			} else {
				RechargeDataCache data = RechargeDataCache.getInstance();
				data.paymentParams.cardNo = cardNo;		//一卡通卡号
				data.paymentParams.cardPassword = pwd;		//一卡通卡密
				
				showCaptchaDialog(_mContext, 1, new CaptchaDialog.OnDialogCallbackListener() {
					
					@Override
					public void onCaptchaCallback(int requestCode, String checkCode,
							String groupcode) {
						RechargeDataCache.getInstance().paymentParams.captchaValue = checkCode;
						RechargeDataCache.getInstance().paymentParams.random = groupcode;
						buildOrder(new PaySnailCardSession(new OnFinishListener<Order>() {
							@Override
							public void notifyUIRefresh(Order result) {
								if(!"1".equals(result.getCode())) {
									// Code 14101 shows the server text only for the already-used
									// message and a fixed password-error text otherwise; a message
									// containing 52011 gets a fixed card-type text.
									if("14101".equals(result.getCode())) {
										if("该一卡通已被使用".equals(result.getMessage())) {
											AlertUtil.show(_mContext, result.getMessage());
										} else {
											AlertUtil.show(_mContext, "充值卡密码错误.");
										}
									} else if(result.getMessage().contains("52011")) {
										AlertUtil.show(_mContext, "充值卡类型错误.");
									} else {
										AlertUtil.show(_mContext, result.getMessage());
									}
								} else {
									finishOrder(result);
								}
							}
							
							@Override
							public void notifyShowError(String msg) {
								AlertUtil.show(_mContext, msg);
							}
						}));
					}
				});
			}
		}
	}
}
