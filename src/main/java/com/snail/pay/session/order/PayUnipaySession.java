/*
 * Extends PayOneSession with device details. After all of PayOneSession's fields, it adds the MAC
 * address, IMEI and app version read through the given Context, and sets paymentProductType to
 * sms. The URL is PayOneSession's, unchanged.
 */
package com.snail.pay.session.order;

import android.content.Context;

import com.snail.pay.entry.Order;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 附带设备信息的订单会话
 */
public class PayUnipaySession extends PayOneSession {
    private Context context;

    public PayUnipaySession(OnFinishListener<Order> listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public SnailParams buildParams() {
        super.buildParams();
        // The stored Context is read only here, when parameters are built, not in the constructor.
        params.put("macAddress", SnailPayUtil.getMacAddress(context));
        params.put("imei", SnailPayUtil.getIMEICode(context));
        params.put("appVersion",SnailPayUtil.getAppVersion(context));
        params.put("paymentProductType", "sms");   // 短信支付
        return params;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl();
    }
}
