/*
 * Shows the outcome of a payment using data from the DataCache singleton: a success or failure
 * icon and text chosen by resultCode, along with the order number, product name, amount and
 * creation time. A five-second CountDownTimer updates the countdown text about once a second. When
 * the timer ends, it closes the host activity and passes resultCode and resultMessage to the
 * importer's paymentCallback. The close button, the back key and onDestroy are the other exits,
 * and the resultReported flag keeps the timer's finish from reporting the result again after any
 * of them.
 */
package com.cyrorel.cashier.page;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ImportParams;
import com.cyrorel.os.DialogPage;
import com.cyrorel.utils.ResUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 支付结果界面
 */
public class PaymentResultPage extends DialogPage implements View.OnClickListener {
    /**
     * The countdown label is rendered through Html.fromHtml, and its single %s receives the whole
     * seconds remaining.
     */
    private static final String TICKFORMAT = "<font color='#ff5843'>%s</font> 秒后自动关闭";
    private static final String CURRENT_PAGE_NAME = PaymentResultPage.class.getSimpleName();

    private View buttonClose;
    private ImageView imageCenter;
    private TextView textCenter;
    private TextView textOrder;
    private TextView textName;
    private TextView textMoney;
    private TextView textTime;
    private TextView textTick;

    private TimeCount timeCount;
    /**
     * Every exit path sets this flag, and TimeCount.onFinish checks it, so that a close or back
     * press followed by the timer or onDestroy does not call paymentCallback a second time.
     */
    private boolean resultReported;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_result");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buttonClose = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        buttonClose.setOnClickListener(this);
        buttonClose.setVisibility(View.VISIBLE);

        imageCenter = (ImageView) findViewById(ResUtil.getViewId("cyrorel_result_image_center"));
        textCenter = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_center"));
        textOrder = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_order"));
        textName = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_name"));
        textMoney = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_money"));
        textTime = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_time"));
        textTick = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_tick"));

        // Only resultCode 1 shows the success image and text; any other value falls to the failure
        // branch.
        if (DataCache.getInstance().resultCode == 1) {
            imageCenter.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_ok"));
            textCenter.setText(ResUtil.getString("snailcashier_payment_result_ok"));
        } else {
            imageCenter.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_fail"));
            textCenter.setText(ResUtil.getString("snailcashier_payment_result_fail"));
        }

        textOrder.setText(DataCache.getInstance().importParams.paymentParams.orderno);
        textName.setText(DataCache.getInstance().importParams.paymentParams.productname);
        String first = DataCache.getInstance().importParams.paymentParams.money;
        String currency = ResUtil.getString("snailcashier_text_currency");
        // The amount string is placed into the HTML as is, coloured, and followed by the localized
        // currency text; for example, money "6.00" renders as an orange 6.00 and then the currency
        // label.
        textMoney.setText(Html.fromHtml("<span><font color=\"#fe7f06\">" + first + "</font>" + currency + "</span>"));

        // createDate is read as epoch milliseconds and formatted in the device's default locale
        // and time zone.
        Date date = new Date(DataCache.getInstance().createDate);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        textTime.setText(time);

        timeCount = new TimeCount(5000, 1000);// 构造CountDownTimer对象
        timeCount.start();// 开始计时
    }

    @Override
    public void onClick(View p) {
        if (p.equals(buttonClose)) {
            // The flag is set before finishing so that the timer's onFinish, which onDestroy also
            // calls, returns early instead of repeating the callback.
            resultReported = true;
            getActivity().finish();
            ImportParams importParams = DataCache.getInstance().importParams;
            if (importParams.paymentCallback != null) {
                importParams.paymentCallback.onPaymentCallback(DataCache.getInstance().resultCode, DataCache.getInstance().resultMessage);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass handles the back navigation first; the result is then reported the same
        // way as from the close button.
        resultReported = true;
        ImportParams importParams = DataCache.getInstance().importParams;
        if (importParams.paymentCallback != null) {
            importParams.paymentCallback.onPaymentCallback(DataCache.getInstance().resultCode, DataCache.getInstance().resultMessage);
        }
    }

    @Override
    public void onDestroy() {
        if (timeCount != null) {
            // Cancelling stops further ticks. onFinish is then called directly so that a page
            // destroyed within the five seconds still reports once, unless another exit already
            // set resultReported.
            timeCount.cancel();// 取消
            timeCount.onFinish();// 执行结束的方法
        }
        super.onDestroy();

    }

    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    表示以「 毫秒 」为单位倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示每隔多少「毫秒」调用一次 onTick()
         */

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() { // 计时完毕时触发
            if (resultReported) {
                return;
            }
            // The flag is set before finishing so that any later call, including the one from
            // onDestroy, returns at the check above.
            resultReported = true;
            getActivity().finish();
            ImportParams importParams = DataCache.getInstance().importParams;
            if (importParams.paymentCallback != null) {
                importParams.paymentCallback.onPaymentCallback(DataCache.getInstance().resultCode, DataCache.getInstance().resultMessage);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示

            // Integer division truncates, so 4999 ms left shows 4 and 999 ms shows 0.
            textTick.setText(Html.fromHtml(String.format(PaymentResultPage.TICKFORMAT, millisUntilFinished / 1000)));
        }
    }

}
