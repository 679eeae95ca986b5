/*
 * Shows mobile-card face values for Obox mode and opens the card entry screen for the one picked.
 * onCreateView builds a two-part tips text with its second part in red. notifyCardGridViewRefresh
 * shows the page and fills the grid with this fragment as item listener, so onItemFocus and
 * onItemClick keep cardsPosition in step with the grid.
 */
package com.snail.pay.fragment.obox;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.entry.Cards$Card;
import com.snail.pay.fragment.base.PayMobileCardBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * obox手机卡充值
 */
public class PayMobileCardFragment extends PayMobileCardBaseFragment {

    private static String logTag = SnailPayUtil.getLogTag(PayMobileCardFragment.class);

    private TextView tipsText;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = SnailPayUtil.inflateView(inflater, container,
                ResUtil.getLayoutId("snailpay_pay_mobile_card_activity"));
        if (view == null) {
            return null;
        }
        initTitle(view, title);
        gridView = (CardGridView) view
                .findViewById(ResUtil.getViewId("snailpay_grid_view"));
        tipsText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_tips"));
        String support = ResUtil.getString("snailpay_support_phone_card");
        String tips = ResUtil.getString("snailpay_charge_error_tip");
        // The supported-card text and the error tip are joined by one newline.
        StringBuffer bf = new StringBuffer(support);
        bf.append("\n").append(tips);

        SpannableStringBuilder builder = new SpannableStringBuilder(bf.toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Red starts just after the first newline and runs to the end. Example: a 12-character
        // support text without its own newline puts the newline at index 12, so characters from 13
        // onward are red. A newline inside the support text would move the start earlier.
        builder.setSpan(redSpan, bf.toString().indexOf("\n") + 1, bf.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipsText.setText(builder);
        return view;

    }

    @Override
    public void notifyCardGridViewRefresh() {
        displayMyPage(View.VISIBLE);
        // cardsPosition is passed as the grid's starting position and is not reset here, so a
        // later refresh keeps the last focused or clicked item.
        gridView.setOboxAdapter(_mContext, cardsPosition, false, payCards.getCards(), this);
    }

    @Override
    public void onItemFocus(int position) {
        // Tracking focus keeps cardsPosition on the item the user last moved to.
        cardsPosition = position;
    }

    @Override
    public void onItemClick(int position) {
        cardsPosition = position;
        LogUtil.i(logTag, String.format("当前位置 %s", cardsPosition));
        // The chosen card goes into the shared paymentParams, where PayCardFragment reads it to
        // show the price and card-number field.
        DataCache.getInstance().paymentParams.card = (Cards$Card) payCards.getCards().get(
                cardsPosition);
        PayCardFragment payCardFragment = new PayCardFragment();
        startFragment(payCardFragment);
    }

}
