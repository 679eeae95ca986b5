/*
 * Shows a confirm-payment page for the card and amount cached in DataCache, and opens a captcha
 * dialog when the pay button is pressed. onCreateView binds the text views first and then calls
 * initOrderInfo, which writes into them. Two totals are computed separately. One is card money
 * times amount, in the card's currency. The other is card price times amount, as a BigDecimal.
 */
package com.snail.pay.fragment.common;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

/**
 * 免商店支付界面
 */
public class PayUnFragment extends PayBaseFragment implements View.OnClickListener {

    private Button payButton;
    private TextView productNameText;
    private TextView companyText;
    private TextView telText;
    private TextView priceText;
    private TextView moneyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_payun_activity"));
        if (view == null) {
            return null;
        }
        initTitle(view, DataCache.getInstance().paymentParams.platformName);
        displayMyPage(0);
        productNameText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_product_name"));
        companyText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_compay"));
        telText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_tel"));
        priceText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_price"));
        moneyText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_payun_text_money"));
        payButton = (Button) view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
        // Must follow the findViewById calls, since it fills these views and sets the button
        // listener.
        initOrderInfo();
        return view;
    }

    /**
     * 展示订单消息
     */
    public void initOrderInfo() {
        DataCache dataCache = DataCache.getInstance();
        productNameText
                .setText(String.format("购买产品: 免商店%s%s", dataCache.paymentParams.card.getMoney(), dataCache.paymentParams.card.getCurrencyName()));
        companyText.setText("开发商: 示例公司");

        // Money times amount, e.g. 10 × 3 = 30, wrapped in a red font tag that Html.fromHtml
        // renders as colored text.
        moneyText.setText(Html.fromHtml("充值金额: <font color=\"#ff363f\">" + dataCache.paymentParams.card.getMoney() * dataCache.paymentParams.amount + "</font>" + dataCache.paymentParams.card.getCurrencyName()));
        // Price is a BigDecimal and new BigDecimal(amount) has scale 0, so the product keeps the
        // price's scale: a price of 6.00 with amount 3 prints 18.00.
        priceText.setText(Html.fromHtml("应付金额: <font color=\"#ff363f\">" + dataCache.paymentParams.card.getPrice().multiply(new BigDecimal(dataCache.paymentParams.amount)) + "</font>元"));

        telText.setText("客服电话: 000-0000-0000");
        payButton.setText("确认支付");
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(payButton)) {
            // Only the pay button reacts; the click just opens the captcha dialog with the
            // callback handed to it.
            this.showCaptchaDialog(_mContext, 0, new CaptchaCallback(this));
        }
    }

}
