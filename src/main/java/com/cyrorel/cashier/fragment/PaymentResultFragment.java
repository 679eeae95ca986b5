/*
 * Shows the outcome of a payment from the order data held in DataCache, then either counts down
 * five seconds and calls finishPay, or, for three platform ids, polls the server until the payment
 * is confirmed. Polling runs through the handler: message 0 starts a chain of up to MAX_QUERY
 * attempts, and message 1 carries the attempts left to payResultQuery. Each unconfirmed or failed
 * query posts the next one with one fewer attempt; the last one shows a timeout toast and finishes
 * the activity. A confirmed query goes to paySuccess, which starts the same countdown. isQuery is
 * shared by the click handler and the query chain, so only one chain runs at a time.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.session.OrderQuerySession;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.TimeCountView;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentResultFragment extends BaseFragment implements View.OnClickListener {
    private static final String CURRENT_PAGE_NAME = "PaymentResultFragment";
    /**
     * Loaded once when the class is initialised and used with String.format, so it must hold
     * exactly one placeholder for the remaining seconds.
     */
    private static final String TICK_FORMAT = ResUtil.getString("snailcashier_text_tick_format");
    private HttpApp httpApp;
    private View finishBtn;
    private Boolean isFinishBtnClick = false;
    private ImageView centerIv;
    private TextView centerTv;
    private TextView textTick;
    private TimeCountView timeCountView;
    private LinearLayout handlingLayout;
    private TextView handlingTv;
    /**
     * Set to true by sendRetry and cleared only when a chain ends through success, cancellation or
     * timeout; onClick reads it to refuse a second chain.
     */
    private Boolean isQuery = false;


    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_result");
    }

    @Override
    public void getArgsBundle(Bundle args) {
    }

    @Override
    protected void initView() {
        finishBtn = findViewById(ResUtil.getViewId("cyrorel_finish_pay_btn"));
        finishBtn.setOnClickListener(this);
        centerIv = (ImageView) findViewById(ResUtil.getViewId("cyrorel_result_image_center"));
        centerTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_center"));
        TextView orderTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_order"));
        TextView nameTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_name"));
        TextView moneyTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_money"));
        TextView timeTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_time"));
        textTick = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_tick"));
        handlingLayout = (LinearLayout) findViewById(ResUtil.getViewId("cyrorel_result_ll_handling"));
        handlingTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_result_text_handling"));

        // The fee row is shown only when the cached charge is non-empty; the amount is wrapped in
        // an orange font tag and followed by the currency text.
        if (!TextUtils.isEmpty(DataCache.getInstance().handlingCharge)) {
            handlingLayout.setVisibility(View.VISIBLE);
            String charge = DataCache.getInstance().handlingCharge;
            String currency = ResUtil.getString("snailcashier_text_currency");
            handlingTv.setText(Html.fromHtml("<span>" + "<font color=\"#fe7f06\">"
                    + charge + "</font>" + currency + "</span>"));
        } else {
            handlingLayout.setVisibility(View.GONE);
        }

        String orderNumber = DataCache.getInstance().getPaymentParams().orderno;
        String appName = DataCache.getInstance().getPaymentParams().productname;
        String money = DataCache.getInstance().getPaymentParams().money;
        String currency = ResUtil.getString("snailcashier_text_currency");
        orderTv.setText(orderNumber);
        nameTv.setText(appName);
        moneyTv.setText(Html.fromHtml("<span>" + "<font color=\"#fe7f06\">"
                + money + "</font>" + currency + "</span>"));

        // createDate is used as epoch milliseconds and is formatted in the device's default
        // locale.
        Date date = new Date(DataCache.getInstance().createDate);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String createDate = dateFormatter.format(date);
        timeTv.setText(createDate);

        // Five seconds in total, ticking every second; the tick is divided by 1000 for display, so
        // a tick of 3000 shows as 3.
        timeCountView = new TimeCountView(5 * 1000, 1000, textTick, new TimeCountView.TimeCountViewListener() {
            @Override
            public void onCountViewTick(long tick) {
                textTick.setText(Html.fromHtml(String.format(TICK_FORMAT, tick / 1000)));
            }

            @Override
            public void onCountViewFinish() {
                // When the countdown runs out, finishPay is called with no user action, so every
                // path that starts the timer leaves the page after five seconds.
                finishPay();
            }
        });

        int platformId = DataCache.getInstance().getPaymentParams().platformid;
        // For these three platforms a resultCode of 0 means failure, and any other value means the
        // server must confirm the payment; success is never shown directly here.
        if(platformId == 2022 || platformId == 2038 || platformId == 2036){
            // 这些平台的支付结果需要向服务端查询后才知道
            if (DataCache.getInstance().resultCode == 0) {
                // 支付失败
                finishBtn.setVisibility(View.INVISIBLE);
                centerIv.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_fail"));
                centerTv.setText(ResUtil.getString("snailcashier_payment_result_fail"));
                // On failure the finish button is hidden, so the countdown is the only way out.
                timeCountView.start();
            }else{
                // In the waiting state the finish button stays visible so the user can ask for a
                // query at once; the sendEmptyMessage(0) below starts automatic polling, which
                // waits FIRST_SEC before the first query.
                finishBtn.setVisibility(View.VISIBLE);
                centerIv.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_wait"));
                centerTv.setText(ResUtil.getString("snailcashier_payment_result_wait"));
                textTick.setText(ResUtil.getString("snailcashier_payment_result_wait_desc"));

                // 开始自动查询支付结果
                handler.sendEmptyMessage(0);
            }
        }else{
            // 这里按正常的状态来处理即可
            finishBtn.setVisibility(View.INVISIBLE);
            if (DataCache.getInstance().resultCode == 1) {
                // 支付成功
                centerIv.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_ok"));
                centerTv.setText(ResUtil.getString("snailcashier_payment_result_ok"));
            } else {
                // 支付失败
                centerIv.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_fail"));
                centerTv.setText(ResUtil.getString("snailcashier_payment_result_fail"));
            }
            timeCountView.start();
        }
    }

    @Override
    protected void initData() {
        // All polling requests go through this instance; error toasts and the loading dialog are
        // off, so the only message a failing background query shows is the timeout toast.
        httpApp = new HttpApp(getContext());
        httpApp.setShowErrorToast(false);
        httpApp.setDialogUseful(false);
    }


    @Override
    public void onClick(View v) {
        // A click runs a single query after 500 ms. For example, with isQuery false, sendRetry(1,
        // 500) runs one query; if that query is unconfirmed, retry is 1, so the timeout path
        // finishes the activity.
        if (v.equals(finishBtn)) {
            // 点击完成按钮刷新界面
            if (!isQuery) {
                // 请求次数
                sendRetry(1, 500);
                isFinishBtnClick = true;
            } else {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_payment_pay_toast_query"));
            }
        }
    }

    /**
     * With these values the automatic chain queries about 10 s after it starts and then every 10
     * s, nine times in all, so the last query goes out around 90 s in, plus request time.
     */
    private static final int MAX_QUERY = 9;
    private static final int FIRST_SEC = 10 * 1000;
    private static final int SECOND_SEC = 10 * 1000;

    /**
     * The flag is set before the message is posted so that it also covers the delay; the retry
     * count travels boxed in msg.obj.
     */
    private void sendRetry(int retry, int delay) {
        isQuery = true;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = retry;
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * 支付结果查询
     *
     * @param retry 重试次数
     */
    private void payResultQuery(final int retry) {
        // Each attempt builds a new session and sets the listener again, so the callback captures
        // that attempt's own retry value.
        final OrderQuerySession session = new OrderQuerySession();
        httpApp.setOnHttpResultListener(new OnHttpResultListener() {
            @Override
            public void onHttpResult(HttpResult result) {
                if (result.isSuccess()) {
                    HttpSession httpSession = result.getHttpSession();
                    String data = (String) httpSession.getResponseData();
                    OrderQuerySession.Response response = new OrderQuerySession.Response(data);
                    if (response.isQuerySuccess()) {
                        isQuery = false;

                        // 支付成功
                        paySuccess();
                    } else {
                        // 再次请求，如果请求次数已经达到上限显示超时
                        if (retry > 1) {
                            // The count falls 9, 8, …, 2, 1; the attempt that receives 1 is the
                            // last, and its failure ends the chain.
                            sendRetry(retry - 1, SECOND_SEC);
                        } else {
                            isQuery = false;
                            T.shortShow(getContext(), ResUtil.getString("snailcashier_text_query_order_timeout"));
                            getActivity().finish();
                        }
                    }

                } else {
                    // A cancelled request ends the chain quietly: no retry, no toast, and the
                    // activity is not finished.
                    if (result.getHttpError() == HttpResult.HttpError.CANCEL) {
                        isQuery = false;
                    } else {
                        // 再次请求，如果请求次数已经达到上限显示超时
                        if (retry > 1) {
                            sendRetry(retry - 1, SECOND_SEC);
                        } else {
                            isQuery = false;
                            T.shortShow(getContext(), ResUtil.getString("snailcashier_text_query_order_timeout"));
                            getActivity().finish();
                        }
                    }
                }

            }
        });
        httpApp.request(session);
    }

    private void paySuccess() {
        finishBtn.setVisibility(View.INVISIBLE);
        // The success is written back into DataCache, so anything that later reads resultCode and
        // resultMessage sees it; the five-second countdown then closes the page.
        DataCache.getInstance().resultCode = 1;
        DataCache.getInstance().resultMessage = ResUtil.getString("snailcashier_payment_result_ok");
        centerIv.setImageResource(ResUtil.getDrawableId("cyrorel_payment_result_ok"));
        centerTv.setText(ResUtil.getString("snailcashier_payment_result_ok"));
        timeCountView.start();
    }

    @Override
    public void onDestroy() {
        if (timeCountView != null) {
            timeCountView.cancel();
        }

        if (handler != null) {
            // Passing null removes every pending message, so no delayed query runs after the
            // fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 0 starts a new chain with the full attempt count; what 1 carries the attempts
            // left. Any other value is ignored.
            switch (msg.what) {
                case 0:
                    sendRetry(MAX_QUERY, FIRST_SEC);
                    break;
                case 1:
                    // Unboxes the Integer that sendRetry stored in obj.
                    int retry = (int) msg.obj;
                    payResultQuery(retry);
                    break;
            }
        }
    };

}
