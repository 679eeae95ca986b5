/*
 * Shows an SMS payment page whose tabs are the sub-platforms of the platform at platPosition.
 * onActivityCreated starts with the first sub-platform, and each tab click sets platformId to that
 * entry and reloads cards. Each new card list refreshes the grid, whose focus callback updates the
 * price. The pay button copies the platform id and the selected card into RechargeDataCache and,
 * for platform 212, opens PayUnFragment.
 */
package com.snail.pay.sdk.fragment.base;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.common.PayUnFragment;
import com.snail.pay.sdk.listener.OnGridViewFocuslistener;
import com.snail.pay.sdk.listener.OnTabClickListener;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.pay.sdk.v.CustemNavTabView;
import com.snail.sdk.core.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信支付二级页面基类。
 */
public class PaySmsBaseFragment extends PayBaseFragment implements
		View.OnClickListener {

	/**
	 * 卡面额gridView
	 */
	protected CardGridView gridView;
	/**
	 * 当前选择的平台列表
	 */
	protected List<Platform> platformList;

	protected int cardsPosition;

	protected View view;
	protected TextView textGridlab;
	protected TextView textPrice;

	protected View buttonPay;



	/**
	 * Starts with an empty list so the field is non-null before onCreateView replaces it.
	 */
	public PaySmsBaseFragment() {
		platformList = new ArrayList<Platform>();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_pay_sms_activity"));

		if (null == view) {
			return null;
		}

		initTitle(view, RechargeDataCache.getInstance().paymentParams.platformName);
		initFloatBottom(view);

		// The tabs and every later lookup by index use this sub-platform list.
		platformList = platforms.get(platPosition).getSubPlatforms();

		CustemNavTabView tabs = (CustemNavTabView) view.findViewById(ResUtil.getViewId("snailpay_tab_layout_CustemNavTabView"));
		tabs.setCustemTab(_mContext, platformList);
		tabs.setOnTabClickListener(new OnTabClickListener() {
			@Override
			public void onItemClick(View t, int index) {
				// The tab index is read as a position in platformList, the same list the tabs were
				// built from.
				platformId = platformList.get(index).getPlatformId();
				
				requestPayCards(platformId);
			}
		});

		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
		textPrice.setText(Html.fromHtml(String
				.format(textPrice.getHint().toString(), "0.00")));
		textGridlab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_sms_text_gridlab"));
		textGridlab.setText("请选择充值面额：");

		buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
		buttonPay.setOnClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Assumes at least one sub-platform; an empty list makes get(0) throw.
		platformId = platformList.get(0).getPlatformId();
		requestPayCards(platformId);
	}



	private void changeTextPrice() {
		Cards.Card c = gridView.getCard();
		if (c != null) {
			// SMS cards are always priced for a quantity of one.
			String str = String.format(textPrice.getHint().toString(),
					getChargePrice(c, 1));
			textPrice.setText(Html.fromHtml(str));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonPay)) {
			toNext();
		}
	}

	public void toNext() {
		// With no selected card the click is ignored without any message.
		if (gridView.getCard() == null) {
			return;
		}
		RechargeDataCache data = RechargeDataCache.getInstance();
		data.paymentParams.platformId = platformId;
		data.paymentParams.card = gridView.getCard();
		data.paymentParams.productName = gridView.getCard().getCardName();

		if (platformId == 212) {
			startFragment(new PayUnFragment());
		} else if (platformId != 225 && platformId == 305) {
		}
	}

	@Override
	public void notifyCardGridViewRefresh() {
		// Each new card list resets the position to the first card.
		cardsPosition = 0;
		gridView.setAdapter(getActivity(), cardsPosition, false, CardGridView.Pattern.select, payCards.getCards(),
				new OnGridViewFocuslistener() {

					@Override
					public void onItemClick(int position) {
					}

					@Override
					public void onItemFocus(int position) {
						cardsPosition = position;
						changeTextPrice();
					}
				});
	
	}

}
