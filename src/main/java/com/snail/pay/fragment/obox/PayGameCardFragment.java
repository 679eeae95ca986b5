/*
 * Lets an Obox user pick a game card type and then a face value. onActivityCreated fills the type
 * grid from the sub-platforms of the platform at platPosition. The face-value page stays hidden
 * until notifyCardGridViewRefresh shows it with the cards for the chosen type. isBack lets a back
 * press close that page and return focus to the type grid before the fragment itself is left.
 */
package com.snail.pay.fragment.obox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.GameCardConst;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.base.PayGameCardBaseFragment;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.pay.v.CardTypeGridView;
import com.snail.sdk.core.util.ResUtil;

/**
 * Obox模式下 游戏点卡选择界面
 */
public class PayGameCardFragment extends PayGameCardBaseFragment {

    static String logTag = "SNAILSDK_PayGameCardFragment";
    CardTypeGridView cardTypeGrid;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_game_card_activity"));
        if (view == null) {
            return null;
        }
        view.requestFocus();
        initTitle(view, platformName);
        gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
        cardTypeGrid = (CardTypeGridView) view.findViewById(ResUtil.getViewId("snailpay_game_card_type_grid_view"));
        textGridlab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_game_card_text_gridlab"));
        textGridlab.setText("请选择充值面额：");
        // The face-value page stays hidden until cards arrive in notifyCardGridViewRefresh.
        displayMyPage(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // platPosition must index platforms; the chosen platform's sub-platforms become the card
        // types, and cardTypePosition is passed as the grid's starting position.
        Platform p = platforms.get(platPosition);
        cardTypeGrid.setAdapter(_mContext, cardTypePosition, p.getSubPlatforms());
        cardTypeGrid.setOnGridItemClickListener(new CardTypeClickListener(this));
    }

    @Override
    public void notifyCardGridViewRefresh() {
        displayMyPage(View.VISIBLE);
        // Each refresh restarts the selection at the first card.
        cardsPosition = 0;
        int cardtype;
        // Only platform 223 filters cards by type, looking up the id at cardTypePosition; other
        // platforms pass -1. Example: cardTypePosition 1 uses GameCardConst.CARD_TYPE_IDS[1].
        if (platformId == 223) {
            cardtype = GameCardConst.CARD_TYPE_IDS[cardTypePosition];
        } else {
            cardtype = -1;
        }
        gridView.setOboxAdapter(_mContext, cardsPosition, false, payCards.getCards(cardtype), new CardItemClickListener(this));

    }

    /**
     * Returns true when the caller should handle back normally. When the face-value page is
     * showing, it is hidden instead, the type grid regains focus and the tile at cardTypePosition
     * gets its normal image back. False is then returned so that only the page closes.
     */
    public boolean isBack() {
        boolean isParent = true;
        if (layout.getVisibility() == View.VISIBLE) {
            displayMyPage(View.GONE);
            cardTypeGrid.setFocusable(true);
            cardTypeGrid.requestFocus();
            int cur = cardTypePosition;
            View img = cardTypeGrid.getChildAt(cur);
            img.setBackgroundResource(ResUtil.getDrawableId(cardTypeGrid.getSubPlatform().getNormalImage()));
            isParent = false;
        }
        return isParent;

    }
}
