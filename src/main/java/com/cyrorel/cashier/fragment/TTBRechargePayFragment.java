/*
 * Runs the TTB coin payment screen. initView resets the cached balance and voucher list, shows
 * loading and requests the balance. A successful balance reply sets the pay button and chains a
 * handling-fee query. Pressing pay first checks whether a phone is bound, then opens the bind
 * dialog, the SMS-code dialog or pays directly through ttbPayPre. Every network reply lands in
 * onHttpResult, which picks a branch by comparing the reply's session with the stored session
 * fields. Balance, needed-amount and fee display updates go through handler messages.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.callback.TTBPayInterface;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.data.TTBParams;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.net.session.QueryHandlingChargeSession;
import com.cyrorel.cashier.net.session.QueryMobileSession;
import com.cyrorel.cashier.net.session.TTBBindPhoneSession;
import com.cyrorel.cashier.net.session.TTBPayTypeSession;
import com.cyrorel.cashier.net.session.TTBPaymentSession;
import com.cyrorel.cashier.net.session.TTBSendPaySMSSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.DialogManage;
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
 * 兔兔币充值支付页面
 */
public class TTBRechargePayFragment extends BaseFragment implements TTBPayInterface, View.OnClickListener, OnHttpResultListener {
  private static final String CURRENT_PAGE_NAME = "TTBRechargePayFragment";

  public TTBRechargePayFragment() {
  }

  private TextView rechargePromptTv;
  /**
   * 显示当前兔兔币余额数量
   */
  private TextView leftAmountTv;
  /**
   * Shows the amount still to pay, formatted through TITLE_FORMAT, both at setup and after voucher
   * changes.
   */
  private TextView usageAmountTv;
  /**
   * Fee line. It is hidden when the fee reply's payment id does not match, when the fee query
   * fails, and on any network error.
   */
  private TextView handlingTv;
  private CheckBox ttbPayCb;
  /**
   * payBtn is enabled only while the balance covers the amount compared against it. rechargeBtn
   * hands off to BillingService.
   */
  private View payBtn, rechargeBtn;
  /**
   * Balance parsed from DataCache.ttbLeftParams.amount when the balance reply is handled. It is 0
   * when that string is empty.
   */
  private Double leftMoney = 0.0;
  /**
   * Product price parsed once in initView from the cached payment params. It stays 0.0 when money
   * is null.
   */
  private Double productMoney = 0.0;
  /**
   * Sum of usage amounts of checked vouchers. reFreshNeedMoneyCount and ttbPayPre each reset it to
   * zero and recompute it.
   */
  private Double selectVoucherMoney = 0.0;
  /**
   * Voucher sum plus cash remainder, set in ttbPayPre and compared with productMoney before
   * paying.
   */
  private Double selectMoney = 0.0;
  /**
   * Formatted fee from the last fee message, copied to DataCache.handlingCharge when a payment
   * reply arrives. It stays empty if no fee was shown.
   */
  private String handlingMoney = "";

  private HttpApp httpApp;
  /**
   * onHttpResult routes replies by comparing the reply's session with these fields with equals.
   * Each request method therefore stores its new session here before handing it to httpApp.
   */
  private HttpSession ttbPayTypeSession, ttbPaymentSession, ttbBindPhoneSession, ttbSendSMSSession, queryMobileSession, handlingChargeSession;

  /**
   * Countdown passed in by the last get-code click in either dialog. It is kept so onDestroy can
   * stop it.
   */
  private DialogManage.TimeCount thisTimeCount;

  private static final int MSG_TTB_PAYTYPE_GET = 1;
  private static final int MSG_TTB_NEEDMONEY_CHANGE = 2;
  private static final int MSG_TTB_HANDLING_CHARGE = 3;
  /**
   * One pay-type entry per voucher, "id,amount#". For example, voucher id 7 using 5 followed by a
   * cash part of 3.00 gives "7,5#o,3.00#".
   */
  private static final String TTB_FORMAT = "%s,%s#";
  private static final String TITLE_FORMAT = ResUtil.getString("snailcashier_title_mobile_card_payment");

  /**
   * FORMAT1 is used when the fee reply's discount type is 2, FORMAT2 when it is 1. The amount is
   * wrapped in a colored font tag for Html.fromHtml.
   */
  private static final String HANDLING_FORMAT1 = ResUtil.getString("snailcashier_text_need_handling_money") + "<font color='#ff5843'>%s</font>";
  private static final String HANDLING_FORMAT2 = ResUtil.getString("snailcashier_text_discount") + "<font color='#ff5843'>%s</font>";
  private static final String TTB_LEFT_FORMAT = ResUtil.getString("snailcashier_text_ttb_left") + "<font color='#ff5843'>%s</font>";
  private Dialog dialogBindPhone;
  private static final String BIND_PHONE_TYPE_SEND = "1";
  private static final String BIND_PHONE_TYPE_VALIDATE = "2";
  /**
   * Records which bind request went out last, so the single bind-session reply can tell a code
   * send from a validation. The initial "0" matches neither branch.
   */
  private String bindType = "0";
  /**
   * Applies view updates from messages. For the amount and fee codes, obj carries a Double.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        // obj is productMoney minus the checked voucher sum. With balance 8, price 10 and vouchers
        // of 3, the need is 7 and the button is enabled.
        case MSG_TTB_NEEDMONEY_CHANGE:
          usageAmountTv.setText(Html.fromHtml(String.format(TITLE_FORMAT, CommonUtil.cashFormat((Double) msg.obj))));
          if (leftMoney >= (Double) msg.obj) {
            setPayButtonEnabled(true);
          } else {
            setPayButtonEnabled(false);
          }
          break;
        // Reads the balance cached by the balance reply, in the TTBParams that initView freshly
        // installed. It compares against the full productMoney, not the voucher-reduced need.
        case MSG_TTB_PAYTYPE_GET:
          if (DataCache.getInstance().ttbLeftParams.amount.isEmpty()) {
            leftMoney = 0d;
          } else {
            leftMoney = Double.valueOf(DataCache.getInstance().ttbLeftParams.amount);
          }
          leftAmountTv.setText(Html.fromHtml(String.format(TTB_LEFT_FORMAT, CommonUtil.cashFormat(leftMoney))));
          if (leftMoney >= productMoney) {
            setPayButtonEnabled(true);
          } else {
            setPayButtonEnabled(false);
          }

          // The fee query is started only here, so it always follows a successful balance reply.
          ttbPayHandlingRequest();
          break;
        // arg2 1 treats obj as a percentage of productMoney, so price 50 and value 2 give 1. arg2
        // 2 uses obj as a fixed amount. Any other arg2 leaves the fee string empty.
        case MSG_TTB_HANDLING_CHARGE:
          Double number = (Double) msg.obj;
          String handlingTotal = "";
          if (msg.arg2 == 1) {
            number = productMoney * number / 100;
            handlingTotal += CommonUtil.cashFormat2(number);
          } else if (msg.arg2 == 2) {
            handlingTotal += CommonUtil.cashFormat2(number);
          }
          handlingMoney = handlingTotal;
          // arg1 chooses the discount text (1) or the fee text (2). Other values leave the view
          // text as it was.
          if (msg.arg1 == 1) {
            handlingTv.setText(Html.fromHtml(String.format(HANDLING_FORMAT2, handlingTotal + "")));
          } else if (msg.arg1 == 2) {
            handlingTv.setText(Html.fromHtml(String.format(HANDLING_FORMAT1, handlingTotal + "")));
          }
          // Ends the loading started in initView or after a recharge, once the fee is shown.
          dismissLoading();
          break;
      }
    }
  };

  @Override
  public void getArgsBundle(Bundle bundle) {

  }

  @Override
  public int createLayoutId() {
    return ResUtil.getLayoutId("snailcashier_activity_ttb_recharge");
  }

  @Override
  protected void initData() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pans the window instead of resizing it when the soft keyboard opens, for example for the
    // code dialogs.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  @Override
  protected void initView() {
    httpApp = new HttpApp(getContext());
    httpApp.setOnHttpResultListener(this);
    // Library error toasts are off because the failure branch of onHttpResult shows its own
    // message.
    httpApp.setShowErrorToast(false);
    rechargePromptTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_pay_prompt"));
    // The recharge prompt appears only when setPayButtonEnabled(false) runs.
    rechargePromptTv.setVisibility(View.GONE);
    leftAmountTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_tv_leftmoney"));
    usageAmountTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_tv_needmoney"));
    ttbPayCb = (CheckBox) findViewById(ResUtil.getViewId("cyrorel_ttb_cb"));
    ttbPayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          ttbPayCb.setChecked(false);
          setPayButtonEnabled(false);
        } else {
          ttbPayCb.setChecked(true);
          setPayButtonEnabled(true);
        }
      }
    });
    payBtn = findViewById(ResUtil.getViewId("cyrorel_ttb_pay_btn"));
    rechargeBtn = findViewById(ResUtil.getViewId("cyrorel_ttb_recharge_btn"));
    payBtn.setOnClickListener(this);
    rechargeBtn.setOnClickListener(this);

    if (DataCache.getInstance().getPaymentParams().money != null) {
      productMoney = Double.valueOf(DataCache.getInstance().getPaymentParams().money);
    }
    usageAmountTv.setText(Html.fromHtml(String.format(TITLE_FORMAT, CommonUtil.cashFormat(productMoney))));
    handlingTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_ttb_tv_handling"));

    // Fresh balance and voucher holders mean the handler and reFreshNeedMoneyCount see only data
    // from this screen's requests.
    DataCache.getInstance().ttbLeftParams = new TTBParams();
    DataCache.getInstance().ttbVoucherParamsList = new ArrayList<>();
    // The loading stays up until the fee reply is handled or an error leaves the page.
    TTBRechargePayFragment.this.showLoading();
    ttbPayTypeRequest();
  }

  @Override
  public void onClick(View v) {
    if (v.equals(rechargeBtn)) {
      PaymentParams paymentParams = DataCache.getInstance().getPaymentParams();
      if (paymentParams == null) {
        return;
      }
      // The sandbox flag is checked first, then the TJ flag, otherwise the default security is
      // used.
      BillingSecurity security = DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 :
          DataCache.getInstance().isTJbox ? BillingSecurity.securityTJ() : BillingSecurity.security();

      // Whole recharge amount is the price rounded up, with a minimum of 1. For example, 3.2 gives
      // 4 and 0.5 gives 1.
      int amount = 1;
      if (CommonUtil.compareMoney(Math.ceil(paymentParams.getMoney()), 1.0) > 0) {
        amount = (int) Math.ceil(paymentParams.getMoney());
      }
      ReChargeParams params = new ReChargeParams();
      params.setMobileNum(paymentParams.account);
      params.setShmoney(1);
      params.setAmount(amount);
      params.setBillingSecurity(security);
      params.setImprestType("w");
      params.setProductName(ResUtil.getString("snailcashier_payment_btn_recharge") + "（android）");
      params.setTtbiz("10101096");
      params.setLoginAcc(paymentParams.account);
      params.setLoginAid(paymentParams.aid);
      // The callback resets the recharge flags. Only resultCode 1 re-queries the balance, which
      // also re-runs the fee query.
      BillingService.reChargeMobile(getActivity(), params, new PaymentCallback() {
        @Override
        public void onPaymentCallback(int resultCode, String resultMessage) {
          T.sandboxShow(getActivity(), "resultCode:" + resultCode + "\nresultMessage:" + resultMessage);
          DataCache.getInstance().isRecharge = false;
          DataCache.getInstance().hasRechargeBtn = true;
          LogUtil.d("@CyroRel.", "支付-->充值回调: " + resultCode + "=" + resultMessage);
          if (resultCode == 1) {
            TTBRechargePayFragment.this.showLoading();
            ttbPayTypeRequest();
          }
        }
      });
    } else if (v.equals(payBtn)) {
      // Payment always starts with the phone-binding check, not with the payment request itself.
      queryMobileRequest();
    }
  }

  /**
   * Returns the price minus the voucher sum from the last recompute. It does not rescan the
   * voucher list.
   */
  @Override
  public Double getNeedMoneyCount() {
    return productMoney - selectVoucherMoney;
  }

  /**
   * Rescans the cached voucher list and posts the new need to the handler, which updates the text
   * and the pay button.
   */
  @Override
  public void reFreshNeedMoneyCount() {
    Message message_needmoney = new Message();
    ArrayList<TTBParams> ttbVoucherParamsList = (ArrayList<TTBParams>) DataCache.getInstance().ttbVoucherParamsList;
    selectVoucherMoney = 0d;
    selectMoney = 0d;
    for (TTBParams params : ttbVoucherParamsList) {
      String usageM = params.getUsageAmount();
      // Empty amounts count as "0" and are skipped. Only the exact string "0" is skipped; other
      // zero forms parse to 0 and add nothing.
      if (usageM.isEmpty()) {
        usageM = "0";
      }
      if (params.getCheck() && !usageM.equals("0")) {
        selectVoucherMoney += Double.valueOf(usageM);
      }
    }
    message_needmoney.obj = productMoney - selectVoucherMoney;
    message_needmoney.what = MSG_TTB_NEEDMONEY_CHANGE;
    handler.sendMessage(message_needmoney);
  }

  /**
   * Keeps the recharge prompt visible exactly when the pay button is disabled.
   */
  @Override
  public void setPayButtonEnabled(Boolean b) {
    if (b) {
      payBtn.setEnabled(true);
      rechargePromptTv.setVisibility(View.GONE);
    } else {
      payBtn.setEnabled(false);
      rechargePromptTv.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 兔兔币余额查询
   */
  private void ttbPayTypeRequest() {
    // Each call creates a new session, so only the latest balance request matches in onHttpResult.
    ttbPayTypeSession = new TTBPayTypeSession();
    httpApp.request(ttbPayTypeSession);
  }

  /**
   * 兔兔币手续费查询
   */
  private void ttbPayHandlingRequest() {
    // Fee query. Its reply is shown only when its payment id matches the payment's platformid.
    handlingChargeSession = new QueryHandlingChargeSession();
    httpApp.request(handlingChargeSession);
  }

  /**
   * 联网-绑定手机号码
   */
  private void ttbBindPhoneRequest(String mobile, String codeE, String mobileE, String codeP) {
    // Used for both sending a code and validating one. The first argument holds the bind type, and
    // bindType tells the reply apart.
    ttbBindPhoneSession = new TTBBindPhoneSession(mobile, codeE, mobileE, codeP);
    httpApp.request(ttbBindPhoneSession);
  }

  /**
   * 联网-发送支付短信验证码
   */
  private void ttbSendPaySMSRequest() {
    // Its reply writes into the tip view of dialogBindPhone, so the SMS dialog must exist before
    // this call.
    ttbSendSMSSession = new TTBSendPaySMSSession();
    httpApp.request(ttbSendSMSSession);
  }

  /**
   * 联网查询手机号码是否绑定手机
   */
  private void queryMobileRequest() {
    queryMobileSession = new QueryMobileSession();
    httpApp.request(queryMobileSession);
    // The loading is dismissed at the start of the mobile-query reply branch.
    showLoading();
  }

  /**
   * 联网-兔兔币充值卡支付支付
   */
  private void ttbPayRequest(String paytype, String smscode) {
    // paytype is the string built by ttbPayPre. smscode is null when no SMS step is used.
    ttbPaymentSession = new TTBPaymentSession(paytype, smscode);
    httpApp.request(ttbPaymentSession);
  }

  /**
   * Builds the pay-type string from checked vouchers plus a trailing cash entry, then pays only if
   * the total matches the price.
   */
  private void ttbPayPre(String smscode) {
    ArrayList<TTBParams> ttbVoucherParamsList = (ArrayList<TTBParams>) DataCache.getInstance().ttbVoucherParamsList;
    String paytype = "";
    selectVoucherMoney = 0d;
    selectMoney = 0d;
    for (TTBParams params : ttbVoucherParamsList) {
      String usageM = params.getUsageAmount();
      if (usageM.isEmpty()) {
        usageM = "0";
      }
      if (params.getCheck() && !usageM.equals("0")) {
        selectVoucherMoney += Double.valueOf(usageM);
        paytype += String.format(TTB_FORMAT, params.getTypeID(), params.getUsageAmount());
      }
    }
    Double needCashMount = productMoney - selectVoucherMoney;
    // The cash remainder is rounded half-up to two decimals. For example, price 10 with vouchers
    // of 3 appends "o,7.00#".
    paytype += String.format(TTB_FORMAT, "o", new BigDecimal(needCashMount).setScale(2, BigDecimal.ROUND_HALF_UP));
    // voucher sum plus (price minus voucher sum) equals productMoney in plain arithmetic. The
    // mismatch tip appears only when compareMoney reports the two doubles differ.
    selectMoney = selectVoucherMoney + needCashMount;
    LogUtil.d("@CyroRel.", "需付金额-" + needCashMount + "兔兔币余额-" + leftMoney + "选中代金券总金额-" + selectVoucherMoney + "最终选择的金额-" + selectMoney + "\nformatMoney-[" + paytype + "]");
    int flag = CommonUtil.compareMoney(selectMoney, productMoney);
    if (flag != 0) {
      T.shortShow(getContext(), ResUtil.getString("snailcashier_text_pay_compare_tip"));
    } else {
      ttbPayRequest(paytype, smscode);
    }
  }

  /**
   * Any failed request takes the else branch at the end: the fee line is hidden, the error is
   * toasted and the page is left.
   */
  @Override
  public void onHttpResult(HttpResult httpResult) {
    Message message = new Message();
    if (httpResult.isSuccess()) {
      HttpSession httpSession = httpResult.getHttpSession();
      String jsonStr = (String) httpSession.getResponseData();
      if (httpSession.equals(ttbPayTypeSession)) {
        TTBPayTypeSession.Response tempResponse = new TTBPayTypeSession.Response(jsonStr);
        // Balance code 1 goes to the handler. Any other code toasts the server message and leaves
        // the page.
        if (tempResponse.getDataCode() == 1) {
          message.what = MSG_TTB_PAYTYPE_GET;
          handler.sendMessage(message);
        } else {
          T.shortShow(getContext(), tempResponse.getFuckedMessage(tempResponse.getDataCode(), tempResponse.getDataMessage()));
          backPress();
        }
      } else if (httpSession.equals(handlingChargeSession)) {
        QueryHandlingChargeSession.Response tempResponse = new QueryHandlingChargeSession.Response(jsonStr);
        if (tempResponse.isCodeSuccess()) {
          if (DataCache.getInstance().getPaymentParams().platformid == tempResponse.getPaymentId()) {

            message.what = MSG_TTB_HANDLING_CHARGE;
            message.arg1 = tempResponse.getDiscountType();
            message.arg2 = tempResponse.getCalcStandard();
            message.obj = tempResponse.getValue();
            handler.sendMessage(message);
            // The view is made visible immediately, while its text is filled in when the handler
            // processes the message.
            handlingTv.setVisibility(View.VISIBLE);
          } else {
            handlingTv.setVisibility(View.GONE);
            dismissLoading();
          }
        } else {
          handlingTv.setVisibility(View.GONE);
          T.shortShow(getContext(), tempResponse.getFuckedMessage());
          backPress();
        }
      } else if (httpSession.equals(ttbBindPhoneSession)) {
        TTBBindPhoneSession.Response tempResponse = new TTBBindPhoneSession.Response(jsonStr);
        if (tempResponse.getCode() == 1) {
          // A successful validation closes the bind dialog and shows the success dialog, which
          // continues to payment.
          if (bindType.equals(BIND_PHONE_TYPE_VALIDATE)) {
            T.shortShow(getContext(), tempResponse.getMessage());
            dialogBindPhone.dismiss();
            displayBindSuccessDlg();
          } else if (bindType.equals(BIND_PHONE_TYPE_SEND)) {
            if (tempResponse.getCode() == 1) {
              String sendOk = ResUtil.getString("snailcashier_sms_send_ok");
              // A positive remaining-send count is appended to the success text. A count of zero
              // warns that no more codes can be sent.
              if (tempResponse.getRemainderCounts() > 0) {
                String strCounts = String.format(ResUtil.getString("snailcashier_counts_phone_send"), tempResponse.getRemainderCounts() + "");
                T.shortShow(getContext(), sendOk + strCounts);
              } else if (tempResponse.getRemainderCounts() == 0) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_no_again"));
              }
            } else {
              if (tempResponse.getRemainderCounts() == 0) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_upper_limit"));
              } else if (tempResponse.getRemainderCounts() == -1) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_fail"));
              } else {
                T.shortShow(getContext(), tempResponse.getFuckedMessage());
              }

            }
          }
        } else {
          T.shortShow(getContext(), tempResponse.getFuckedMessage());
        }
      } else if (httpSession.equals(ttbSendSMSSession)) {
        TTBSendPaySMSSession.Response tempResponse = new TTBSendPaySMSSession.Response(jsonStr);
        // The tip view belongs to the SMS dialog last stored in dialogBindPhone by
        // displayGetPaySMSDlg.
        TextView textView = (TextView) dialogBindPhone.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_tip"));
        if (tempResponse.getDataCode() == 1) {
          String sendOk = ResUtil.getString("snailcashier_sms_send_ok");
          T.shortShow(getContext(), sendOk);
          if (tempResponse.getRemainderCounts() > 0) {
            String strCounts = String.format(ResUtil.getString("snailcashier_counts_phone_send"), tempResponse.getRemainderCounts() + "");
            textView.setVisibility(View.VISIBLE);
            textView.setText(strCounts);
          } else if (tempResponse.getRemainderCounts() == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(ResUtil.getString("snailcashier_sms_no_again"));
          }
        } else {
          if (tempResponse.getRemainderCounts() == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(ResUtil.getString("snailcashier_sms_send_upper_limit"));
          } else if (tempResponse.getRemainderCounts() == -1) {
            textView.setVisibility(View.GONE);
            T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_fail"));
          } else {
            T.shortShow(getContext(), tempResponse.getFuckedMessage(tempResponse.getDataCode(), tempResponse.getDataMessage()));
          }

          // A failure whose message is the not-bound text swaps the SMS dialog for the bind
          // prompt.
          if (tempResponse.getMessage().equals("未绑定手机")) {
            dialogBindPhone.dismiss();
            displayPromptDlg();
          }
        }
      } else if (httpSession.equals(ttbPaymentSession)) {
        TTBPaymentSession.Response tempResponse = new TTBPaymentSession.Response(jsonStr);
        // createDate is cached before the code is checked, so the result page has it on success
        // and on failure.
        DataCache.getInstance().createDate = tempResponse.getCreateDate();

        // Both outcomes store the fee and open the result page. A failure also passes the server's
        // code and toasts its message.
        if (tempResponse.getDataCode() == 1) {
          String payRes = ResUtil.getString("snailcashier_payment_result_ok");
          DataCache.getInstance().handlingCharge = handlingMoney;
          goToResultPage(1, payRes);
        } else {
          int code = tempResponse.getDataCode();
          String payRes = tempResponse.getFuckedMessage(tempResponse.getDataCode(), tempResponse.getDataMessage());
          DataCache.getInstance().handlingCharge = handlingMoney;
          T.shortShow(getContext(), payRes);
          goToResultPage(code, payRes);
        }
      } else if (httpSession.equals(queryMobileSession)) {
        QueryMobileSession.Response tempResponse = new QueryMobileSession.Response(jsonStr);
        dismissLoading();
        if (tempResponse.getCode() == 1) {
          // Only bind state "1" with a non-empty mobile proceeds. The mobile is cached, then
          // ttbIsSMS chooses the SMS dialog or direct payment. Every other case shows the bind
          // prompt.
          if (tempResponse.getBindState().equals("1")) {
            if (!tempResponse.getMobile().isEmpty()) {
              DataCache.getInstance().getPaymentParams().mobileNo = tempResponse.getMobile();
              // 缓存手机号码
              if (DataCache.getInstance().ttbIsSMS) {
                displayGetPaySMSDlg();
              } else {
                showLoading();
                ttbPayPre(null);
              }
            } else {
              displayPromptDlg();
            }
          } else {
            displayPromptDlg();
          }
        } else {
          T.shortShow(getContext(), tempResponse.getFuckedMessage());
        }
      }
    } else {
      // Covers every request type, so even a failed fee or SMS request leaves the page.
      handlingTv.setVisibility(View.GONE);
      String errorTip = ResUtil.getString("snailcashier_toast_error_unknown");
      if (httpResult.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
        errorTip = ResUtil.getString("snailcashier_error_http_connect_fail");
      } else if (httpResult.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
        errorTip = ResUtil.getString("snailcashier_error_http_connect_timeout");
      } else if (httpResult.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
        errorTip = ResUtil.getString("snailcashier_toast_error_unknown");
      } else if (httpResult.getHttpError() == HttpResult.HttpError.ERROR) {
        errorTip = ResUtil.getString("snailcashier_error_http_connect_unknown");
      } else if (httpResult.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
        errorTip = ResUtil.getString("snailcashier_error_http_connect_oom");
      }
      T.shortShow(getContext(), errorTip);
      backPress();
    }
  }

  /**
   * 提示绑定手机号
   */
  private void displayPromptDlg() {
    // OK opens the bind-phone dialog. Close leaves the page.
    DialogManage.getInstance().customDialog(getContext(),
        ResUtil.getString("snailcashier_dialog_tip"),
        ResUtil.getString("snailcashier_dialog_unbind_ttb"),
        ResUtil.getString("snailcashier_dialog_bind"),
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
   * 提示绑定手机成功
   */
  private void displayBindSuccessDlg() {
    // OK continues to payment the same way as the mobile-query branch, by SMS or directly. Close
    // does nothing.
    DialogManage.getInstance().customDialog(getContext(),
        ResUtil.getString("snailcashier_dialog_tip"),
        ResUtil.getString("snailcashier_dialog_bind_phone_success"),
        ResUtil.getString("snailcashier_dialog_ok"),
        new DialogManage.ButtonClickListener() {
          @Override
          public void onOkBtnClick() {
            if (DataCache.getInstance().ttbIsSMS) {
              displayGetPaySMSDlg();
            } else {
              ttbPayPre(null);
            }
          }

          @Override
          public void onCloseBtnClick() {
          }
        }).show();
  }

  /**
   * 绑定手机号
   */
  private void displayBindPhoneDlg() {
    final PaymentParams params = DataCache.getInstance().getPaymentParams();
    // bindType is set before each request so the bind reply takes the right branch. Get-code sends
    // the account aid and phone without a code; OK also sends the entered code.
    dialogBindPhone = DialogManage.getInstance().bindPhoneDialog(getContext(), 1,
        ResUtil.getString("snailcashier_dialog_bind_phone"),
        ResUtil.getString("snailcashier_dialog_ok"),
        new DialogManage.ButtonClickListener2() {
          @Override
          public void onOKBtnClick(String phoneNumber, String code) {
            bindType = BIND_PHONE_TYPE_VALIDATE;
            ttbBindPhoneRequest(BIND_PHONE_TYPE_VALIDATE, params.aid, phoneNumber, code);
          }

          @Override
          public void onGetCodeBtnClick(String phoneNumber, DialogManage.TimeCount timeCount) {
            thisTimeCount = timeCount;
            bindType = BIND_PHONE_TYPE_SEND;
            ttbBindPhoneRequest(BIND_PHONE_TYPE_SEND, params.aid, phoneNumber, null);
          }

          @Override
          public void onCloseBtnClick() {
            backPress();
          }
        });
    dialogBindPhone.show();
  }

  /**
   * 获取支付短信校验码
   */
  private void displayGetPaySMSDlg() {
    // Reuses the dialogBindPhone field for the SMS dialog. OK passes the entered code to
    // ttbPayPre.
    dialogBindPhone = DialogManage.getInstance().bindPhoneDialog2(getContext(), 2,
        new DialogManage.ButtonClickListener2() {
          @Override
          public void onOKBtnClick(String phoneNumber, String code) {
            ttbPayPre(code);
          }

          @Override
          public void onGetCodeBtnClick(String phoneNumber, DialogManage.TimeCount timeCount) {
            thisTimeCount = timeCount;
            ttbSendPaySMSRequest();
          }

          @Override
          public void onCloseBtnClick() {
          }
        });
    Button button = (Button) dialogBindPhone.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_get_btn2"));
    dialogBindPhone.show();
    // Clicking the get-code button after show sends the first payment SMS without user action.
    button.performClick();
  }

  @Override
  public void onDestroy() {
    if (dialogBindPhone != null) {
      dialogBindPhone.dismiss();
    }
    if (thisTimeCount != null) {
      thisTimeCount.cancel();
      thisTimeCount.onFinish();
    }
    super.onDestroy();
  }
}
