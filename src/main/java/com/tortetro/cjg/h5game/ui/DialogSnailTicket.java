/*
 * Shows a confirmation dialog that cannot be cancelled, for buying a product with the user's
 * ticket balance, and sizes it to the screen. The constructor sizes the window, stores the
 * purchase data and then wires the views. The buy button either opens the charge center or
 * dismisses the dialog and hands the purchase to H5GameServerUtil.buy. Cancel dismisses and
 * reports -2002 through MiscCallbackListener. When isTongbu is set, the balance from GlobalVar's
 * user info decides both the buy button's label and its action through isNeedCharge.
 */
package com.tortetro.cjg.h5game.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.charge.ChargeCenterActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.H5GameServerUtil;
import com.tortetro.cjg.h5game.model.SnailBuy;
import com.tortetro.cjg.personal.model.UserInfo;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdkcore.open.MiscCallbackListener;

public class DialogSnailTicket extends Dialog {
    private Button buy;

    private int price;
    private Activity activity;
    private SnailBuy buyInfo;
    private boolean isTongbu;

    public DialogSnailTicket(Activity activity, SnailBuy buyInfo, boolean isTongbu) {
        super(activity, R.style.SnailH5PayActivityStyle);
        //调整屏幕分辨率模式
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Point recPoint = new Point();
        display.getSize(recPoint);
        // Width and height are fractions of the display size, chosen by orientation: a 1920x1080
        // landscape screen gives 1152x896 (1080*0.83=896.4, truncated), and a 1080x1920 portrait
        // screen gives 972x960.
        if (recPoint.x > recPoint.y) {
            //landscape
            lp.width = (int) (recPoint.x * 0.6f);
            lp.height = (int) (recPoint.y * 0.83f);
        } else {
            //portrait
            lp.width = (int) (recPoint.x * 0.9f);
            lp.height = (int) (recPoint.y * 0.5f);
        }
        LogUtils.d("DialogSnailTicket width is " + lp.width + "height is " + lp.height);
        this.getWindow().setAttributes(lp);

        setContentView(R.layout.snail_buy_dialog);
        // These fields must be set before initViews, which reads buyInfo and isTongbu.
        this.activity = activity;
        this.buyInfo = buyInfo;
        this.isTongbu = isTongbu;
        // The back key cannot cancel the dialog, so it closes through its buttons.
        this.setCancelable(false);
        initViews();
    }

    private void initViews() {
        UserInfo userInfo = GlobalVar.getInstance().getUsrInfo();
        buy = (Button) findViewById(R.id.buy_buy);

        price = buyInfo.getProductPrice();
        TextView tipText = (TextView) findViewById(R.id.buy_tip);
        tipText.setText(String.format("您确定花费%s兔兔券来购买此商品?" + "(现有%s兔兔券)", price, userInfo.getcMoney()));

        buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the isTongbu flow checks the balance; otherwise payment starts directly.
                if (isTongbu) {
                    if (isNeedCharge(buyInfo.getProductPrice())) {
                        DialogSnailTicket.this.dismiss();
                        ChargeCenterActivity.actionStartChargeCenterByPage(activity, 2);
                    } else {
                        startPay();
                    }

                } else {
                    startPay();
                }
            }
        });

        Button cancel = (Button) findViewById(R.id.buy_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogSnailTicket.this.dismiss();
                MiscCallbackListener.finishPayProcess(-2002);
            }
        });
        // Runs after buy is assigned, since it sets that button's label; without isTongbu the
        // layout's own label stays.
        checkBuyText();
    }

    private void startPay() {
        dismiss();
        H5GameServerUtil.buy(activity, isTongbu, buyInfo);
    }

    private void checkBuyText() {
        if (isTongbu) {
            if (isNeedCharge(buyInfo.getProductPrice())) {
                buy.setText(R.string.snail_sdk_h5game_pay_entercharge);
            } else {
                buy.setText(R.string.snail_sdk_h5game_pay_enterpay);
            }
        }
    }

    /**
     * Compares the price with the integer part of the balance string: with a balance of "12.50", a
     * price of 12 gives false (pay) and 13 gives true (charge). The text before the first dot must
     * parse as an int, or parseInt throws NumberFormatException.
     */
    public boolean isNeedCharge(int price) {
        String money = GlobalVar.getInstance().getUsrInfo().getcMoney().split("\\.")[0];
        return price > Integer.parseInt(money);
    }
}
