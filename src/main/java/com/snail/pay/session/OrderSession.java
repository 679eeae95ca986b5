/*
 * Base for every order-creation request. buildParams fills the fields common to all payment types
 * from DataCache. Subclasses call super.buildParams() first, add their own fields to the same
 * params object, and supply the URL. The reply is always parsed into an Order.
 */
package com.snail.pay.session;

import com.snail.pay.entry.Order;
import com.snail.pay.util.DataCache;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

public abstract class OrderSession extends BaseSession<Order> {
    protected DataCache cache = DataCache.getInstance();

    public OrderSession(OnFinishListener<Order> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        // A fresh SnailParams is made on each call, so a rebuild never carries over fields from an
        // earlier build.
        params = new SnailParams();
        params.put("gameId", cache.importParams.gameId);
        params.put("paymentId", String.valueOf(cache.paymentParams.platformId));
        params.put("passport", cache.importParams.account);
        params.put("retypePassport", cache.importParams.account);
        params.put("areaId", String.valueOf(0));
        params.put("imprestDestination", String.valueOf(1));

        // extend is sent only when isExtra is set; otherwise the key is absent.
        if (cache.importParams.isExtra) {
            params.put("extend", cache.importParams.extraChecking);
        }
        /*
         * 注意：如果有使用验证码时，请设置cache.paymentParams.captchaValue 值为验证码
         */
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
