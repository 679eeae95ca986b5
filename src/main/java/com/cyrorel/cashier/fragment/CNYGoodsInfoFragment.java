/*
 * Shows the product name and the amount from DataCache's payment params. The pay button creates a
 * CNYHelper on first use and starts signQueryRequest, while the other button backs out. The helper
 * is destroyed in onDestroy if it was ever created.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyrorel.cashier.cny.CNYHelper;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.utils.ResUtil;

/**
 * 商品详情页。
 */
public class CNYGoodsInfoFragment extends BaseFragment implements View.OnClickListener {
    private View payBtn;
    private View payOtherBtn;
    private CNYHelper cnyHelper;

    @Override
    protected int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_fragment_cny_goods_info");
    }

    @Override
    protected void initView() {
        payBtn = findViewById(ResUtil.getViewId("cyrorel_cny_pay_btn"));
        payOtherBtn = findViewById(ResUtil.getViewId("cyrorel_cny_pay_other"));
        payBtn.setOnClickListener(this);
        payOtherBtn.setOnClickListener(this);

        TextView goodsNameText = findViewById(ResUtil.getViewId("cyrorel_cny_goods_name"));
        TextView moneyText = findViewById(ResUtil.getViewId("cyrorel_cny_goods_money"));

        goodsNameText.setText(DataCache.getInstance().getPaymentParams().productname);
        // The amount is wrapped in a coloured font tag and followed by the currency text, and
        // fromHtml renders the colour. The amount is inserted into the markup as is.
        moneyText.setText(Html.fromHtml("<span><font color=\"#fe7f06\">" + DataCache.getInstance().getPaymentParams().money + "</font>" + ResUtil.getString("snailcashier_text_currency") + "</span>"));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getArgsBundle(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        if (v.equals(payBtn)) {
            // Created on the first pay tap and reused by later taps, so each tap only sends a new
            // sign query.
            if (cnyHelper == null) {
                cnyHelper = new CNYHelper(this);
            }
            cnyHelper.signQueryRequest();
        } else if (v.equals(payOtherBtn)) {
            backPress();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed only if a pay tap ever created it.
        if (cnyHelper != null) {
            cnyHelper.destroy();
        }
        super.onDestroy();
    }
}
