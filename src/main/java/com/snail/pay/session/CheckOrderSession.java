/*
 * Queries the state of one order on hostImprest and parses the reply into CheckOrder.
 * setShowProgress lets the caller change the inherited progress flag before running the request.
 */
package com.snail.pay.session;

import com.snail.pay.entry.CheckOrder;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.LogUtil;

/**
 * 检测订单的会话类
 */
public class CheckOrderSession extends PaySession<CheckOrder> {
    private static String logTag = "SNAILSDK_CheckOrderSession";
    private String orderId;

    public CheckOrderSession(String orderId, OnFinishListener<CheckOrder> listener) {
        super(listener);
        this.orderId = orderId;
    }

    @Override
    public String getLable() {
        return "检查订单是否完成";
    }

    @Override
    public String getRequestUrl() {
        LogUtil.i(logTag,String.format("查单 — 订单号为：%s 支付结果",orderId));
        // A null orderId becomes the literal path segment null, because String.format prints null
        // that way.
        return String.format("http://%s/app/order/state/query/%s", cache.importParams.hostImprest, orderId);
    }

    @Override
    public Class<CheckOrder> getCurrentClass() {
        return CheckOrder.class;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
