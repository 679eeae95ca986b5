/*
 * Collects the card number and password in Obox mode for Snail, mobile and game cards, using its
 * own layout instead of the base one. The inputs shown depend on whether DataCache's paymentParams
 * already holds a selected card. With a card, the price line and card-number field appear; without
 * one, only the password is asked for. A pay tap checks the fields, stores them in paymentParams
 * and opens a captcha dialog. The order itself is built later by a submit method that pairs its
 * session class with a callback holding this fragment.
 */
package com.snail.pay.fragment.obox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.RoundingMode;

import com.snail.pay.entry.Cards$Card;
import com.snail.pay.fragment.base.PaySnailCardBaseFragment;
import com.snail.pay.session.order.PayGameCardSession;
import com.snail.pay.session.order.PayMobileCardSession;
import com.snail.pay.session.order.PaySnailCardSession;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 *  Obox模式下 SnailCard、手机卡、游戏点卡卡密输入界面
 */
public class PayCardFragment extends PaySnailCardBaseFragment implements
        View.OnClickListener {

    /**
     * Made visible only when a card is selected.
     */
    private View moneyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = SnailPayUtil.inflateView(inflater, container,
                ResUtil.getLayoutId("snailpay_pay_snail_card_activity"));
        if (view == null) {
            return null;
        }
        textTitle = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
        // The title is the platform name stored when the platform was picked; paymentParams must
        // already be set, since it is dereferenced here.
        initTitle(view, DataCache.getInstance().paymentParams.platformName);

        textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_money"));
        moneyLayout = (LinearLayout) view.findViewById(ResUtil.getViewId("snailpay_money_layout"));

        Cards$Card card = DataCache.getInstance().paymentParams.card;
        if (card != null) {
            moneyLayout.setVisibility(View.VISIBLE);
            // The price is truncated to whole yuan, followed by the card's money and currency in
            // brackets. Example: a price of 49.90 with money 500 gives "49元  (500 " followed by
            // the currency name and ")".
            String price = card.getPrice().setScale(0, RoundingMode.DOWN) +
                    "元" + "  (" + card.getMoney() + " " + card.getCurrencyName() + ")";
            textPrice.setText(price);

            inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
            // The hint text is used as a format template with the platform name as its argument.
            // This field is only found and shown when a card exists, so onClick reads it only in
            // that case too.
            inputCard.setHint(String.format(inputCard.getHint().toString(), DataCache.getInstance().paymentParams.platformName));
            inputCard.setVisibility(View.VISIBLE);
        }
        inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
        // The password is always required, and its hint is formatted the same way.
        inputPassword.setHint(String.format(inputPassword.getHint().toString(), DataCache.getInstance().paymentParams.platformName));

        buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));

        if ("2".equals(DataCache.getInstance().paymentParams.extra)) {
            // extra为"2"时显示备注
            textRemark = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_remark"));
            textRemark.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(buttonPay)) {
            String card = "";
            // The card number is required only when a card was selected, matching the field shown
            // in onCreateView; otherwise an empty number is stored.
            if (DataCache.getInstance().paymentParams.card != null) {
                card = inputCard.getText().toString();
                if (TextUtils.isEmpty(card)) {
                    // The formatted hint doubles as the error message.
                    AlertUtil
                            .show(_mContext, inputCard.getHint().toString());
                    return;
                }
            }
            String passward = inputPassword.getText().toString();
            if (TextUtils.isEmpty(passward)) {
                AlertUtil.show(_mContext, inputPassword.getHint()
                        .toString());
            } else {
                // Number and password are stored in paymentParams before the captcha dialog opens;
                // no order is sent from this method.
                DataCache.getInstance().paymentParams.cardNo = card;
                DataCache.getInstance().paymentParams.cardPassword = passward;
                //obox 模式 需要拿到验证码才去请求服务器支付
                showCaptchaDialog(_mContext, 1,
                        new CaptchaCallback(this));
            }
        }
    }


    /**
     * Sets the shared card number to an empty string, then builds an order through
     * PaySnailCardSession with a callback holding this fragment.
     */
    final void submitSnailCard() {
        String cardNo = "";
        DataCache.getInstance().paymentParams.cardNo = cardNo;
        PaySnailCardSession listener = new PaySnailCardSession(new SnailCardSessionCallback(this));
        buildOrder(listener);
    }

    final void submitMobileCard() {
        // Mobile cards need a selected face value; without one the user is told to go back and
        // choose, and no order is built.
        if (DataCache.getInstance().paymentParams.card == null) {
            AlertUtil.show(_mContext, "没有选择面额卡请返回选择面额");
            return;
        }
        PayMobileCardSession listener = new PayMobileCardSession(new MobileCardSessionCallback(this));
        buildOrder(listener);
    }

    /**
     * Game cards get the same face-value guard as submitMobileCard, then a game-card session.
     */
    final void submitGameCard() {
        if (DataCache.getInstance().paymentParams.card == null) {
            AlertUtil.show(_mContext, "没有选择面额卡请返回选择面额");
            return;
        }
        PayGameCardSession listener = new PayGameCardSession(new GameCardSessionCallback(this));
        buildOrder(listener);
    }
}
