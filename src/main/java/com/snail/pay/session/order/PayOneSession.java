/*
 * Creates a general order. It adds the product name, card type id, amount and a random account id
 * to the common order fields, plus extra fields when platformId is 229 or 304. For 304 the URL
 * switches to https with a telepay. host prefix, as in BankCardInfoSession.
 */
package com.snail.pay.session.order;

import com.snail.pay.entry.Order;
import com.snail.pay.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

import java.util.UUID;

/**
 * 创建订单会话
 * <p/>
 * amount:充值金额
 */
public class PayOneSession extends OrderSession {

    public PayOneSession(OnFinishListener<Order> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        super.buildParams();
        params.put("productName", cache.paymentParams.productName);
        params.put("cardTypeId", String.valueOf(cache.paymentParams.card.getId()));
        params.put("amount", String.valueOf(cache.paymentParams.amount));
        // A new random UUID is made on every build, so two builds of the same session send
        // different accountid values.
        params.put("accountid", UUID.randomUUID().toString());
        //平台229附带的数据
        if (229 == cache.paymentParams.platformId) {
            params.put("bankcd", cache.paymentParams.backcd);
        }
        //平台304附带的数据
        if (304 == cache.paymentParams.platformId) {
            params.put("transdata", cache.paymentParams.transdata);
            params.put("mobileno", cache.paymentParams.mobileno);
            params.put("bankcardno", cache.paymentParams.bankcardno);
        }
        return params;
    }

    @Override
    public String getRequestUrl() {
        String host = cache.importParams.hostImprest;
        String scheme = "http";
        String url;

        // 304使用telepay子域名（https，与 BankCardInfoSession 相同）
        if (cache.paymentParams.platformId == 304) {
            // The prefix changes only the local host variable; cache.importParams.hostImprest
            // stays unchanged.
            host = "telepay." + host;
            scheme = "https";
        }

        if (cache.importParams.isAccess) {
            url = String.format("%s://%s/app/" + cache.importParams.accessid + "/" + cache.importParams.accesstype + "/order/create", scheme, host);
        } else {
            url = String.format("%s://%s/app/order/create", scheme, host);
        }
        return url;
    }
}
