/*
 * Lets the user pick a game card type and then a denomination, and opens PayCardFragment for card
 * entry. The type grid is built from the sub-platforms of the platform at platPosition. Clicking a
 * type updates platformId both here and in paymentParams, then requests that type's cards. When
 * the cards arrive, notifyCardGridViewRefresh shows the denomination page. A click there stores
 * the card, card type and money in RechargeDataCache and checks the minimum charge. isBack closes
 * the denomination page before it allows leaving the screen.
 */
package com.snail.pay.sdk.fragment.obox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.sdk.core.GameCardConst;
import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.base.PayGameCardBaseFragment;
import com.snail.pay.sdk.listener.OnGridViewClickListener;
import com.snail.pay.sdk.listener.OnGridViewFocuslistener;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.pay.sdk.v.CardTypeGridView;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

/**
 * 游戏点卡
 */
public class PayGameCardFragment extends PayGameCardBaseFragment {
	private static String TAG = "SNAILSDK_PayGameCardFragment";
	private CardTypeGridView cardTypeView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_game_card_activity"));

		if (view == null) {
			return null;
		}
		
		view.requestFocus();
		
		initTitle(view, platformName);

		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		cardTypeView = (CardTypeGridView) view.findViewById(ResUtil.getViewId("snailpay_game_card_type_grid_view"));

		textGridlab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_game_card_text_gridlab"));
		textGridlab.setText("请选择充值面额：");
		// The denomination page stays hidden until a card list arrives in
		// notifyCardGridViewRefresh.
		displayMyPage(View.GONE);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 设置卡类型列表
		cardTypeView.setAdapter(_mContext, cardTypePosition, platforms.get(platPosition).getSubPlatforms());
		cardTypeView.setOnGridItemClickListener(new OnGridViewClickListener() {
			@Override
			public void onItemClick(final View view, final int position) {
				// Both the cache and the field take the sub-platform's id, so the card request and
				// later ordering use the chosen type and not the parent channel.
				RechargeDataCache.getInstance().paymentParams.platformId = cardTypeView.getSubPlatform().getPlatformId();
				platformId = cardTypeView.getSubPlatform().getPlatformId();

				cardTypePosition = position;
				
				requestPayCards(platformId);
			}
		});
	}

	@Override
	public void notifyCardGridViewRefresh() {

		displayMyPage(View.VISIBLE);
		// Focus restarts at the first card every time a new list is shown.
		cardsPosition = 0;
		// Only platform 223 filters cards by type, using CARD_TYPE_IDS indexed by the chosen type
		// position. Every other id passes -1 to getCards.
		int cardType = -1;
		if (platformId == 223) {
			cardType = GameCardConst.CARD_TYPE_IDS[cardTypePosition];
		}
		// Copied into a final local so the click listener reads the same type the grid was built
		// with.
		final int selectedCardType = cardType;
		gridView.setOboxAdapter(_mContext, cardsPosition, false, payCards.getCards(cardType), new OnGridViewFocuslistener() {
			@Override
			public void onItemFocus(int index) {
				cardsPosition = index;
			}
			
			@Override
			public void onItemClick(int index) {
				RechargeDataCache paymentCache = RechargeDataCache.getInstance();
				cardsPosition = index;
				LogUtil.i(TAG, String.format("当前位置 %s", index));

				// 将卡数据写入缓存
				paymentCache.paymentParams.card = payCards.getCards(selectedCardType).get(cardsPosition);
				// The sub-platform id string is parsed as an integer, so a non-numeric id throws
				// NumberFormatException.
				paymentCache.paymentParams.dcardType = Integer.valueOf(cardTypeView.getSubPlatform().getSubPlatformId());// 卡充值卡类型
				// 卡充值所选面额
				paymentCache.paymentParams.dcardMoney = payCards.getCards(selectedCardType).get(cardsPosition).getPrice().multiply(new BigDecimal(1)).setScale(0) + "";
				paymentCache.paymentParams.amount = 1;

				// The amount is fixed at 1, so one card's money is compared with leastCharge. For
				// example, money 300 against leastCharge 500 shows the alert and stays on this
				// page.
				if (paymentCache.paymentParams.card.getMoney() * paymentCache.paymentParams.amount < paymentCache.importParams.leastCharge) {
					AlertUtil.show(_mContext, "您至少要选择充值 " + paymentCache.importParams.leastCharge + " " + paymentCache.paymentParams.card.getCurrencyName());
				} else {
					startFragment(new PayCardFragment());
				}
			}
		});
	}
	
	/**
	 * Returns false when it has handled the back press itself. It hides the denomination page,
	 * gives focus back to the type grid and resets the chosen type's tile to its normal image.
	 * Returns true when the caller may navigate back.
	 */
	public boolean isBack() {
		if (layout.getVisibility() == View.VISIBLE) {
			displayMyPage(View.GONE);
			cardTypeView.setFocusable(true);
			cardTypeView.requestFocus();
			cardTypeView.getChildAt(cardTypePosition).setBackgroundResource(ResUtil.getDrawableId(cardTypeView.getSubPlatform().getNormalImage()));
			return false;
		} else {
			return true;
		}
	}

}
