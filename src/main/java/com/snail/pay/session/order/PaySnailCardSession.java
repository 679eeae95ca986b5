/*
 * Creates an order paid by a recharge card. It adds only the card number and password to the
 * common order fields. It posts to hostCard, while the other order sessions here use hostImprest.
 */
package com.snail.pay.session.order;

import com.snail.pay.entry.Order;
import com.snail.pay.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 充值卡支付会话
 */
public class PaySnailCardSession extends OrderSession {

    public PaySnailCardSession(OnFinishListener<Order> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        super.buildParams();
        params.put("cardNo", cache.paymentParams.cardNo);
        params.put("cardPassword", cache.paymentParams.cardPassword);
        return params;
    }

    @Override
    public String getRequestUrl() {
        String host = cache.importParams.hostCard;
        String url;
        // With isAccess on, the path is /app/a/t/wncard for accessid a and accesstype t; otherwise
        // it is /app/wncard.
        if (cache.importParams.isAccess) {
            url = String.format("http://%s/app/" + cache.importParams.accessid + "/" + cache.importParams.accesstype + "/wncard", host);
        } else {
            url = String.format("http://%s/app/wncard", host);
        }
        return url;
    }
}
