/*
 * Receives a payment result in the launching intent's data string, turns it into a message and
 * reports it, then closes. handlePayResult gets the message from parsePayResult and maps the exact
 * success text to code 1 and anything else to -1. It then opens PaymentContainerActivity and calls
 * the finish listener held in the RechargeDataCache singleton. When no listener is set, it
 * broadcasts message, platformId and code instead.
 */
package com.tortetro.cjg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.store.PaymentContainerActivity;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手Q支付回调页
 */

public class TencentPayActivity extends Activity {

    private static final String logTag = SnailPayUtil.getLogTag(TencentPayActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String payResult = intent.getDataString();
            handlePayResult(payResult);
        }
    }

    /**
     * 处理支付成功，支付失败
     */
    private void handlePayResult(String payResult) {
        Log.i(logTag, "handlePayResult, payResult = " + payResult);

        String message = parsePayResult(payResult);

        int code = -1;
        if ("完成支付".equals(message))
            code = 1;

        Intent intent = new Intent();
        intent.setClass(this, PaymentContainerActivity.class);
        startActivity(intent);
        OnPlatformPayFinshListener listener = RechargeDataCache.getInstance().paymentParams.finshListener;
        if (listener != null) {
            if (code >= 0)
                listener.onPaySuccess(1, message);
            else
                listener.onPayFailed(message);
        } else {
            // 没有回调监听时，通过广播通知支付结果
            Intent resultIntent = new Intent("com.snail.pay_result_receiver");
            resultIntent.putExtra("message", message);
            resultIntent.putExtra("platformId", RechargeDataCache.getInstance().paymentParams.platformId);
            // The code is always 1 or -1, so a reader testing code >= 0 sees success only for the
            // success text.
            resultIntent.putExtra("code", code);
            sendBroadcast(resultIntent);
        }

        finish();
    }

    /**
     * 解析支付结果
     */
    private String parsePayResult(String payResult) {
        // This remains the failure text when the data is null, has no '&', or has no 'response='
        // part.
        String message = "支付失败";
        // The whole string is decoded once before splitting; the one-argument decode uses the
        // platform default charset.
        payResult = payResult == null ? null : URLDecoder.decode(payResult);
        if (payResult != null && payResult.contains("&")) {
            String[] params = payResult.split("&");
            String response = "";
            for (int i = 0; i < params.length; i++) {
                if (params[i].contains("response=")) {
                    // The matched part is decoded again, so a value encoded twice becomes plain
                    // JSON.
                    response = URLDecoder.decode(params[i]);
                    break;
                }
            }
            if (!"".equals(response)) {
                try {
                    Log.i("@@@@@@@@@@!!!", response);
                    LogUtil.i(logTag, "手Q支付 ——" + response);
                    // Parses everything after the first '=':
                    // response={"ret":0,"data":{"resultCode":0}} gives ret 0 and resultCode 0, so
                    // the message becomes the success text.
                    JSONObject jresult = new JSONObject(response.substring(response.indexOf("=") + 1));
                    if (jresult.getInt("ret") == 0) {
                        JSONObject jData = jresult.getJSONObject("data");
                        if (jData.getInt("resultCode") == 0) {
                            message = "完成支付";
                        } else {
                            message = jData.getString("retmsg");
                        }

                    } else {
                        // A nonzero ret takes data's retmsg when data exists; a missing retmsg
                        // throws into the catch below.
                        if (jresult.has("data")) {
                            message = jresult.getJSONObject("data").getString("retmsg");
                        } else {
                            message = "支付失败";
                        }
                    }
                } catch (JSONException e) {
                    // The exception text becomes the message, so handlePayResult reports a failure
                    // with it.
                    message = e.getMessage();
                }
            }
        }
        return message;
    }
}
