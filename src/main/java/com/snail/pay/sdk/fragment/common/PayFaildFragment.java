/*
 * Shows the result page after a payment did not go through and lets the user check the order
 * again. onActivityCreated hides the tips for platform 304, fills them for every other platform
 * and shows only the close button. The button queries the order through requestCheckOrder and
 * moves to PayOkFragment when both the imprest state and the pay state are "1". Back closes the
 * whole activity.
 */
package com.snail.pay.sdk.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.CheckOrder;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

public class PayFaildFragment extends PayBaseFragment implements View.OnClickListener {

	private TextView textMessage;
	private Button buttonFaild;
	private LinearLayout layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_faild_activity"));
		if (view == null) {
			return null;
		}
		initTitle(view, "充值结果");
		textMessage = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_message"));
		buttonFaild = (Button) view.findViewById(ResUtil.getViewId("snailpay_ok_button"));
		buttonFaild.setText("查询订单状态");
		buttonFaild.setOnClickListener(this);
		layout = (LinearLayout) view.findViewById(ResUtil.getViewId("snailpay_faild_info_layout"));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RechargeDataCache dataCache = RechargeDataCache.getInstance();
		// Platform 304 hides the tips layout; all others get the card tips text.
		if (dataCache.paymentParams.platformId == 304) {
			layout.setVisibility(View.GONE);
		} else {
			textMessage
					.setText("1.到账可能存在几分钟延时，请您留意到账情况。\n" + "2.请确保您的游戏卡余额充足，否则可能会导致充值失败。\n" + "3.请检查您所选面额是否与您的卡面额一致，否则可能会导致充值失败。\n"
							+ "4.充值卡密码连续输入错误超过5次，您的充值卡充值权限将会被锁，请勿重复提交。\n" + "5.如果您的充值卡充值权限被锁，请拨打相应服务提供商热线进行咨询及解锁。\n" + "6.客服热线：10040。");
		}
		// Only close is offered here; the back button is hidden.
		displayCloseBtn(View.VISIBLE);
		displayBackBtn(View.GONE);
	}

	@Override
	public void onBack() {
		// Finishes the activity instead of returning to an earlier page.
		getActivity().finish();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonFaild)) {
			String message = "等待支付结果...";
			// The progress stays up until either callback hides it.
			AlertUtil.showProgress(_mContext, message);
			OnFinishListener<CheckOrder> listener = new OnFinishListener<CheckOrder>() {

				@Override
				public void notifyUIRefresh(CheckOrder checkOrder) {
					AlertUtil.hideProgress();
					// Success needs both states "1"; pay state "2" reports failure; anything else,
					// e.g. imprest "0" with pay "1", is reported as still being confirmed.
					if ("1".equals(checkOrder.getImprestState()) && "1".equals(checkOrder.getPayState())) {
						startFragment(new PayOkFragment());
					} else if ("2".equals(checkOrder.getPayState())) {
						SnailPayUtil.showToast("支付失败");
					} else {
						SnailPayUtil.showToast("支付结果确认中，请稍后再试");
					}
				}

				@Override
				public void notifyShowError(String error) {
					AlertUtil.hideProgress();
					SnailPayUtil.showToast(error);
				}
			};
			// The order number comes from the cached order.
			requestCheckOrder(RechargeDataCache.getInstance().order.getImprestOrder().getOrderNo(), true, listener);
		}
	}

}
