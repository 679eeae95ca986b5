/*
 * Shows the result screen after a failed recharge and lets the user ask for the order's status
 * again. Once the activity exists, the tips block is hidden for one platform id and filled with
 * recharge-card tips for all others. The button is relabelled to query the order status. Tapping
 * it shows a progress dialog and calls requestCheckOrder with the current order number and a
 * CheckOrderCallback.
 */
package com.snail.pay.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

public class PayFaildFragment extends PayBaseFragment implements View.OnClickListener {
	private TextView messageText;
	private Button okButton;
	private LinearLayout infoLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View contentView = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_faild_activity"));
		if (contentView != null) {
			initTitle(contentView, "充值结果");
			
			messageText = (TextView) contentView.findViewById(ResUtil.getViewId("snailpay_text_message"));
			okButton = (Button) contentView.findViewById(ResUtil.getViewId("snailpay_ok_button"));
			okButton.setText("查询订单状态");
			okButton.setOnClickListener(this);
			
			infoLayout = (LinearLayout) contentView.findViewById(ResUtil.getViewId("snailpay_faild_info_layout"));
		}
		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		DataCache data = DataCache.getInstance();
		// For this platform id the card tips do not apply, so the whole info layout is hidden.
		if (data.paymentParams.platformId == 304) {
			infoLayout.setVisibility(View.GONE);
		} else {
			messageText
			.setText("1.请确保您的游戏卡余额充足，否则可能会导致充值失败。\n" +
					"2.请检查您所选面额是否与您的卡面额一致，否则可能会导致充值失败。\n" +
					"3.充值卡密码连续输入错误超过5次，您的充值卡充值权限将会被锁，请勿重复提交。\n" +
					"4.如果您的充值卡充值权限被锁，请拨打相应服务提供商热线进行咨询及解锁。\n" +
					"5.客服热线：400-555-0100。");
		}
	}

	@Override
	public void onClick(View view) {
		if (view.equals(okButton)) {
			AlertUtil.showProgress(_mContext, "等待支付结果...");
			
			String orderNo = DataCache.getInstance().order.getImprestOrder().getOrderNo();
			// The order number is read again from DataCache at tap time rather than kept in a
			// field.
			requestCheckOrder(orderNo, true, new CheckOrderCallback(this));
		}
	}
}
