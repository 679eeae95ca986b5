/*
 * Creates a game-card order. After the common order fields, it adds the card name, type id,
 * number, password, card type and amount. It then picks one of two hostImprest endpoints by
 * platformId.
 */
package com.snail.pay.session.order;

import com.snail.pay.entry.Order;
import com.snail.pay.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 点卡支付会话
 */
public class PayGameCardSession extends OrderSession {

    public PayGameCardSession(OnFinishListener<Order> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        super.buildParams();
        params.put("productName", cache.paymentParams.card.getCardName());
        params.put("cardTypeId", String.valueOf(cache.paymentParams.card.getId()));
        params.put("cardNo", cache.paymentParams.cardNo);
        params.put("cardPassword", cache.paymentParams.cardPassword);
        //点卡类型
        params.put("dcardType", String.valueOf(cache.paymentParams.dcardType));
        //点卡金额
        params.put("dcardMoney", cache.paymentParams.dcardMoney);
        // The random value is sent twice: as random from the base class and again under captchKey.
        params.put("captchKey", cache.paymentParams.random);
        params.put("account", cache.importParams.account);
        return params;
    }

    @Override
    public String getRequestUrl() {
        String host = cache.importParams.hostImprest;
        String url;

        // Here the access segments are always in the path, whatever isAccess says. For accessid a
        // and accesstype t, the URL ends /app/a/t/junwcard when platformId is 227, and
        // /app/a/t/diancard otherwise.
        if (cache.paymentParams.platformId == 227) {
            //平台227使用junwcard接口
            url = String.format("http://%s/app/" + cache.importParams.accessid + "/" + cache.importParams.accesstype + "/junwcard", host);
        } else {
            //其他平台使用diancard接口
            url = String.format("http://%s/app/" + cache.importParams.accessid + "/" + cache.importParams.accesstype + "/diancard", host);
        }
        return url;
    }
}
