/*
 * Creates a phone recharge card order. It adds the card number, password and card type id to the
 * common order fields, then posts to hostImprest.
 */
package com.snail.pay.session.order;

import com.snail.pay.entry.Order;
import com.snail.pay.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 手机充值卡支付会话
 */
public class PayMobileCardSession extends OrderSession {

    public PayMobileCardSession(OnFinishListener<Order> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        super.buildParams();
        params.put("cardNo", cache.paymentParams.cardNo);
        params.put("cardPassword", cache.paymentParams.cardPassword);
        // This reads card.getId(), so card must be set in the cache before building.
        params.put("cardTypeId", String.valueOf(cache.paymentParams.card.getId()));
        return params;
    }


    @Override
    public String getRequestUrl() {
        String host = cache.importParams.hostImprest;
        String url;
        // With isAccess on, the path gains accessid and accesstype segments, e.g.
        // /app/a/t/phonecard; otherwise it is just /app/phonecard.
        if (cache.importParams.isAccess) {
            url = String.format("http://%s/app/" + cache.importParams.accessid + "/" + cache.importParams.accesstype + "/phonecard", host);
        } else {
            url = String.format("http://%s/app/phonecard", host);
        }
        return url;
    }
}
