/*
 * Queries the state of one order by its number on hostImprest and parses the reply into
 * CheckOrder.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.CheckOrder;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.LogUtil;

/**
 * 查询订单信息 session
 */
public class CheckOrderSession extends PaySession<CheckOrder> {

    private String orderNo;
    private static String TAG = "SNAILSDK_CheckOrderSession";

    public CheckOrderSession(String orderNo, OnFinishListener<CheckOrder> onFinishListener) {
        super(onFinishListener);
        this.orderNo = orderNo;
    }

    @Override
    public String getLable() {
        return "检查订单是否完成";
    }

    @Override
    public String getRequestUrl() {
        // This runs each time the URL is built, so every query is logged with its order number.
        LogUtil.i(TAG, String.format("查单 — 订单号为：%s 支付结果", orderNo));
        return String.format("http://%s/app/order/state/query/%s", cache.importParams.hostImprest, orderNo);
    }

    @Override
    public Class<CheckOrder> getCurrentClass() {
        return CheckOrder.class;
    }

    /**
     * Lets a caller change the inherited progress flag after construction.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

}
