/*
 * Confirms a card payment by SMS code for an order number passed in the arguments bundle.
 * getArgsBundle takes the order ID. initView builds the views, a 60-second countdown and an
 * HttpApp that reports to onHttpResult, and initData immediately requests the first SMS. The pay
 * button sends the typed code with the order ID. onHttpResult tells the two requests apart by
 * comparing the returned session with the last one stored, then shows a toast or moves to the
 * result page.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.session.YibaoPaySMSSession;
import com.cyrorel.cashier.net.session.YibaoPayValidateSession;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.TimeCountView;
import com.cyrorel.cashier.utils.ui.VerifyCodeView;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

public class YibaoBankPayConfirmFragment extends BaseFragment implements OnHttpResultListener {
    /**
     * These format strings are resolved when the fragment object is created, so ResUtil must be
     * ready by then. They fill the phone, amount and seconds texts.
     */
    private String MONEY_FORMAT = ResUtil.getString("snailcashier_text_money_format");
    private String SMS_FORMAT = ResUtil.getString("snailcashier_yibao_info_mobile_tip");
    private String COUNT_FORMAT = ResUtil.getString("snailcashier_text_count_format");

    private Button payBtn;
    private VerifyCodeView captchaView;
    private TextView moneyTv;
    private TextView sendTv;
    private TextView countTv;
    private TimeCountView timeCountView;

    private HttpApp httpApp;
    private HttpSession getSmsSession;
    private HttpSession paySession;

    private BankParams bankParams;
    private PaymentParams paymentParams;
    private String captchaNum;
    private String phoneNum;
    private String money;
    /**
     * Comes from the arguments bundle under "yibaoOrderNum" and is used by both the SMS request
     * and the pay request.
     */
    private String yibaoOrderId;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_yibao_pay");
    }

    @Override
    public void getArgsBundle(Bundle bundle) {
        yibaoOrderId = bundle.getString("yibaoOrderNum");
        // Without an order ID neither request can be built, so the user is told and the page is
        // popped.
        if (TextUtils.isEmpty(yibaoOrderId)) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_text_order_num_failed_tip"));
            backPress();
        }
    }

    @Override
    protected void initView() {
        // Both objects come from DataCache and must be non-null. The phone number and amount are
        // read once, for display only.
        paymentParams = DataCache.getInstance().getPaymentParams();
        bankParams = DataCache.getInstance().bankParams;
        phoneNum = bankParams.getPhone();
        money = paymentParams.money;

        httpApp = new HttpApp(getContext());
        // Registering this fragment routes every response from this HttpApp to onHttpResult.
        httpApp.setDialogAutoDismiss(true);
        httpApp.setOnHttpResultListener(this);

        captchaView = (VerifyCodeView) findViewById(ResUtil.getViewId("cyrorel_yb_pay_et_captcha"));
        sendTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_pay_tv_send"));
        countTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_pay_tv_count"));
        moneyTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_pay_tv_money"));
        payBtn = (Button) findViewById(ResUtil.getViewId("cyrorel_yb_pay_btn"));

        sendTv.setText(String.format(SMS_FORMAT, phoneNum));
        moneyTv.setText(Html.fromHtml(String.format(MONEY_FORMAT, money)));
        countTv.setClickable(false);
        // The countdown runs 60000 ms with a 1000 ms tick, so a tick at 42700 ms shows 42. countTv
        // becomes clickable only when the countdown finishes, and that click is the only way to
        // resend.
        timeCountView = new TimeCountView(60000L, 1000L, countTv, new TimeCountView.TimeCountViewListener() {
            @Override
            public void onCountViewFinish() {
                countTv.setClickable(true);
                countTv.setText(ResUtil.getString("snailcashier_text_card_captcha_click_1"));
            }

            @Override
            public void onCountViewTick(long millisUntilFinished) {
                countTv.setClickable(false);
                countTv.setText(Html.fromHtml(String.format(COUNT_FORMAT, millisUntilFinished / 1000L)));
            }
        });
        countTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSMS();
            }
        });
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaNum = captchaView.getVerifyCodeStr();
                if (TextUtils.isEmpty(captchaNum)) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_captcha"));
                    return;
                }
                yibaoConfirmPay();
            }
        });
    }

    @Override
    protected void initData() {
        // Sends the first SMS right away. This relies on timeCountView and httpApp already having
        // been built in initView.
        requestSMS();
    }

    private void requestSMS() {
        timeCountView.start();
        // A new session replaces the field each time, so only the latest SMS request is matched in
        // onHttpResult.
        getSmsSession = new YibaoPaySMSSession(yibaoOrderId);
        httpApp.request(getSmsSession);
    }

    private void yibaoConfirmPay() {
        paySession = new YibaoPayValidateSession(yibaoOrderId, captchaNum);
        httpApp.request(paySession);
    }

    @Override
    public void onHttpResult(HttpResult httpResult) {
        HttpSession httpSession = httpResult.getHttpSession();
        String response = (String) httpSession.getResponseData();

        // Only successful HTTP results are parsed. The response body is cast to a String for the
        // response wrappers.
        if (httpResult.isSuccess()) {
            if (httpSession.equals(getSmsSession)) {
                YibaoPaySMSSession.Response smsResponse = new YibaoPaySMSSession.Response(response);
                if (smsResponse.isYibaoSuccess()) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_ok"));
                } else {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_fail"));
                    // A rejected SMS ends the countdown at once so countTv becomes clickable for a
                    // retry.
                    if (null != timeCountView) {
                        timeCountView.cancel();
                        timeCountView.onFinish();
                    }
                }
            } else if (httpSession.equals(paySession)) {
                YibaoPayValidateSession.Response payResponse = new YibaoPayValidateSession.Response(response);
                if (payResponse.isYibaoSuccess()) {
                    goToResultPage(1, null);
                } else if (payResponse.getCode() == 600116) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_text_sms_code_error_tip"));
                } else {
                    T.shortShow(getContext(), payResponse.getMessage());
                    goToResultPage(0, payResponse.getMessage());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot update countTv after the fragment is gone.
        if (null != timeCountView) {
            timeCountView.cancel();
            timeCountView.onFinish();
        }
        super.onDestroy();
    }
}
