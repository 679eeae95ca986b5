/*
 * Shows the order summary and a grid of payment platforms fetched from the server, then sends the
 * chosen platform down its own payment path when the pay button is pressed. One HttpApp, with this
 * fragment as its listener, serves both the platform-list request and the payment-info request,
 * and onHttpResult tells them apart by comparing session objects. pay stores platformId and
 * bundle. The BillingLogic callbacks finishSSOLogin, finishGetAid and getBankList read them later,
 * so they only act correctly after pay has run. A successful payment-info response fills DataCache
 * and hands the bundle to ThirdPaymentHelper.
 */
package com.cyrorel.cashier.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingLogic;
import com.cyrorel.cashier.adapter.PlatformAdapter;
import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentConst;
import com.cyrorel.cashier.data.PaymentPlatform;
import com.cyrorel.cashier.net.session.PaymentSession;
import com.cyrorel.cashier.net.session.PaymentTypesSession;
import com.cyrorel.cashier.net.session.YibaoBankBindValidateSession;
import com.cyrorel.cashier.net.session.YibaoBankOrderSession;
import com.cyrorel.cashier.utils.ActivityTrans;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.ThirdPaymentHelper;
import com.cyrorel.cashier.utils.ui.CustomGridView;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付渠道
 */
public class PaymentStateFragment extends BaseFragment implements View.OnClickListener,
        BillingLogic.SSOLoginListener, BillingLogic.PageFinishListener,
        AdapterView.OnItemClickListener, OnHttpResultListener {
    /**
     * Shared by paymentTypesSession and paymentSession; the result listener matches each response
     * to its request by object equality with those two fields.
     */
    private HttpApp httpApp;
    private List<PaymentPlatform> platformList;
    private CustomGridView gridView;
    private Button payButton;
    private LinearLayout payInfoLayout;
    private PaymentTypesSession paymentTypesSession;
    private PaymentSession paymentSession;
    /**
     * Built fresh on every pay with the chosen platform's display name under "titlename", then
     * passed to goToPage or startPay, even when that happens in a later callback.
     */
    private Bundle bundle;
    private View quotaPromptTv;
    private BillingLogic billingLogic;
    /**
     * Written by pay and read by the login and aid callbacks to decide the next step.
     */
    private int platformId;
    private ThirdPaymentHelper thirdPaymentHelper;


    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_state");
    }

    @Override
    public void getArgsBundle(Bundle args) {
    }

    @Override
    protected void initView() {
        payInfoLayout = (LinearLayout) findViewById(ResUtil.getViewId("cyrorel_state_ll_pay_info"));
        // A cached flag decides whether the order summary block is shown.
        if (DataCache.getInstance().isPayInfoVisible) {
            payInfoLayout.setVisibility(View.VISIBLE);
        } else {
            payInfoLayout.setVisibility(View.GONE);
        }

        quotaPromptTv = findViewById(ResUtil.getViewId("cyrorel_limit_tv"));
        quotaPromptTv.setOnClickListener(this);

        payButton = (Button) findViewById(ResUtil.getViewId("cyrorel_payment_button"));
        payButton.setOnClickListener(this);

        TextView orderTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_state_text_order"));
        TextView nameTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_state_text_name"));
        TextView moneyTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_state_text_money"));

        String orderId = DataCache.getInstance().getPaymentParams().orderno;
        String appName = DataCache.getInstance().getPaymentParams().productname;
        String money = DataCache.getInstance().getPaymentParams().money;

        orderTv.setText(orderId);
        nameTv.setText(appName);
        moneyTv.setText(money);

        gridView = (CustomGridView) findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The host activity must be a BillingActivity, because the next line casts to it to
        // register this helper.
        thirdPaymentHelper = new ThirdPaymentHelper(getActivity());
        ((BillingActivity)getActivity()).setThirdPaymentHelper(thirdPaymentHelper);
        billingLogic = new BillingLogic(getContext());
        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
        platformList = new ArrayList<>();
    }

    private int getGridViewMarginSize() {
        return CommonUtil.dip2px(getContext(), 10f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the list has loaded once, returning to the page only rebuilds the adapter from the
        // cached list. While the list is still empty, including when the server returned an empty
        // list, every resume requests the platforms again.
        if (platformList != null && platformList.size() > 0) {
            gridView.setAdapter(createAdapter());
        } else {
            paymentTypesSession = new PaymentTypesSession();
            httpApp.request(paymentTypesSession);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.equals(quotaPromptTv)) {
            DialogManage.getInstance().quotaPromptDialog(getContext()).show();
        } else if (v.equals(payButton)) {
            // The adapter is set only after a non-empty list arrives, so pressing pay before then
            // does nothing.
            if (gridView.getAdapter() != null) {
                pay();
            }
        }
    }

    @Override
    public void onHttpResult(HttpResult result) {
        if (result.isSuccess()) {
            HttpSession httpSession = result.getHttpSession();
            String data = (String) httpSession.getResponseData();
            // Compares against the stored session object, so a response from an older, replaced
            // session matches neither branch and is ignored.
            if (httpSession.equals(paymentTypesSession)) {
                // 获取支付平台
                PaymentTypesSession.Response response = new PaymentTypesSession.Response(data);
                // Code 1 is success; an empty or null list leaves the grid without an adapter. Any
                // other code shows the server message and ends the page with that code.
                if (response.getCode() == 1) {
                    platformList = response.getList();
                    if (platformList != null && platformList.size() > 0) {
                        gridView.setAdapter(createAdapter());
                    }
                } else {
                    String errMsg = response.getFuckedMessage();
                    T.shortShow(getContext(), errMsg);
                    // 有错误直接结束页面
                    finishPay(response.getCode(),errMsg);
                }

            } else if (httpSession.equals(paymentSession)) {
                // 获取支付信息
                PaymentSession.Response response = new PaymentSession.Response(data);
                // The order parameters, creation time and web pay URL are stored in DataCache
                // before startPay, so they are in place when the third-party flow runs.
                if (response.getDataCode() == 1) {
                    DataCache.getInstance().orderPaymentParams = response.getPaymentParams();
                    DataCache.getInstance().createDate = response.getCreateDate();
                    DataCache.getInstance().webPayUrl = response.getTenPayUrl();
                    // 继续第三方支付操作
                    thirdPaymentHelper.startPay(bundle);

                } else {
                    // For UPOMP platforms the message comes from the response JSON and is shown as
                    // a long toast; the other platforms build it from the data code and message.
                    if(PaymentConst.isUPOMP(DataCache.getInstance().getPaymentParams().platformid)){
                        String errMsg = getUpompErrorMsg(response.getDataJson());
                        T.longShow(getContext(), errMsg);
                    }else{
                        String errMsg = response.getFuckedMessage(response.getDataCode(),response.getDataMessage());
                        T.shortShow(getContext(), errMsg);
                    }
                }
            }
        } else {
            // 返回错误时的处理
            String errMsg = ResUtil.getString("snailcashier_toast_error_unknown");
            // Each HttpError maps to its own message; any error not listed, including a cancel,
            // keeps the unknown-error default. A transport failure from either request ends the
            // payment with code 0.
            if (result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
                errMsg = ResUtil.getString("snailcashier_error_http_connect_fail");
            } else if (result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
                errMsg = ResUtil.getString("snailcashier_error_http_connect_timeout");
            } else if (result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
                errMsg = ResUtil.getString("snailcashier_toast_error_unknown");
            } else if (result.getHttpError() == HttpResult.HttpError.ERROR) {
                errMsg = ResUtil.getString("snailcashier_error_http_connect_unknown");
            } else if (result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
                errMsg = ResUtil.getString("snailcashier_error_http_connect_oom");
            }

            // 支付结果为失败状态
            finishPay(0,errMsg);

            T.shortShow(getContext(), errMsg);
        }
    }

    /**
     * One map per platform, keyed "image" and "text"; the from and to arrays below pair those
     * keys, in order, with the icon and label views of each grid item.
     */
    private PlatformAdapter createAdapter() {
        List<Map<String, Object>> adapterList = new ArrayList<>();
        Map<String, Object> item;

        for (PaymentPlatform platform : platformList) {
            item = new HashMap<>();

            // The icon name comes from PaymentConst.MAP by platform id. A non-positive id, an
            // exception or a resolved id of 0 falls back to the no-icon drawable.
            int platformIconId = 0;
            if (platform.getPlatformId() > 0) {
                try {
                    String iconName = PaymentConst.MAP.get(platform.getPlatformId());
                    platformIconId = ResUtil.getDrawableId(iconName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (platformIconId == 0) {
                platformIconId = ResUtil.getDrawableId("cyrorel_pay_no_icon");
            }
            item.put("image", platformIconId);

            // 如果名字中有 (, 有 )，就改变下内容的颜色
            String platformName = platform.getPlatformName();
            // lastIndexOf means the last bracket pair wins. For "A(b)c", indexStart is 1 and
            // indexEnd is 3, so the name is "A", note "(b" becomes "b", the content is "A\nb", and
            // the trailing "c" is dropped.
            int indexStart = platformName.lastIndexOf("(");
            int indexEnd = platformName.lastIndexOf(")");
            if (indexStart >= 0 && indexEnd >= 0 && indexStart < indexEnd) {
                CharSequence name = platformName.subSequence(0, indexStart);
                CharSequence note = platformName.subSequence(indexStart, indexEnd);
                note = note.toString().replace("(", "").replace(")", "");

                // 使用\n 分割内容
                String content = String.valueOf(name) + "\n" + note;
                // This is the first newline in content, so if the name part already contains a
                // newline, the spans start after that one instead of after the inserted one.
                int endIndex = content.indexOf("\n");
                // 创建一个 SpannableStringBuilder 对象
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                // 前景色为橘色
                ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#FFA500"));
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#22FFA500")); //背景色
                // All three spans cover only the note line, from just after the newline to the
                // end: a translucent orange background, orange text, and 0.8× size.
                builder.setSpan(backgroundColorSpan, endIndex + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(highlightSpan, endIndex + 1, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // 字体缩小为 0.8 倍
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
                builder.setSpan(relativeSizeSpan, endIndex + 1, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                item.put("text", builder);
            } else {
                item.put("text", platformName);
            }

            adapterList.add(item);
        }

        int resId = ResUtil.getLayoutId("snailcashier_item_state");
        String[] from = {"image", "text"};
        int[] to = {
                ResUtil.getViewId("cyrorel_state_payment_image"),
                ResUtil.getViewId("cyrorel_state_payment_text"),
        };

        return new PlatformAdapter(getContext(), adapterList, resId, from, to);
    }

    /**
     * Only records the selection in the adapter; pay reads it back from there.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((PlatformAdapter) gridView.getAdapter()).setSelectedIndex(position);
    }

    private void pay() {
        // The index refers to platformList, which the adapter was built from in the same order.
        // The chosen id also overwrites the id stored in the cached payment parameters.
        int selectedIndex = ((PlatformAdapter) gridView.getAdapter()).getSelectedIndex();

        // 获取用户选择的支付平台 ID
        platformId = platformList.get(selectedIndex).getPlatformId();
        // 覆盖原有的支付平台 id
        DataCache.getInstance().getPaymentParams().platformid = platformId;

        // 往 bundle 里存放数据
        bundle = new Bundle();
        bundle.putString("titlename", platformList.get(selectedIndex).getPlatformName());
        // 检查是否已经登录
        String account = DataCache.getInstance().getPaymentParams().account;
        String tgt = DataCache.getInstance().getPaymentParams().tgt;

        // Some ids open a page directly. 2038, 4001 and 4013 need both account and tgt to be
        // non-empty, otherwise they show the SSO login dialog. 2022 first fetches an aid. Every
        // other id requests payment info.
        switch (platformId) {
            case 2008:
                goToPage(5, bundle);
                break;
            case 2009:
            case 2017:
                goToPage(4, bundle);
                break;
            case 2038:
                // 如果已经登录,直接跳转页面，否则请求登录
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(tgt)) {
                    goToPage(87, bundle);
                } else {
                    // The login dialog reports back through finishSSOLogin, which continues with
                    // the stored platformId and bundle.
                    billingLogic.ssoLoginDialogShow(getContext(), loadingDlg, this);
                }
                break;
            case 4001:
            case 4013:
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(tgt)) {
                    goToPage(2, bundle);
                } else {
                    billingLogic.ssoLoginDialogShow(getContext(), loadingDlg, this);
                }
                break;
            case 2020:
            case 2021:
            case 2024:
            case 2025:
                goToPage(7, bundle);
                break;
            case 2022:
                // 已登录则请求 aid，否则请求登录
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(tgt)) {
                    // getAid reports back through finishGetAid, which for 2022 requests the bank
                    // list; the result then arrives in getBankList.
                    billingLogic.getAid(loadingDlg, this);
                } else {
                    billingLogic.ssoLoginDialogShow(getContext(), loadingDlg, this);
                }
                break;
            default:
                // A new session replaces the previous one, so only this request's response passes
                // the equality check in onHttpResult.
                paymentSession = new PaymentSession();
                // 获取支付信息
                httpApp.request(paymentSession);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the DialogManage singleton as well as to the base
        // class.
        DialogManage.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finishSSOLogin() {
        // The loading dialog is dismissed first; ids not listed below then do nothing further.
        dismissLoading();

        // 登录成功，再请求 aid 或跳转页面
        switch (platformId) {
            case 2022:
            case 2024:
            case 2025:
                billingLogic.getAid(loadingDlg, this);
                break;
            case 2038:
                // 跳转页面
                goToPage(87, bundle);
                break;
            case 4001:
            case 4013:
                // 跳转页面
                goToPage(2, bundle);
                break;
        }
    }

    @Override
    public void finishGetAid() {
        // 2022 fetches the user's bank list, while 2024 and 2025 open their page directly.
        switch (platformId) {
            case 2022:
                // 获取银行卡支付列表信息
                billingLogic.getBankList();
                break;
            case 2024:
            case 2025:
                // 跳转页面
                goToPage(7, bundle);
                break;
        }
    }

    @Override
    public void getBankList(List<BankParams> list) {
        // A non-empty bank list opens page 85 with a bottom-in animation; a null or empty list
        // opens page 81.
        dismissLoading();
        if (list != null && list.size() > 0) {
            goToPage(85, bundle);
            ActivityTrans.bottomInAnimation(getActivity());
        } else {
            goToPage(81, bundle);
        }
    }

    /**
     * These bind and order callbacks are part of the listener interface but have no work on this
     * page.
     */
    @Override
    public void finishSendBindSms(String bindRequestId) {
    }

    @Override
    public void getBindRequestId(String bindRequestId) {
    }

    @Override
    public void finishValidateBind(YibaoBankBindValidateSession.Response response) {
    }

    @Override
    public void getOrderNum(YibaoBankOrderSession.Response response) {
    }

    /**
     * Returns "error" when the key is missing or reading it throws; a null json also fails inside
     * the try and is caught, so the method always returns a string.
     */
    private String getUpompErrorMsg(JSONObject json) {
        String msg = "error";
        try {
            if (json.has("message")) {
                msg = json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
}
