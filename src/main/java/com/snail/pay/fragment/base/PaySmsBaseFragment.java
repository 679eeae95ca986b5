/*
 * Shows the sub-platforms of the platform at platPosition as navigation tabs above a grid of card
 * denominations. onActivityCreated requests cards for the first sub-platform, and
 * notifyCardGridViewRefresh fills the grid with position 0 preselected and an
 * SmsCardSelectListener. The pay button copies the selected card, its name and platformId into
 * DataCache and opens PayUnFragment for platform 212.
 */
package com.snail.pay.fragment.base;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snail.pay.entry.Cards;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.common.PayUnFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.pay.v.CustemNavTabView;
import com.snail.sdk.core.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class PaySmsBaseFragment extends PayBaseFragment implements View.OnClickListener {
    /**
     * 所有内容总的布局view
     */
    protected View view;

    /**
     * 子平台列表
     */
    protected List<Platform> platformList = new ArrayList<Platform>();

    /**
     * 显示价格
     */
    protected TextView textPrice;

    /**
     * 支付按钮
     */
    protected View buttonPay;

    /**
     * 购买多个卡的点卡列表
     */
    protected CardGridView gridView;

    protected TextView textGridlab;

    /**
     * Selection handed to the grid; reset to 0 on every card refresh.
     */
    protected int cardsPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置布局view
        view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_sms_activity"));
        if (view == null)
            return null;
        //初始化头部
        initTitle(view, DataCache.getInstance().paymentParams.platformName);
        //初始化底部
        initFloatBottom(view);

        // Requires platforms to be loaded and platPosition to be valid before the view is built;
        // the same list feeds the tab view.
        platformList = platforms.get(platPosition).getSubPlatforms();

        CustemNavTabView tabLayout = (CustemNavTabView) view.findViewById(ResUtil.getViewId("snailpay_tab_layout_CustemNavTabView"));
        tabLayout.setCustemTab(_mContext, platformList);
        // Tab clicks are sent to a PayWebChromeClient built with this fragment.
        tabLayout.setOnTabClickListener(new PayWebChromeClient(this));

        //设置卡种信息
        gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
        textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
        //显示对应的需要支付的金额
        textPrice.setText(Html.fromHtml(String.format(textPrice.getHint().toString(), "0.00")));

        textGridlab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_sms_text_gridlab"));
        textGridlab.setText("请选择充值面额：");

        //设置pay按钮
        buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
        buttonPay.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with the first sub-platform; an empty list throws IndexOutOfBoundsException here.
        platformId = platformList.get(0).getPlatformId();
        //默认选择第一组
        requestPayCards(platformId);
    }


    /**
     * Prices a single unit of the selected card; with no selection the label keeps its last text.
     */
    final void updatePrice() {

        Cards.Card card = gridView.getCard();

        if (card != null) {
            String price = String.format(textPrice.getHint().toString(), getChargePrice(card, 1));
            textPrice.setText(Html.fromHtml(price));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.equals(buttonPay)) {
            toNext();
        }
    }

    public void toNext() {
        // Without a selected card the pay button does nothing.
        if (gridView.getCard() == null)
            return;

        DataCache.getInstance().paymentParams.platformId = platformId;
        DataCache.getInstance().paymentParams.card = gridView.getCard();
        DataCache.getInstance().paymentParams.productName = gridView.getCard().getCardName();

        // Only platform 212 moves on to another fragment here.
        if (platformId == 212) {
            startFragment(new PayUnFragment());
        } else if (platformId == 225) {

        } else if (platformId == 305) {

        }
    }

    /**
     * 刷新卡种列表
     * 相当于请求服务后的事件响应
     */
    @Override
    public void notifyCardGridViewRefresh() {

        // Every refresh selects the first card; Pattern.select and the SmsCardSelectListener
        // decide how taps are reported.
        cardsPosition = 0;
        //设置默认值
        gridView.setAdapter(getActivity(), cardsPosition, false,
                CardGridView.Pattern.select, payCards.getCards(),
                new SmsCardSelectListener(this));
    }
}
