/*
 * Lists mobile card denominations in a grid. On a click it stores the chosen card in
 * RechargeDataCache and opens PayCardFragment for card number and password entry. The fragment is
 * itself the grid's focus and click listener and keeps cardsPosition in step as focus moves.
 * notifyCardGridViewRefresh is where the grid receives its cards and the page becomes visible.
 */
package com.snail.pay.sdk.fragment.obox;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.base.PayMobileCardBaseFragment;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * 面值列表
 */
public class PayMobileCardFragment extends PayMobileCardBaseFragment {
	private static String TAG = SnailPayUtil.getLogTag(PayMobileCardFragment.class);
	private TextView textTips;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_mobile_card_activity"));
		if (view == null) {
			return null;
		}
		initTitle(view, title);
		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		textTips = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_tips"));
		
		String text1 = ResUtil.getString("snailpay_support_phone_card");
		String text2 = ResUtil.getString("snailpay_charge_error_tip");
		
		StringBuffer textTip = new StringBuffer(text1);
		textTip.append("\n").append(text2);
		
		SpannableStringBuilder builder = new SpannableStringBuilder(textTip.toString());
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		// The red span starts just after the newline, so only the second tip line, the charge
		// error tip, is coloured.
		builder.setSpan(colorSpan, textTip.toString().indexOf("\n") + 1, textTip.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		textTips.setText(builder);
		return view;
	}

	@Override
	public void notifyCardGridViewRefresh() {
		displayMyPage(View.VISIBLE);

		// Passing the current cardsPosition keeps the focus on the same index when the list is
		// refreshed.
		gridView.setOboxAdapter(_mContext, cardsPosition, false, payCards.getCards(), this);
	}

	@Override
	public void onItemFocus(int index) {
		cardsPosition = index;
	}

	@Override
	public void onItemClick(int index) {
		cardsPosition = index;
		LogUtil.i(TAG, String.format("当前位置 %s", index));

		// 将卡数据写入缓存
		RechargeDataCache.getInstance().paymentParams.card = payCards.getCards().get(cardsPosition);
		startFragment(new PayCardFragment());
	}
}
