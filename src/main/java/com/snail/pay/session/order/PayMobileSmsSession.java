/*
 * Creates an SMS payment order. It adds the product name, card type id and paymentProductType to
 * the common order fields and posts to hostImprest. Access segments go into the path only when
 * isAccess is set.
 */
package com.snail.pay.session.order;

import com.snail.pay.entry.Order;
import com.snail.pay.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 短信支付会话
 */
public class PayMobileSmsSession extends OrderSession {

    public PayMobileSmsSession(OnFinishListener<Order> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        super.buildParams();
        // The name and id both come from cache.paymentParams.card, which must be set beforehand.
        params.put("productName", cache.paymentParams.card.getCardName());
        params.put("cardTypeId", String.valueOf(cache.paymentParams.card.getId()));
        params.put("paymentProductType", cache.paymentParams.paymentProductType);
        return params;
    }

    @Override
    public String getRequestUrl() {
        String host = cache.importParams.hostImprest;
        String url;
        // For accessid a and accesstype t, the path is /app/a/t/shenfsms/order/create; otherwise
        // it is /app/shenfsms/order/create.
        if (cache.importParams.isAccess) {
            url = String.format("http://%s/app/" + cache.importParams.accessid + "/" + cache.importParams.accesstype + "/shenfsms/order/create", host);
        } else {
            url = String.format("http://%s/app/shenfsms/order/create", host);
        }
        return url;
    }
}
