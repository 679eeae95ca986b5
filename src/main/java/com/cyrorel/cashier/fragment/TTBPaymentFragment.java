/*
 * Runs a checkout screen that pays a product price from a TTB balance plus any checked vouchers.
 * initView resets the cached balance and voucher data, sends the pay-type request and builds the
 * voucher list. Every HTTP response arrives in onHttpResult, which finds the request it belongs to
 * by comparing its session with the session fields and posts view updates to the handler. The pay
 * button first asks whether a phone is bound; if it is not, a prompt and a bind-phone dialog come
 * first, and if it is, either an SMS-code dialog opens or ttbPayPre runs at once. ttbPayPre
 * encodes the checked vouchers and the remaining balance charge, checks that they add up to the
 * price, and sends the payment, whose result opens the result page.
 */
package com.cyrorel.cashier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.cashier.adapter.VoucherAdapter;
import com.cyrorel.cashier.callback.TTBPayInterface;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.TTBParams;
import com.cyrorel.cashier.net.session.QueryHandlingChargeSession;
import com.cyrorel.cashier.net.session.QueryMobileSession;
import com.cyrorel.cashier.net.session.TTBBindPhoneSession;
import com.cyrorel.cashier.net.session.TTBPayTypeSession;
import com.cyrorel.cashier.net.session.TTBPaymentSession;
import com.cyrorel.cashier.net.session.TTBSendPaySMSSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.ObservableScrollView;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Serves as the voucher adapter's TTBPayInterface callback, as the click listener for the footer
 * buttons, and as the listener for every request made through httpApp.
 */
public class TTBPaymentFragment extends BaseFragment implements TTBPayInterface,
        View.OnClickListener, OnHttpResultListener {
    /**
     * Passed as the sign argument of the bind-phone request and kept in bindType, so the bind
     * response can be matched to its step: SEND asks for a code and VALIDATE submits the mobile
     * number with the code.
     */
    private static final String BIND_PHONE_TYPE_SEND = "1";
    private static final String BIND_PHONE_TYPE_VALIDATE = "2";
    private static final String CURRENT_PAGE_NAME = "TTBPaymentFragment";
    //页面显示内容
    private static final String TITLE_FORMAT = ResUtil.getString("snailcashier_title_mobile_card_payment");
    /**
     * Each format wraps its %s value in a red font tag for Html.fromHtml. The prefixes are read
     * through ResUtil once, when the class loads, so ResUtil must already be able to resolve
     * strings at that point.
     */
    private static final String HANDLING_FORMAT1 = ResUtil.getString("snailcashier_text_need_handling_money") + "<font color='#ff5843'>%s</font>";
    private static final String HANDLING_FORMAT2 = ResUtil.getString("snailcashier_text_discount") + "<font color='#ff5843'>%s</font>";
    private static final String TTB_LEFT_FORMAT = ResUtil.getString("snailcashier_text_ttb_left") + "<font color='#ff5843'>%s</font>";
    /**
     * Message codes for the handler, in order: pay types loaded, amount due changed, handling
     * charge received.
     */
    private static final int MSG_TTB_PAYTYPE_GET = 0x01;
    private static final int MSG_TTB_NEEDMONEY_CHANGE = 0x02;
    private static final int MSG_TTB_HANDLING_CHARGE = 0x03;
    //提交格式
    private static final String TTB_FORMAT = "%s,%s#";  //传ID和值
    //控件
    private TextView leftAmountTv;//可用余额
    private TextView usageAmountTv;//需要支付
    private TextView handlingTv;//手续费
    private ListView listView;
    private View buttonPay;//付款按钮
    /**
     * otherPayBtn is the tip link shown while paying is disabled, and otherPayBtn2 is the plain
     * link shown while paying is enabled. Both call backPress.
     */
    private View otherPayBtn, otherPayBtn2;//其他支付方式
    //适配器
    private VoucherAdapter voucherAdapter;
    //变量
    private Double leftMoney = 0.0; //可用余额
    /**
     * Parsed once in initView from the payment params. It stays 0.0 when the money string is null.
     */
    private Double productMoney = 0.0;//需支付金额,商品标价格
    /**
     * Sum of the usage amounts of the checked vouchers. reFreshNeedMoneyCount and ttbPayPre each
     * rebuild it from zero out of the cached voucher list.
     */
    private Double selectVoucherMoney = 0.0;//选中代金券的总金额
    /**
     * Set in ttbPayPre to the voucher total plus the balance charge, then compared with
     * productMoney before any payment is sent.
     */
    private Double selectMoney = 0.0;//校验用的合计金额
    /**
     * Formatted charge produced by the handler. It is copied into DataCache.handlingCharge when a
     * payment result arrives, and it stays empty if no charge was ever computed.
     */
    private String handlingMoney = "";
    /**
     * Starts as "0", which matches neither bind constant, until a button in the bind-phone dialog
     * sets it.
     */
    private String bindType = "0";
    /**
     * Countdown handed over by the latest get-code click. It is kept only so onDestroy can stop
     * it.
     */
    private DialogManage.TimeCount thisTimeCount;  //获取验证码的定时器
    //会话
    private HttpApp httpApp;
    /**
     * Each request stores a fresh session in its field. onHttpResult identifies a response by
     * comparing the response's session with these fields.
     */
    private HttpSession ttbPayTypeSession;
    private HttpSession handlingChargeSession;
    private HttpSession ttbBindPhoneSession;
    private HttpSession ttbSendSMSSession;
    private HttpSession ttbPaymentSession;
    private HttpSession queryMobileSession;
    /**
     * Holds whichever dialog was shown last, bind-phone or pay-SMS. The SMS response branch reads
     * a tip view from it, so it must be the pay-SMS dialog when that response arrives.
     */
    private Dialog dialogBindPhone; //绑定手机号，获取验证码
    /**
     * Applies results to the views. onHttpResult and reFreshNeedMoneyCount only post messages here
     * and never touch the money labels directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TTB_PAYTYPE_GET:
                    // TTB支付方式获取，更新界面
                    if (DataCache.getInstance().ttbLeftParams.amount.isEmpty()) {
                        // An empty cached amount counts as zero. Otherwise Double.valueOf parses
                        // it and throws on non-numeric text.
                        leftMoney = 0.0;
                    } else {
                        leftMoney = Double.valueOf(DataCache.getInstance().ttbLeftParams.amount);
                    }
                    leftAmountTv.setText(Html.fromHtml(String.format(TTB_LEFT_FORMAT, CommonUtil.cashFormat(leftMoney))));
                    // Before any voucher is checked, the balance must cover the full price. For
                    // example, a balance of 30 against a price of 50 disables the pay button.
                    if (leftMoney >= productMoney) {
                        setPayButtonEnabled(true);
                    } else {
                        setPayButtonEnabled(false);
                    }
                    // The charge query is sent only after the pay types load, so the loading shown
                    // in initView stays up until the charge message or the payment-id mismatch
                    // branch dismisses it.
                    voucherAdapter.reFreshData();
                    //兔兔豆支付方式才去查询手续费
                    ttbPayHandlingRequest();
                    break;
                case MSG_TTB_NEEDMONEY_CHANGE:
                    // 需付金额变化，更新界面
                    usageAmountTv.setText(Html.fromHtml(String.format(TITLE_FORMAT, CommonUtil.cashFormat(((Double) msg.obj)))));
                    // msg.obj is the price minus the checked vouchers. For example, price 50,
                    // vouchers 25 and balance 30 give 25 due, which enables paying.
                    if (leftMoney >= (Double) msg.obj) {
                        setPayButtonEnabled(true);
                    } else {
                        setPayButtonEnabled(false);
                    }
                    break;
                case MSG_TTB_HANDLING_CHARGE:
                    //兔兔豆支付方式下，手续费
                    String value = "";
                    // obj carries the charge value, arg2 decides how the value is applied, and
                    // arg1 decides which label shows it.
                    Double discount = (Double) msg.obj;
                    //计算手续费
                    if (msg.arg2 == 1) {  // 1:折扣 2：金额
                        // With arg2 equal to 1 the value is a percentage of the full price, so
                        // price 50 and value 2 give 50 * 2 / 100 = 1.0. With 2 it is a fixed
                        // amount. Any other arg2 leaves value empty.
                        value += CommonUtil.cashFormat2(productMoney * discount / 100.0);
                    } else if (msg.arg2 == 2) {
                        value += CommonUtil.cashFormat2(discount);
                    }
                    handlingMoney = value;
                    // arg1 equal to 1 uses the discount label and 2 uses the need-to-pay label.
                    // Any other value leaves the text unchanged.
                    if (msg.arg1 == 1) {
                        handlingTv.setText(Html.fromHtml(String.format(HANDLING_FORMAT2, value + "")));
                    } else if (msg.arg1 == 2) {
                        handlingTv.setText(Html.fromHtml(String.format(HANDLING_FORMAT1, value + "")));
                    }
                    // Ends the loading that has been shown since initView.
                    dismissLoading();
                    break;
            }
        }
    };

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_ttb");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the keyboard opened by the phone and code
        // dialogs does not reflow the page.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Builds the list footer and assigns buttonPay and both other-pay links. setPayButtonEnabled
     * dereferences these fields, so this method must run before the handler processes a pay-type
     * result.
     */
    public View getFooterView() {
        View view = View.inflate(getActivity(), ResUtil.getLayoutId("snailcashier_footer_ttb"), null);
        buttonPay = view.findViewById(ResUtil.getViewId("cyrorel_ttb_pay_btn"));
        otherPayBtn = view.findViewById(ResUtil.getViewId("cyrorel_ttb_pay_other"));
        // Hidden at first. setPayButtonEnabled later decides which of the two links is visible.
        otherPayBtn.setVisibility(View.INVISIBLE);
        ((TextView) otherPayBtn).setText(Html.fromHtml(ResUtil.getString("snailcashier_payment_btn_other_pay_tip")));
        otherPayBtn.setOnClickListener(this);
        otherPayBtn2 = view.findViewById(ResUtil.getViewId("cyrorel_ttb_pay_other2"));
        ((TextView) otherPayBtn2).setText(Html.fromHtml("<u>" + ResUtil.getString("snailcashier_payment_btn_other_pay") + "</u>"));
        otherPayBtn2.setOnClickListener(this);
        buttonPay.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Every response from this HttpApp comes back to this fragment. Error toasts are turned
        // off because onHttpResult shows its own messages.
        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
        httpApp.setShowErrorToast(false);
        ObservableScrollView sv = ((ObservableScrollView) findViewById(ResUtil.getViewId("cyrorel_ttb_scrollview")));
        sv.smoothScrollTo(0, 0);
        //数据初始化
        leftAmountTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_tv_leftmoney"));
        usageAmountTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_tv_needmoney"));
        // money is a decimal string. Without it productMoney remains 0.0, and Double.valueOf
        // throws on non-numeric text.
        if(DataCache.getInstance().getPaymentParams().money != null) {
            productMoney = Double.valueOf(DataCache.getInstance().getPaymentParams().money);
        }
        usageAmountTv.setText(Html.fromHtml(String.format(TITLE_FORMAT, CommonUtil.cashFormat(productMoney))));
        handlingTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_tv_handling"));
        listView = (ListView) findViewById(ResUtil.getViewId("cyrorel_ttb_cash_lv"));

        //清空缓存数据
        DataCache.getInstance().ttbLeftParams = new TTBParams();
        // Reset before the request so values from an earlier visit are not shown. The handler
        // later reads the balance from ttbLeftParams.
        DataCache.getInstance().ttbVoucherParamsList = new ArrayList();
        //显示加载框
        showLoading();
        // The loading started above is dismissed only after the handling-charge response has been
        // handled.
        ttbPayTypeRequest();
        listView.addFooterView(getFooterView());
        voucherAdapter = new VoucherAdapter(getContext(), this, listView);
        listView.setAdapter(voucherAdapter);
    }

    @Override
    public void onClick(View v) {
        // Either other-pay link leaves this screen through backPress. The pay button starts the
        // phone-binding check rather than paying directly.
        if (v.equals(otherPayBtn) || v.equals(otherPayBtn2)) {
            backPress();
        } else if (v.equals(buttonPay)) {
            queryMobileRequest();  //查询是否绑定手机号
        }
    }

    /**
     * Amount still to be paid from the balance. It goes negative when the checked vouchers exceed
     * the price.
     */
    @Override
    public Double getNeedMoneyCount() {
        return productMoney - selectVoucherMoney;
    }

    /**
     * Recomputes the voucher total from the cached list and posts the new amount due. For example,
     * price 50 with checked vouchers of 10 and 15 posts 25.
     */
    @Override
    public void reFreshNeedMoneyCount() {
        //这里重新计算产品需付金额
        ArrayList<TTBParams> list = (ArrayList) DataCache.getInstance().ttbVoucherParamsList;
        selectMoney = selectVoucherMoney = 0.0;
        for (TTBParams vp : list) {
            String amount = vp.getUsageAmount();
            // An empty usage amount counts as zero, and an exact "0" is skipped. Unchecked
            // vouchers never count.
            if (amount.isEmpty()) amount = "0";
            if (vp.getCheck()) {
                if (!amount.equals("0")) {
                    selectVoucherMoney += Double.valueOf(amount);
                }
            }
        }
        Message msg = new Message();
        msg.obj = productMoney - selectVoucherMoney;
        msg.what = MSG_TTB_NEEDMONEY_CHANGE;
        handler.sendMessage(msg);
    }

    @Override
    public void setPayButtonEnabled(Boolean flag) {
        // When enabled, the plain other-pay link shows. When disabled, the tip link shows instead,
        // so the user can still switch payment method.
        if (flag) {
            otherPayBtn.setVisibility(View.INVISIBLE);
            otherPayBtn2.setVisibility(View.VISIBLE);
            buttonPay.setEnabled(true);
        } else {
            otherPayBtn.setVisibility(View.VISIBLE);
            otherPayBtn2.setVisibility(View.INVISIBLE);
            buttonPay.setEnabled(false);
        }
    }

    /**
     * TTB支付DataType获取
     */
    private void ttbPayTypeRequest() {
        ttbPayTypeSession = new TTBPayTypeSession();
        httpApp.request(ttbPayTypeSession);
    }

    /**
     * TTB手续费查询请求
     */
    private void ttbPayHandlingRequest() {
        handlingChargeSession = new QueryHandlingChargeSession();
        httpApp.request(handlingChargeSession);
    }

    /**
     * 绑定TTB手机号码api请求
     *
     * @param sign
     * @param aid
     * @param mobile
     * @param validCode
     */
    private void ttbBindPhoneRequest(String sign, String aid, String mobile, String validCode) {
        ttbBindPhoneSession = new TTBBindPhoneSession(sign, aid, mobile, validCode);
        httpApp.request(ttbBindPhoneSession);
    }

    /**
     * TTB发送支付短信
     */
    private void ttbSendPaySMSRequest() {
        ttbSendSMSSession = new TTBSendPaySMSSession();
        httpApp.request(ttbSendSMSSession);
    }

    /**
     * TTB查询手机号
     */
    private void queryMobileRequest() {
        queryMobileSession = new QueryMobileSession();
        httpApp.request(queryMobileSession);
        // Loading lasts until the mobile-query response, whose branch dismisses it before anything
        // else.
        showLoading();
    }

    /**
     * TTB支付api请求
     *
     * @param datas
     * @param code
     */
    private void ttbPayRequest(String datas, String code) {
        ttbPaymentSession = new TTBPaymentSession(datas, code);
        httpApp.request(ttbPaymentSession);
    }

    /**
     * TTB支付Prepare
     */
    private void ttbPayPre(String code) {
        // Builds the payment string in TTB_FORMAT entries. For example, price 50 with voucher A
        // using 20 gives "A,20#o,30.00#", where the final "o" entry is the balance charge.
        String formatMoney = "";
        ArrayList<TTBParams> voucherParamsList = (ArrayList) DataCache.getInstance().ttbVoucherParamsList;
        selectMoney = selectVoucherMoney = 0.0;
        //先组装要提交的参数
        for (TTBParams vp : voucherParamsList) {
            String amount = vp.getUsageAmount();
            if (amount.isEmpty()) amount = "0";
            if (vp.getCheck()) {
                if (!amount.equals("0")) {
                    selectVoucherMoney += Double.valueOf(amount);
                    // Writes the raw usage amount, not the normalized one. This branch runs only
                    // for amounts that are non-empty and not "0".
                    formatMoney += String.format(TTB_FORMAT, vp.getTypeID(), vp.getUsageAmount());
                }
            }
        }
        //兔兔豆支付
        Double tutuNeedMoney = productMoney - selectVoucherMoney;
        // Converts the double to BigDecimal and rounds half-up to two places, so 29.999999 becomes
        // 30.00.
        formatMoney += String.format(TTB_FORMAT, "o", new BigDecimal(tutuNeedMoney).setScale(2, BigDecimal.ROUND_HALF_UP));
        //校验
        selectMoney = tutuNeedMoney + selectVoucherMoney;
        LogUtil.d("@CyroRel.", "需付金额-" + tutuNeedMoney + "兔兔券余额-" + leftMoney + "选中代金券总金额-" + selectVoucherMoney + "最终选择的金额-" + selectMoney
                + "\nformatMoney-[" + formatMoney + "]");
        // Vouchers plus the balance charge must equal the price as judged by compareMoney. If they
        // do not, only a toast appears and nothing is sent.
        if (CommonUtil.compareMoney(selectMoney, productMoney) != 0) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_text_pay_compare_tip"));
        } else {
            // code is the SMS code the user entered, or null when the flow has no SMS step.
            ttbPayRequest(formatMoney, code);
        }
    }

    @Override
    public void onHttpResult(HttpResult httpResult) {
        // One message per result. Only the branches that update views post it.
        Message msg = new Message();
        if (httpResult.isSuccess()) {
            HttpSession httpSession = httpResult.getHttpSession();
            String data = (String) httpSession.getResponseData();
            // Each branch handles one request type. A response whose session matches none of the
            // fields is ignored.
            if (httpSession.equals(ttbPayTypeSession)) {
                TTBPayTypeSession.Response response = new TTBPayTypeSession.Response(data);
                // Data code 1 means the pay types loaded. Any other code shows a toast and leaves
                // the screen.
                if (response.getDataCode() == 1) {
                    msg.what = MSG_TTB_PAYTYPE_GET;
                    handler.sendMessage(msg);
                } else {
                    T.shortShow(getContext(), response.getFuckedMessage(response.getDataCode(), response.getDataMessage()));
                    backPress();
                }
            } else if (httpSession.equals(handlingChargeSession)) {
                QueryHandlingChargeSession.Response response = new QueryHandlingChargeSession.Response(data);
                if (response.isCodeSuccess()) {
                    // The charge is shown only when its payment id matches this payment's
                    // platformid. Otherwise the label is hidden and loading ends here, since the
                    // handler is never reached.
                    if (DataCache.getInstance().getPaymentParams().platformid == response.getPaymentId()) {
                        msg.what = MSG_TTB_HANDLING_CHARGE;
                        msg.arg1 = response.getDiscountType();
                        msg.arg2 = response.getCalcStandard();
                        msg.obj = response.getValue();
                        handler.sendMessage(msg);
                        handlingTv.setVisibility(View.VISIBLE);
                    } else {
                        handlingTv.setVisibility(View.GONE);
                        dismissLoading();
                    }
                } else {
                    // A failed charge query is treated as fatal: a toast is shown and the screen
                    // is left.
                    handlingTv.setVisibility(View.GONE);
                    T.shortShow(getContext(), response.getFuckedMessage());
                    backPress();
                }
            } else if (httpSession.equals(ttbBindPhoneSession)) {
                TTBBindPhoneSession.Response response = new TTBBindPhoneSession.Response(data);
                if (response.getCode() == 1) {
                    // bindType tells which dialog button sent this request. VALIDATE means the
                    // code was accepted, and SEND means a code was sent.
                    if (bindType.equals(BIND_PHONE_TYPE_VALIDATE)) {
                        //绑定成功
                        T.shortShow(getContext(), response.getMessage());
                        dialogBindPhone.dismiss();
                        displayBindSuccessDlg();
                    } else if (bindType.equals(BIND_PHONE_TYPE_SEND)) {
                        //绑定请求发送
                        if (response.getCode() == 1) {//显示短信发送成功语句
                            String sendOk = ResUtil.getString("snailcashier_sms_send_ok");
                            // A positive remainder is appended to the sent message, and zero shows
                            // the no-more-sends text. A negative count shows nothing.
                            if (response.getRemainderCounts() > 0) {
                                sendOk += String.format(ResUtil.getString("snailcashier_counts_phone_send"), "" + response.getRemainderCounts());
                                T.shortShow(getContext(), sendOk);
                            } else if (response.getRemainderCounts() == 0) {
                                T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_no_again"));
                            }
                        } else {
                            if (response.getRemainderCounts() == 0) {//号码发送受限
                                T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_upper_limit"));
                            } else if (response.getRemainderCounts() == -1) {
                                T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_fail"));
                            } else {
                                T.shortShow(getContext(), response.getFuckedMessage());
                            }
                        }
                    }
                } else {//失败
                    T.shortShow(getContext(), response.getFuckedMessage());
                }
            } else if (httpSession.equals(ttbSendSMSSession)) {
                TTBSendPaySMSSession.Response response = new TTBSendPaySMSSession.Response(data);
                // Reads the tip line from dialogBindPhone, which is the pay-SMS dialog whenever
                // this request is made.
                TextView tipView = (TextView) dialogBindPhone.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_tip"));
                // On success, the remaining send count appears in the dialog, and a zero count
                // shows the no-more-sends text.
                if (response.getDataCode() == 1) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_ok"));
                    //显示短信发送次数，显示剩余次数为0
                    if (response.getRemainderCounts() > 0) {
                        String tip = String.format(ResUtil.getString("snailcashier_counts_phone_send"), "" + response.getRemainderCounts());
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setText(tip);
                    } else if (response.getRemainderCounts() == 0) {
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setText(ResUtil.getString("snailcashier_sms_no_again"));
                    }
                } else {
                    // On failure, a zero remainder marks the send limit, -1 marks a failed send
                    // and hides the tip, and anything else shows the server message.
                    if (response.getRemainderCounts() == 0) {//号码发送受限
                        tipView.setVisibility(View.VISIBLE);
                        tipView.setText(ResUtil.getString("snailcashier_sms_send_upper_limit"));
                    } else if (response.getRemainderCounts() == -1) {
                        tipView.setVisibility(View.GONE);
                        T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_fail"));
                    } else {
                        T.shortShow(getContext(), response.getFuckedMessage(response.getDataCode(), response.getDataMessage()));
                    }
                    // Even after one of the toasts above, a response whose message matches this
                    // text closes the SMS dialog and restarts the binding prompt.
                    if (response.getMessage().equals("未绑定手机")) {//未绑定手机，重新绑定
                        dialogBindPhone.dismiss();
                        displayPromptDlg();
                    }
                }
            } else if (httpSession.equals(ttbPaymentSession)) {
                TTBPaymentSession.Response response = new TTBPaymentSession.Response(data);
                // The creation date is cached whatever the outcome. handlingMoney is cached too,
                // except for code 56107, before the result page opens.
                DataCache.getInstance().createDate = response.getCreateDate();
                if (response.getDataCode() == 1) {
                    String message = ResUtil.getString("snailcashier_payment_result_ok");
                    DataCache.getInstance().handlingCharge = handlingMoney;
                    // Result code 1 opens the result page as a success. Other codes, apart from
                    // 56107, pass their own code and message.
                    goToResultPage(1, message);
                    if (dialogBindPhone != null) {
                        dialogBindPhone.dismiss();
                    }
                } else {
                    int code = response.getDataCode();
                    String message = response.getFuckedMessage(response.getDataCode(), response.getDataMessage());
                    //56107 只提示，不跳转结果页
                    if (code == 56107) {
                        // Returns before the dialog is dismissed, so the user stays on the SMS
                        // dialog with the loading hidden.
                        dismissLoading();
                        T.shortShow(getContext(), message);
                        return;
                    }
                    DataCache.getInstance().handlingCharge = handlingMoney;
                    goToResultPage(code, message);
                    if (dialogBindPhone != null) {
                        dialogBindPhone.dismiss();
                    }
                }
            } else if (httpSession.equals(queryMobileSession)) {
                QueryMobileSession.Response response = new QueryMobileSession.Response(data);
                // Ends the loading started by queryMobileRequest before any dialog appears.
                dismissLoading();
                if (response.getCode() == 1) {
                    // Only bind state "1" with a non-empty mobile number counts as bound. Every
                    // other case shows the prompt to bind a phone.
                    if (response.getBindState().equals("1")) {//已绑定
                        if (!response.getMobile().isEmpty()) {
                            //查询支付手机号码，赋值
                            DataCache.getInstance().getPaymentParams().mobileNo = response.getMobile();
                            //判断如果是短信流程，需要弹出第二个dialog，否则就mock code
                            if (DataCache.getInstance().ttbIsSMS) {
                                // With ttbIsSMS set, the code dialog opens. Otherwise loading
                                // shows and payment starts at once with a null code.
                                displayGetPaySMSDlg();
                            } else {
                                //mock code
                                showLoading();
                                ttbPayPre(null);
                            }
                        } else {
                            displayPromptDlg();
                        }
                    } else {//未绑定
                        displayPromptDlg();
                    }
                } else {
                    T.shortShow(getContext(), response.getFuckedMessage());
                }
            }
        } else {
            // Any transport failure, whichever request it belongs to, hides the charge label,
            // shows a message chosen by error type and leaves the screen. RESPONSE_ERROR and
            // unlisted types keep the unknown-error text.
            handlingTv.setVisibility(View.GONE);
            String error = ResUtil.getString("snailcashier_toast_error_unknown");
            if (httpResult.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
                error = ResUtil.getString("snailcashier_error_http_connect_fail");
            } else if (httpResult.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
                error = ResUtil.getString("snailcashier_error_http_connect_timeout");
            } else if (httpResult.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
                error = ResUtil.getString("snailcashier_toast_error_unknown");
            } else if (httpResult.getHttpError() == HttpResult.HttpError.ERROR) {//不明异常统一提示
                error = ResUtil.getString("snailcashier_error_http_connect_unknown");
            } else if (httpResult.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
                error = ResUtil.getString("snailcashier_error_http_connect_oom");
            }
            T.shortShow(getContext(), error);
            backPress();
        }
    }

    /**
     * 弹出询问绑定MSG
     */
    private void displayPromptDlg() {
        // OK opens the bind-phone dialog. Closing leaves the payment screen.
        DialogManage.getInstance().customDialog(getContext(), ResUtil.getString("snailcashier_dialog_tip"),
                ResUtil.getString("snailcashier_dialog_unbind_ttb"), ResUtil.getString("snailcashier_dialog_bind"),
                new DialogManage.ButtonClickListener() {
                    @Override
                    public void onOkBtnClick() {
                        displayBindPhoneDlg();
                    }

                    @Override
                    public void onCloseBtnClick() {
                        backPress();
                    }
                }).show();
    }

    /**
     * 绑定成功提示信息
     */
    private void displayBindSuccessDlg() {
        // After binding, OK continues the payment the same way the mobile-query branch does, but
        // without showing loading. Closing does nothing.
        DialogManage.getInstance().customDialog(getContext(), ResUtil.getString("snailcashier_dialog_tip"),
                ResUtil.getString("snailcashier_dialog_bind_phone_success"), ResUtil.getString("snailcashier_dialog_ok"),
                new DialogManage.ButtonClickListener() {
                    @Override
                    public void onOkBtnClick() {
                        if (DataCache.getInstance().ttbIsSMS) {
                            //弹出第二个dialog
                            displayGetPaySMSDlg();
                        } else {
                            //mock code
                            ttbPayPre(null);
                        }
                    }

                    @Override
                    public void onCloseBtnClick() {

                    }
                }).show();
    }

    /**
     * 绑定手机号Dialog显示
     */
    private void displayBindPhoneDlg() {
        // The payment params are read once, so both buttons send the aid that was current when the
        // dialog opened.
        final PaymentParams params = DataCache.getInstance().getPaymentParams();
        dialogBindPhone = DialogManage.getInstance().bindPhoneDialog(getContext(), 1, ResUtil.getString("snailcashier_dialog_bind_phone"),
                ResUtil.getString("snailcashier_dialog_ok"), new DialogManage.ButtonClickListener2() {
                    @Override
                    public void onOKBtnClick(String mobile, String validCode) {
                        // Submitting the mobile number and code marks the request as VALIDATE. Its
                        // success closes this dialog and shows the success dialog.
                        bindType = BIND_PHONE_TYPE_VALIDATE;
                        ttbBindPhoneRequest(bindType, params.aid, mobile, validCode);
                    }

                    @Override
                    public void onGetCodeBtnClick(String mobile, DialogManage.TimeCount timeCount) {
                        // Keeps the dialog's countdown for onDestroy and marks the request as
                        // SEND, with no code attached.
                        thisTimeCount = timeCount;
                        bindType = BIND_PHONE_TYPE_SEND;
                        ttbBindPhoneRequest(bindType, params.aid, mobile, null);
                    }

                    @Override
                    public void onCloseBtnClick() {
                        // Closing the bind dialog abandons this payment screen.
                        backPress();
                    }
                });
        dialogBindPhone.show();
    }

    /**
     * 支付短信验证码Dialog显示
     */
    private void displayGetPaySMSDlg() {
        // Replaces dialogBindPhone with the pay-SMS dialog in mode 2. Its OK button passes only
        // the entered code to ttbPayPre and ignores the mobile argument.
        dialogBindPhone = DialogManage.getInstance().bindPhoneDialog2(getContext(), 2, new DialogManage.ButtonClickListener2() {
            @Override
            public void onOKBtnClick(String mobile, String validCode) {
                ttbPayPre(validCode);
            }

            @Override
            public void onGetCodeBtnClick(String s, DialogManage.TimeCount timeCount) {
                thisTimeCount = timeCount;
                // Sends the pay SMS. The response then updates this dialog's tip line.
                ttbSendPaySMSRequest();
            }

            @Override
            public void onCloseBtnClick() {
            }
        });
        // The get-code button is clicked by code right after show, so the first SMS is requested
        // as soon as the dialog opens.
        Button button = (Button) dialogBindPhone.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_get_btn2"));
        dialogBindPhone.show();
        button.performClick();
    }

    @Override
    public void onDestroy() {
        // Dismisses whichever dialog is held and stops any running code countdown before the
        // fragment goes away.
        if (dialogBindPhone != null)
            dialogBindPhone.dismiss();
        if (thisTimeCount != null) {
            thisTimeCount.cancel();
            thisTimeCount.onFinish();
        }
        super.onDestroy();
    }

    @Override
    public void getArgsBundle(Bundle bundle) {
    }
}
