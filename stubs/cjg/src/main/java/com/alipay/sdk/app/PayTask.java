// Stand-in for the Alipay app-payment SDK: no wallet is reachable here, so every payment ends as
// cancelled by the user (status 6001), in the result format the wallet returns.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String CANCELLED_STATUS = "6001";
    public static final String CANCELLED_MEMO = "用户中途取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED_STATUS);
        result.put("memo", CANCELLED_MEMO);
        result.put("result", "");
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + CANCELLED_STATUS + "};memo={" + CANCELLED_MEMO + "};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
