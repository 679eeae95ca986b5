/*
 * Shows the success screen after a payment and closes the pay flow. When the view is built, the
 * platform id to remember is saved under a key that combines a fixed prefix with the account. The
 * message depends on the platform and on whether a card was used. Both the back button and the OK
 * button report the process finished with code 1 and close the host activity.
 */
package com.snail.pay.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.ResUtil;
import com.snail.sdk.core.util.ShareUtil;
import com.snail.sdk.core.util.SnailUtil;

public class PayOkFragment extends PayBaseFragment implements View.OnClickListener {
	
	private TextView messageText;
	
	private View backButton;
	private View okButton;
	private View packsButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View contentView = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_ok_activity"));
		if(contentView != null){
			initTitle(contentView, "充值结果");
			
			backButton = contentView.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
			backButton.setOnClickListener(this);
			
			messageText = (TextView) contentView.findViewById(ResUtil.getViewId("snailpay_text_message"));
			
			okButton = contentView.findViewById(ResUtil.getViewId("snailpay_ok_button"));
			okButton.setOnClickListener(this);
			
			// The packs button is hidden, and looked up at all, only when SnailUtil.isObox() is
			// false.
			if (!SnailUtil.isObox()) {
				packsButton = contentView.findViewById(ResUtil.getViewId("snailpay_ok_packs_button"));
				packsButton.setVisibility(View.GONE);
			}

			// Example: account "a1" is stored under the key "snailpay_platform_id_a1".
			ShareUtil.save(_mContext, "snailpay_platform_id_" + DataCache.getInstance().importParams.account,
					DataCache.getInstance().remember_platform_id);
		}
		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DataCache data = DataCache.getInstance();
		
		if (data.paymentParams.platformId == 100) {
			messageText.setText("已经成功充值");
		} else if (data.paymentParams.card != null) {
			// Card value times count, so a card worth 10 bought 5 times shows 50 followed by the
			// card's currency name.
			int score = data.paymentParams.card.getMoney() * data.paymentParams.amount;
			messageText.setText("已经成功充值" + score + data.paymentParams.card.getCurrencyName());
		} else {
			messageText.setText("已支付成功");
		}
	}

	@Override
	public void onClick(View view) {
		if (view.equals(backButton)) {
			// The back and OK buttons behave the same way: they finish with code 1 and close the
			// activity.
			PaymentListener.finishPayProcess(1);
			_mContext.finish();
		} else if (view.equals(okButton)) {
			PaymentListener.finishPayProcess(1);
			_mContext.finish();
		}
	}
}
