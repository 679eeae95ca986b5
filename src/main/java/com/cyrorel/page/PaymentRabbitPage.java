/*
 * Runs a split-payment dialog page where the product price is covered partly by amounts typed
 * against listed pay types and the rest by a remaining balance. onCreate shows the price and calls
 * requestAmount, and the amount reply fills in the balance, one input row per pay type, and the
 * total. The pay button gathers the typed amounts into payParams, adds the uncovered remainder
 * under payTypeId "o", and then shows a not-enough dialog or calls requestSms or requestPay. Every
 * request reports to onHttpResult, which tells replies apart by which session field the finished
 * session equals.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.data.DataCache;
import com.cyrorel.data.RabbitData;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.page.view.MyTwoDialog;
import com.cyrorel.session.PaymentRabbitPaySession;
import com.cyrorel.session.PaymentRabbitQueryAmountSession;
import com.cyrorel.session.PaymentRabbitQueryAmountSession.Response.Data;
import com.cyrorel.session.PaymentRabbitSendSession;
import com.cyrorel.session.UserInfoSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.session.response.UserInfoResponse;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ResUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentRabbitPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

    /**
     * Created in onCreate and given this page as listener; the request helpers below each build
     * their own BillingSessionHttpApp instead of using it.
     */
    HttpApp httpApp;
    private View backButton;
    private View closeButton;
    private TextView priceText;
    private TextView remainText;
    private View addLayout;
    private TextView addText;
    private ImageView addImage;
    ViewGroup listLayout;
    private View payButton;
    private TextView payText;
    /**
     * Stays zero until the amount query succeeds, so before then any uncovered remainder is larger
     * than the balance and leads to the not-enough dialog.
     */
    private BigDecimal remainAmount = new BigDecimal(0);

    /**
     * Toggled by each click on the add row; true means the pay-type list is shown.
     */
    private boolean expanded;
    private Data amountData;
    /**
     * Null until the amount reply succeeds; entry i belongs to child i of listLayout, because
     * populateList adds one row per entry in list order.
     */
    private List<Data> amountDataList;
    /**
     * The four session fields are matched against the finished session in onHttpResult to decide
     * how a reply is read.
     */
    PaymentRabbitQueryAmountSession amountSession;
    UserInfoSession userInfoSession;
    PaymentRabbitSendSession sendSession;
    PaymentRabbitPaySession paySession;
    /**
     * Set once in onCreate and used both for display and for the pay-press arithmetic.
     */
    BigDecimal totalPrice;
    String mobile;
    String extraInfo;
    private SmsCountdown smsCountdown;
    /**
     * Rebuilt on every pay press; each map holds a "payTypeId" and an "amount" key.
     */
    List<Map<String, String>> payParams = new ArrayList<Map<String, String>>();


    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_payment_rabbit_activity");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);

        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);

        priceText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_text_price"));
        remainText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_text_remain"));
        payText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_text_pay"));
        addLayout = findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_layout_add"));
        addText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_text_add"));
        addImage = (ImageView) findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_image_add"));
        listLayout = (ViewGroup) findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_layout_list"));
        payButton = findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_button"));
        // The add row and the list stay hidden until the amount reply has filled them.
        addLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);

        addLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

        totalPrice = new BigDecimal(DataCache.getInstance().importParams.productPrice);
        priceText.setText(ResUtil.getString("cyrorel_payment_rabbit_text_price")
                + BillingStringUtil.showPrice(totalPrice));

        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
        // The balance query starts right away, so the page fills in once that reply arrives.
        requestAmount();
    }


    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            getPageManager().backward();
        } else if (v.equals(closeButton)) {
            // Closing asks for confirmation first; only the right button gets a listener, which is
            // given this page.
            MyTwoDialog twoDialog = new MyTwoDialog(getContext());
            twoDialog.setMessage(ResUtil.getString("cyrorel_payment_rabbit_text_message"));
            twoDialog.setButtonTextLeft(ResUtil.getString("cyrorel_login_alert_text_cancel"));
            twoDialog.setButtonTextRight(ResUtil.getString("cyrorel_payment_order_button"));
            twoDialog.setButtonOnClickListenerRight(new ConfirmCloseListener(this));
            twoDialog.show();
        } else if (v.equals(addLayout)) {
            // Each click flips the state and swaps the add image to match what the list shows.
            expanded = !expanded;
            if (expanded) {
                addImage.setImageResource(ResUtil.getDrawableId("cyrorel_peyment_add2"));
                listLayout.setVisibility(View.VISIBLE);
            } else {
                addImage.setImageResource(ResUtil.getDrawableId("cyrorel_peyment_add1"));
                listLayout.setVisibility(View.GONE);
            }
        } else if (v.equals(payButton)) {
            // Cleared first so that repeated presses do not pile up entries from earlier attempts.
            payParams.clear();
            BigDecimal payed = new BigDecimal(0);
            // Child i is paired with amountDataList.get(i), so the rows must stay in the order
            // populateList added them.
            for (int i = 0; i < listLayout.getChildCount(); i++) {
                View view = listLayout.getChildAt(i);
                EditText editText = (EditText) view.findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_input_price"));
                String amount = editText.getText().toString();
                // Empty fields are skipped. Text that is not a number focuses that field and sends
                // nothing.
                if (!TextUtils.isEmpty(amount)) {
                    BigDecimal value;
                    try {
                        value = new BigDecimal(amount);
                    } catch (NumberFormatException e) {
                        editText.requestFocus();
                        return;
                    }
                    Map<String, String> payMap = new HashMap<String, String>();
                    payMap.put("payTypeId", amountDataList.get(i).getPayTypeId());
                    // The typed text is sent as it was entered; only the running sum uses the
                    // parsed value.
                    payMap.put("amount", amount);
                    payParams.add(payMap);
                    payed = payed.add(value);
                }
            }
            // whatever the extra amounts do not cover is paid from the remaining balance
            BigDecimal dev = totalPrice.subtract(payed);
            // Example: total 30 with 10 and 5 typed gives payed 15 and dev 15; typing 40 gives dev
            // -10, which shows a toast of the price text and sends nothing.
            if (dev.signum() < 0) {
                Toast.makeText(getContext(), priceText.getText(), Toast.LENGTH_SHORT).show();
                return;
            }
            // compareTo ignores scale, so a difference of 0.00 counts as zero and no balance entry
            // is added.
            if (dev.compareTo(new BigDecimal(0)) != 0) {
                Map<String, String> payMap = new HashMap<String, String>();
                // The balance share is sent under the literal payTypeId "o", with the same
                // difference formatted by showPrice.
                payMap.put("payTypeId", "o");
                payMap.put("amount", BillingStringUtil.showPrice(totalPrice.subtract(payed)));
                payParams.add(payMap);
            }
            // Example: dev 15 with remainAmount 12 shows the not-enough dialog, while dev 12 goes
            // on; isSms then decides from the collected payParams whether an SMS step comes before
            // paying.
            if (dev.compareTo(remainAmount) > 0) {
                MyOneDialog oneDialog = new MyOneDialog(getContext());
                oneDialog.setMessage(ResUtil.getString("cyrorel_payment_rabbit_error_not_enough"));
                oneDialog.setButtonText(ResUtil.getString("cyrorel_payment_rabbit_error_not_enough_button"));
                oneDialog.setButtonOnClickListener(new NotEnoughListener(this));
                oneDialog.show();
            } else {
                if (RabbitData.getInstance().isSms(payParams)) {
                    requestSms();
                } else {
                    requestPay();
                }
            }
        }
    }


    /**
     * The three request helpers follow one pattern: a new BillingSessionHttpApp with a callback
     * object given this page, and this page registered for its result.
     */
    private void requestAmount() {
        BillingSessionHttpApp httpApp = new BillingSessionHttpApp(getContext(), new AmountRequestCallback(this));
        httpApp.setOnHttpResultListener(this);
        httpApp.request();
    }


    private void requestSms() {
        BillingSessionHttpApp httpApp = new BillingSessionHttpApp(getContext(), new SmsRequestCallback(this));
        httpApp.setOnHttpResultListener(this);
        httpApp.request();
    }


    final void requestPay() {
        BillingSessionHttpApp httpApp = new BillingSessionHttpApp(getContext(), new PayRequestCallback(this));
        httpApp.setOnHttpResultListener(this);
        httpApp.request();
    }


    @Override
    public void onHttpResult(HttpResult result) {
        // A failed result gets no handling here: no toast and no state change.
        if (result.isSuccess()) {
            HttpSession httpSession = result.getHttpSession();
            String responseData = (String) httpSession.getResponseData();
            if (httpSession.equals(amountSession)) {
                PaymentRabbitQueryAmountSession.Response response = new PaymentRabbitQueryAmountSession.Response(responseData);
                // In every branch a code of 1 marks success, and any other code shows the reply's
                // message where a branch handles it.
                if (response.getCode() == 1) {
                    // The reply is stored in RabbitData first, and the balance entry and the list
                    // of pay-type entries are read back from it.
                    RabbitData.getInstance().setAmount(response);
                    amountData = RabbitData.getInstance().getRabbitAmountData();
                    amountDataList = RabbitData.getInstance().getAllAmountData();
                    remainAmount = new BigDecimal(amountData.getAmount());
                    remainText.setText(ResUtil.getString("cyrorel_payment_rabbit_text_remain")
                            + BillingStringUtil.showPrice(remainAmount));
                    addImage.setImageResource(ResUtil.getDrawableId("cyrorel_peyment_add1"));
                    // With no pay types the add row shows the "not" text and hides its image, but
                    // it is still made visible below.
                    if (amountDataList.size() == 0) {
                        addText.setText(ResUtil.getString("cyrorel_payment_rabbit_text_add_not"));
                        addText.setTextColor(0xff9fa0a0);
                        addImage.setVisibility(View.INVISIBLE);
                    }
                    addLayout.setVisibility(View.VISIBLE);
                    // The rows are rebuilt from the new list, and the total to pay starts at the
                    // full price.
                    populateList();
                    showTotal(totalPrice);
                } else {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (httpSession.equals(userInfoSession)) {
                UserInfoResponse response = new UserInfoResponse(responseData);
                if (response.getCode() == 1) {
                    // The SMS countdown opens only when the account has a bound mobile; otherwise
                    // a one-button dialog reports that it is missing.
                    if (response.isMobileBound()) {
                        mobile = response.getMobile();
                        smsCountdown = new SmsCountdown(this, getContext());
                        smsCountdown.setMessage(ResUtil.getString("cyrorel_payment_rabbit_text_pay_mobile")
                                + BillingStringUtil.showMobile(mobile));
                        smsCountdown.show();
                    } else {
                        MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_payment_rabbit_error_not_mobile"));
                    }
                }
            } else if (httpSession.equals(sendSession)) {
                // Uses the smsCountdown built in the user-info branch, so that reply must have
                // arrived earlier for this call to have a dialog to update.
                smsCountdown.startCountdown(120);
            } else if (httpSession.equals(paySession)) {
                BaseJsonResponse response = new BaseJsonResponse(responseData);
                if (response.getCode() == 1) {
                    // A successful payment moves on to the order summary page.
                    getPageManager().forward(PaymentOrderPage.class);
                } else {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    private void populateList() {
        // Clearing first keeps a repeated call from adding duplicate rows.
        listLayout.removeAllViews();
        for (Data data : amountDataList) {
            View view = getActivity().getLayoutInflater().inflate(
                    ResUtil.getLayoutId("cyrorel_payment_rabbit_item"), null);
            TextView priceText = (TextView) view.findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_text_name"));
            // This local priceText hides the field of the same name, so the page's price line is
            // left alone; the row text is the pay type name, a full-width colon and its formatted
            // amount.
            priceText.setText(data.getPayTypeName() + "：" + BillingStringUtil.showPrice(new BigDecimal(data.getAmount())));
            TextView timeText = (TextView) view.findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_text_time"));
            timeText.setText(Html.fromHtml("<span>" + ResUtil.getString("cyrorel_payment_rabbit_text_add_end_time")
                    + "<font color=\"#fc0606\">" + data.getEndTime() + "</font></span>"));
            EditText inputText = (EditText) view.findViewById(ResUtil.getViewId("cyrorel_payment_rabbit_input_price"));
            // Each input gets its own listener, bound to this page, that field and its pay-type
            // entry.
            inputText.setOnEditorActionListener(new AmountInputListener(this, inputText, data));
            listLayout.addView(view);
        }
    }


    /**
     * Called with the full price after the amount reply; it rebuilds the whole pay line as HTML,
     * with the formatted price in its own font colour.
     */
    final void showTotal(BigDecimal price) {
        payText.setText(Html.fromHtml("<span>" + ResUtil.getString("cyrorel_payment_rabbit_text_pay")
                + "<font color=\"#fc0606\">" + BillingStringUtil.showPrice(price) + "</font></span>"));
    }

}
