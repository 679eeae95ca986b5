/*
 * Starts payments for one Activity through several channels. The client SDK paths read the server
 * order response from DataCache.paymentParams, and the web paths forward to PaymentWebViewPage
 * through the Activity acting as IPageManager. The QQ wallet path needs initQQmoney before
 * checkQQmoney or paymentQQMoney. The alipayApp, upompApp and QQ wallet methods first probe for
 * their SDK class with Class.forName and return quietly when it is absent. Results come back
 * through onActivityResult or callback objects built with this instance, while onPaySuccess and
 * showPayMessage move reporting onto the main thread.
 */
package com.cyrorel.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alipay.android.app.pay.PayTask;
import com.cyrorel.os.IPageManager;
import com.cyrorel.page.PaymentWebViewPage;
import com.cyrorel.util.ResUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentLogic {
    private static final String logTag = "@CyroRel."
            + PaymentLogic.class.getSimpleName();

    private Activity activity;

    private IOpenApi qqMoneyApi;

    public PaymentLogic(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Casts on each call, so the Activity passed in must implement IPageManager or the web paths
     * throw ClassCastException.
     */
    public IPageManager getPageManager() {
        return (IPageManager) activity;
    }

    /**
     * Posting to the main looper lets this be called from SDK callback threads; the runnable runs
     * later, after this returns.
     */
    final void onPaySuccess() {
        // 在主线程的handler中执行
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PaySuccessRunnable(this));
    }

    final void showPayMessage(String msg) {
        // 在主线程的handler中执行
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PayMessageRunnable(this, msg));
    }

    /**
     * requestCode and resultCode are ignored; only the pay_result extra decides. success, fail and
     * cancel, compared ignoring case, give success, a failure message and a null message, and
     * other values do nothing. An Intent without extras or without pay_result leads to a
     * NullPointerException.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data) {
            Bundle bundle = data.getExtras();
            String msg = bundle.getString("pay_result");
            if (msg.equalsIgnoreCase("success")) {
                onPaySuccess();
            } else if (msg.equalsIgnoreCase("fail")) {
                showPayMessage("支付失败");
            } else if (msg.equalsIgnoreCase("cancel")) {
                showPayMessage(null);
            }
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Alipay App
    // ///////////////////////////////////////////////////////////////////////////
    public void alipayApp() throws JSONException {
        // Returns without paying when the Alipay SDK class is not on the classpath, before any
        // PayTask reference is reached.
        try {
            Class.forName("com.alipay.android.app.pay.PayTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Log.d(logTag, "支付宝客户端");

        String orderString;
        {
            // Expects orderResponse to be JSON holding a paymentParams object with a source
            // string, which is passed to PayTask; a missing key throws JSONException to the
            // caller.
            String orderResponse = DataCache.getInstance().paymentParams.orderResponse;
            JSONObject jsonObject = new JSONObject(orderResponse);
            JSONObject subJsonObject = jsonObject.getJSONObject("paymentParams");
            orderString = subJsonObject.getString("source");
        }

        // The result arrives through AlipayResultCallback, which is given this instance.
        PayTask payTask = new PayTask(getActivity(), new AlipayResultCallback(this));

        payTask.pay(orderString);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Upomp App
    // ///////////////////////////////////////////////////////////////////////////
    public void upompApp() throws JSONException {
        try {
            Class.forName("com.unionpay.UPPayAssistEx");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Log.d(logTag, "银联客户端");

        String source;
        {
            String orderResponse = DataCache.getInstance().paymentParams.orderResponse;
            JSONObject jsonObject = new JSONObject(orderResponse);
            JSONObject subJsonObject = jsonObject.getJSONObject("paymentParams");
            source = subJsonObject.getString("unionMobilePayImprestSubmit");
        }

        String orderString = "";
        {
            try {
                String[] strings = source.split("&");
                for (String subString : strings) {
                    if (subString.startsWith("tn")) {
                        int tmp = 3;
                        orderString = subString.substring(tmp, subString.length());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // ///////////////////////////////////////////////////////////////////////////
    // Alipay WEB
    // ///////////////////////////////////////////////////////////////////////////
    public void alipayWeb() {
        // Both web channels forward to the same page, so the chosen method is not passed along
        // here.
        Log.d(logTag, "支付宝Web");
        getPageManager().forward(PaymentWebViewPage.class);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Tenpay WEB
    // ///////////////////////////////////////////////////////////////////////////
    public void tenpayWeb() {
        Log.d(logTag, "财付通Web");
        getPageManager().forward(PaymentWebViewPage.class);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // QQ钱包
    // ///////////////////////////////////////////////////////////////////////////
    public void initQQmoney() {
        Log.d(logTag, "QQ钱包初始化");
        try {
            Class.forName("com.tencent.mobileqq.openpay.api.OpenApiFactory");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Reads the app id from a string resource and creates the client kept in qqMoneyApi. It
        // then hands the Activity's current Intent to the SDK with QQPayResultCallback as its
        // handler.
        String appId = ResUtil.getString("cyrorel_config_qq_money_app_id");
        qqMoneyApi = OpenApiFactory.getInstance(getActivity(), appId);
        qqMoneyApi.handleIntent(getActivity().getIntent(), new QQPayResultCallback(this));
    }

    /**
     * Returns false when the SDK class is missing. When the class is present, qqMoneyApi must
     * already be set by initQQmoney or this throws NullPointerException. A toast is shown and
     * false returned when QQ is not installed or does not support the pay API.
     */
    public boolean checkQQmoney() {
        Log.d(logTag, "QQ钱包检查");

        boolean result = false;
        try {
            Class.forName("com.tencent.mobileqq.openpay.api.OpenApiFactory");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return result;
        }
        if (!qqMoneyApi.isMobileQQInstalled()) {
            Toast.makeText(getContext(), "您尚未安装QQ，请安装后再试", Toast.LENGTH_SHORT).show();
        } else if (!qqMoneyApi.isMobileQQSupportApi("pay")) {
            Toast.makeText(getContext(), "您的QQ版本过低，请升级后再试", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    public void paymentQQMoney() {
        Log.d(logTag, "QQ钱包支付");
        try {
            Class.forName("com.tencent.mobileqq.openpay.api.OpenApiFactory");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }

        String appId,bargainorId,nonce,sig,tokenId;
        JSONObject sig_map, paymentParams;

        {
            try {
                // Takes appId, bargainorId, nonce and sig from paymentParams.sigMap and tokenId
                // from paymentParams itself. A missing key is rethrown unchecked through
                // sneakyThrow, since this method declares no JSONException.
                String orderResponse = DataCache.getInstance().paymentParams.orderResponse;
                JSONObject jsonObject = new JSONObject(orderResponse);
                paymentParams = jsonObject.getJSONObject("paymentParams");

                sig_map=paymentParams.getJSONObject("sigMap");
                appId=sig_map.getString("appId");
                bargainorId=sig_map.getString("bargainorId");
                nonce=sig_map.getString("nonce");
                tokenId=paymentParams.getString("tokenId");
                sig=sig_map.getString("sig");
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        PayApi payApi = new PayApi();
        payApi.appId = appId;
        payApi.bargainorId = bargainorId;
        payApi.callbackScheme = "qwallet_snail";
        payApi.nonce = nonce;
        payApi.pubAcc = "";
        payApi.pubAccHint = "";
        // The serial number comes from importParams, not the server response, so
        // DataCache.importParams must be set before paying.
        payApi.serialNumber = DataCache.getInstance().importParams.order;
        payApi.sig = sig;
        payApi.sigType = "HMAC-SHA1";
        // Whole seconds since the epoch.
        payApi.timeStamp = System.currentTimeMillis() / 1000L;
        payApi.tokenId =tokenId;

        // execApi runs only when the SDK's checkParams accepts the fields; otherwise the method
        // returns without any message.
        boolean ret = payApi.checkParams();

        if (ret) {
            Log.d(logTag, "进入支付");
            qqMoneyApi.execApi(payApi);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
