/*
 * Base for sessions that create an order. It fills the order form from the shared
 * RechargeDataCache and leaves getRequestUrl to subclasses. Unlike PaySession, it extends
 * BaseSession directly but keeps its own cache reference.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 创建订单 session
 */
public abstract class OrderSession extends BaseSession<Order> implements IUrlConst {

    protected RechargeDataCache cache = RechargeDataCache.getInstance();

    public OrderSession(OnFinishListener<Order> onFinishListener) {
        super(onFinishListener);
    }

    @Override
    public SnailParams buildParams() {
        params = new SnailParams();
        params.put("gameId", cache.importParams.gameId);
        params.put("paymentId",
                String.valueOf(cache.paymentParams.platformId));
        params.put("passport", cache.importParams.account);
        // The same account is sent as both passport and its confirmation.
        params.put("retypePassport", cache.importParams.account);
        // The area id and imprest destination are fixed at 0 and 1 for every order.
        params.put("areaId", String.valueOf(0));
        params.put("imprestDestination", String.valueOf(1));
        if (cache.importParams.isExtra) {
            // extend is sent only when the import params enable extra checking.
            params.put("extend", cache.importParams.extraChecking);
        }
        // The captcha value and random are read from the payment params, so they must be filled in
        // before the form is built.
        params.put("captchaValue", cache.paymentParams.captchaValue);
        params.put("random", cache.paymentParams.random);
        return params;
    }

    @Override
    public String getLable() {
        return String.format("%s - 创建订单", cache.paymentParams.platformName);
    }

    @Override
    public Class<Order> getCurrentClass() {
        return Order.class;
    }

}
