/*
 * Collects the cardholder details needed to bind a bank card, then verifies an SMS code and asks
 * for an order number. The SMS button validates the form, writes the values into the BankParams
 * held by the DataCache singleton and calls BillingLogic.yibaoBindCard. Replies come back through
 * the PageFinishListener callbacks: getBindRequestId passes the request ID on to yibaoBindCardSms.
 * The Next button sends the SMS code with the stored requestId, finishValidateBind saves the bind
 * ID and requests an order number, and getOrderNum opens the next page with that number. A
 * 90-second countdown locks the phone field and SMS button between requests.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.cashier.BillingLogic;
import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.session.YibaoBankBindValidateSession;
import com.cyrorel.cashier.net.session.YibaoBankOrderSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.TimeCountView;
import com.cyrorel.cashier.utils.ui.ClearEditText;
import com.cyrorel.utils.ResUtil;

import java.util.List;

public class YibaoBankBindFragment2 extends BaseFragment implements View.OnClickListener, BillingLogic.PageFinishListener {
    /**
     * These are the possible values of identityPosition. Each one selects which ID check runs in
     * onClick and which identity type code, "01" to "04", is stored.
     */
    private static final int TYPE_IDENTITY = 0;
    private static final int TYPE_PASSPORT = 1;
    private static final int TYPE_HKMACAO = 2;
    private static final int TYPE_TAIWAN = 3;

    // views
    private TextView cardTypeTv;
    private ClearEditText userNameEt;
    private ClearEditText idEt;
    private ClearEditText phoneEt;
    private ClearEditText cvv2Et;
    private ClearEditText thruEt;
    private LinearLayout cvv2Layout;
    private LinearLayout thruLayout;
    private ClearEditText captchaEt;
    private Button requestSmsBtn;
    private TimeCountView timeCountView;
    private Button nextBtn;

    /**
     * Shared with other screens through DataCache.getInstance().bankParams. This fragment changes
     * it and writes it back, so any code reading the cache sees the updated card and holder
     * fields.
     */
    private BankParams bankParams;
    private String userName;
    private String idNum;
    private String phoneNum;
    private String cvv2Num;
    private String thruNum;
    private String cardName;
    private int cardType;
    private String identityType;
    private String smsCode;
    /**
     * Set by getBindRequestId and finishSendBindSms and passed to yibaoBindCardValidate. It stays
     * null until one of those callbacks runs.
     */
    private String requestId;
    /**
     * This class only reads this field, so with its starting value TYPE_IDENTITY the
     * isValidIdentity check and code "01" are used.
     */
    private int identityPosition = 0;
    private BillingLogic billingLogic;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_yibao_bind2");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Stops the countdown and runs its finish step before teardown, the same pair used in
        // finishSendBindSms, so no tick reaches the views afterwards.
        if (null != timeCountView) {
            timeCountView.cancel();
            timeCountView.onFinish();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // DataCache must already hold a non-null bankParams. The card name and type are read once
        // here, and cardType is written back unchanged in onClick.
        bankParams = DataCache.getInstance().bankParams;
        cardName = bankParams.getCardName();
        cardType = bankParams.getCardType();
        billingLogic = new BillingLogic(getContext());

        cardTypeTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_tv_card_type"));
        userNameEt = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_et_name"));
        idEt = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_et_identity"));
        phoneEt = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_et_mobile"));
        cvv2Layout = (LinearLayout) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_ll_cvv2"));
        thruLayout = (LinearLayout) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_ll_thru"));
        cvv2Et = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_et_cvv2"));
        thruEt = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_et_thru"));
        captchaEt = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_et_captcha"));
        requestSmsBtn = (Button) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_btn_captcha"));
        nextBtn = (Button) findViewById(ResUtil.getViewId("cyrorel_yb_bind2_btn_next"));

        // card type 2 is a credit card, which needs cvv2 and valid-thru
        if (bankParams.getCardType() == 2) {
            cvv2Layout.setVisibility(View.VISIBLE);
            thruLayout.setVisibility(View.VISIBLE);
            cardTypeTv.setText(cardName + ResUtil.getString("snailcashier_text_credit_card"));
        } else {
            cvv2Layout.setVisibility(View.GONE);
            thruLayout.setVisibility(View.GONE);
            cardTypeTv.setText(cardName + ResUtil.getString("snailcashier_text_cash_card"));
        }

        requestSmsBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        // The countdown runs 90000 ms with a 1000 ms tick. Each tick shows whole seconds by
        // integer division, so 45300 ms shows 45, and it disables the phone field so the number
        // cannot change while a code is pending.
        timeCountView = new TimeCountView(90000L, 1000L, requestSmsBtn, new TimeCountView.TimeCountViewListener() {
            @Override
            public void onCountViewFinish() {
                // Runs when the countdown ends or is ended early, unlocking the phone field and
                // the SMS button for a new request.
                phoneEt.setEnabled(true);
                requestSmsBtn.setEnabled(true);
                requestSmsBtn.setText(ResUtil.getString("snailcashier_text_retrieve"));
            }

            @Override
            public void onCountViewTick(long millisUntilFinished) {
                phoneEt.setEnabled(false);
                requestSmsBtn.setEnabled(false);
                String format = ResUtil.getString("snailcashier_text_second_format");
                requestSmsBtn.setText(String.format(format, millisUntilFinished / 1000L));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The form fields are read only in this branch. The Next button relies on the values this
        // branch saved into bankParams.
        if (v.equals(requestSmsBtn)) {
            userName = userNameEt.getText().toString().trim();  // userName
            idNum = idEt.getText().toString().trim();           // userIdNum
            phoneNum = phoneEt.getText().toString().trim();     // phoneNum
            cvv2Num = cvv2Et.getText().toString().trim();       // cvv2Num
            thruNum = thruEt.getText().toString().trim();       // thruNum

            // Checks run in a fixed order and stop at the first failure with one toast. CVV2 and
            // valid-thru are checked only when their rows are visible, then name, ID and phone for
            // emptiness, then the ID format, then the mobile format.
            if (cvv2Layout.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(cvv2Num)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_cvv_empty_tip"));
                return;
            }

            if (thruLayout.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(thruNum)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_thru_num_empty_tip"));
                return;
            }

            if (TextUtils.isEmpty(userName)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_name_empty_tip"));
                return;
            }

            if (TextUtils.isEmpty(idNum)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_id_num_empty_tip"));
                return;
            }

            if (TextUtils.isEmpty(phoneNum)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_phone_num_empty_tip"));
                return;
            }

            // Picks the validator and identity type code by position. TYPE_PASSPORT uses
            // isValidPassport, while TYPE_IDENTITY, TYPE_HKMACAO and TYPE_TAIWAN all use
            // isValidIdentity, each with its own tip.
            switch (identityPosition) {
                case TYPE_IDENTITY:
                    if (!CommonUtil.isValidIdentity(idNum)) {
                        T.shortShow(getContext(),
                                ResUtil.getString("snailcashier_text_id_num_tip"));
                        return;
                    }
                    identityType = "01";
                    break;
                case TYPE_PASSPORT:
                    if (!CommonUtil.isValidPassport(idNum)) {
                        T.shortShow(getContext(),
                                ResUtil.getString("snailcashier_text_passport_id_num_tip"));
                        return;
                    }
                    identityType = "02";
                    break;
                case TYPE_HKMACAO:
                    if (!CommonUtil.isValidIdentity(idNum)) {
                        T.shortShow(getContext(),
                                ResUtil.getString("snailcashier_text_hkmacao_id_num_tip"));
                        return;
                    }
                    identityType = "03";
                    break;
                case TYPE_TAIWAN:
                    if (!CommonUtil.isValidIdentity(idNum)) {
                        T.shortShow(getContext(),
                                ResUtil.getString("snailcashier_text_taiwan_id_num_tip"));
                        return;
                    }
                    identityType = "04";
                default:
                    break;
            }

            if (!CommonUtil.isValidMobile(phoneNum)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_phone_num_tip"));
                return;
            }

            // Reached only after every check passes, so bankParams never receives a partial set of
            // holder fields from this screen.
            bankParams.setUserName(userName);
            bankParams.setIdengtityType(identityType);
            bankParams.setIdengtityNum(idNum);
            bankParams.setCardType(cardType);
            bankParams.setPhone(phoneNum);

            // An empty CVV2 or valid-thru value leaves whatever bankParams already held. For a
            // non-credit card the rows are hidden, so these setters are normally skipped.
            if (!TextUtils.isEmpty(cvv2Num)) {
                bankParams.setCvv2(cvv2Num);
            }

            if (!TextUtils.isEmpty(thruNum)) {
                bankParams.setBindValidThru(thruNum);
            }
            // Stores the updated instance in the cache so other code reading DataCache sees these
            // fields.
            DataCache.getInstance().bankParams = bankParams;

            // This fragment is passed as the listener, so the reply arrives through its
            // PageFinishListener callbacks below.
            billingLogic.yibaoBindCard(loadingDlg, this);

            // The countdown starts as soon as the request is sent, not when it succeeds.
            // finishSendBindSms ends it early if no request ID comes back.
            timeCountView.start();

        } else if (v.equals(nextBtn)) {
            smsCode = captchaEt.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_sms_code_empty_tip"));
                return;
            }
            // requestId is whatever the latest bind callback stored, and it is passed as is.
            billingLogic.yibaoBindCardValidate(smsCode, requestId, loadingDlg, this);
        }
    }

    @Override
    public void getBankList(List<BankParams> bankList) {

    }

    @Override
    public void finishGetAid() {

    }

    @Override
    public void getOrderNum(YibaoBankOrderSession.Response response) {
        // createDate is cached before the order number is checked, so it is stored even when the
        // number turns out to be empty.
        if (response.isYibaoSuccess()) {
            DataCache.getInstance().createDate = response.getCreateDate();
            // An empty number stops here with a tip. Only the failure branch below calls
            // dismissLoading.
            if (TextUtils.isEmpty(response.getYibaoOrderNum())) {
                T.shortShow(getContext(),
                        ResUtil.getString("snailcashier_text_order_num_failed_tip"));
                return;
            }
            T.sandboxShow(getContext(), "yibao orderNum: " + response.getYibaoOrderNum());

            Bundle bundle = new Bundle();
            // This key matches the one YibaoBankPayConfirmFragment.getArgsBundle reads; that
            // fragment closes itself if the value is empty.
            bundle.putString("yibaoOrderNum", response.getYibaoOrderNum());
            goToPage(83, bundle);
        } else {
            dismissLoading();
            T.shortShow(getContext(), response.getFuckedMessage());
        }
    }

    @Override
    public void getBindRequestId(String requestId) {
        // Saved before the SMS request so the Next button can send it even before
        // finishSendBindSms replaces it.
        this.requestId = requestId;
        billingLogic.yibaoBindCardSms(requestId, loadingDlg, this);
    }

    @Override
    public void finishSendBindSms(String requestId) {
        // An empty request ID ends the countdown early so the user can ask again. The value is
        // stored either way, including an empty one.
        if (TextUtils.isEmpty(requestId) && null != timeCountView) {
            timeCountView.cancel();
            timeCountView.onFinish();
        }
        this.requestId = requestId;
    }

    @Override
    public void finishValidateBind(YibaoBankBindValidateSession.Response response) {
        // The bind ID is saved to the shared BankParams and the cache before the order request is
        // made.
        bankParams.setBindId(response.getBindId());
        DataCache.getInstance().bankParams = bankParams;
        billingLogic.yibaoCreateOrderNum(loadingDlg, this);
    }

    @Override
    public void getArgsBundle(Bundle bundle) {

    }
}
