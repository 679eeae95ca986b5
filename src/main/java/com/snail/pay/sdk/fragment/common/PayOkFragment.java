/*
 * Shows the result screen once a recharge has gone through and picks the message from the shared
 * recharge cache. onCreateView inflates the layout, wires the back and OK buttons and hides the
 * packs button. It also saves the platform to remember for the current account. onActivityCreated
 * then sets the message text. Either button reports finishPayProcess(1) and closes the host
 * activity.
 */
package com.snail.pay.sdk.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.util.ResUtil;
import com.snail.sdk.core.util.ShareUtil;

/**
 * 充值结果
 * 
 */
public class PayOkFragment extends PayBaseFragment implements View.OnClickListener {

	/** 取消返回按钮 */
	private View buttonBack;

	/** 充值结果提示 */
	private TextView textMessage;

	/** 确定按钮 */
	private View buttonOk;

	/** 继续礼包购买按钮 */
	private View buttonPacks;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_ok_activity"));
		// With no inflated view, the fragment returns null and none of its fields get set.
		if (view == null)
			return null;

		initTitle(view, "充值结果");

		buttonBack = view.findViewById(ResUtil
				.getViewId("snailpay_title_button_back"));
		buttonBack.setOnClickListener(this);
		
		textMessage = (TextView) view.findViewById(ResUtil
				.getViewId("snailpay_text_message"));

		buttonOk = view.findViewById(ResUtil
				.getViewId("snailpay_ok_button"));
		buttonOk.setOnClickListener(this);

		buttonPacks = view.findViewById(ResUtil
				.getViewId("snailpay_ok_packs_button"));
		// The packs button is hidden without condition here. The preference saved below is keyed
		// per account, so each account keeps its own remembered platform id.
		buttonPacks.setVisibility(View.GONE);
		
		// 记住本账号使用的支付平台
        ShareUtil.save(
        		_mContext,
        		"snailpay_platform_id_" + RechargeDataCache.getInstance().importParams.account, 
        		RechargeDataCache.getInstance().remember_platform_id);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RechargeDataCache datacache = RechargeDataCache.getInstance();
		
		// The store or game SDK check comes first and returns at once, so it wins over both the
		// platform id and the card checks below.
		if (SDKUtil.isStoreSDK() || SDKUtil.isGameSDK())
		{
			textMessage.setText("兔兔币到账可能存在几分钟延时，请您留意到账情况，如有疑问请联系00000。");
			return;
		}
		
		// Platform id 100 gets a fixed message without any amount. A payment with no card gets a
		// plain paid message.
		if (datacache.paymentParams.platformId == 100) {
			textMessage.setText("已经成功充值");
			return;
		}
		else if (datacache.paymentParams.card == null) {
			textMessage.setText("已支付成功");
			return;
		}

		// The total is face value times quantity: a card worth 10 bought 3 times shows 30 followed
		// by the card's currency name.
		int money = datacache.paymentParams.card.getMoney()
				* datacache.paymentParams.amount;
		
		
		textMessage.setText("已经成功充值" + money
				+ datacache.paymentParams.card.getCurrencyName());
	}

	@Override
	public void onClick(View v) {
		// Back and OK behave the same way: both end the pay process with code 1 and finish the
		// activity.
		if (v.equals(buttonBack)) {
			PaymentListener.finishPayProcess(1);
			_mContext.finish();
		} else if (v.equals(buttonOk)) {
			PaymentListener.finishPayProcess(1);
			_mContext.finish();
		}

	}

}
