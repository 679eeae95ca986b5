/*
 * Requests bank-card payment details by posting a form built from the shared RechargeDataCache to
 * the telepay host under hostImprest over HTTPS. The reply is parsed into BankCardInfo.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.BankCardInfo;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 充值银行卡支付信息 session
 */
public class BankCardInfoSession extends PaySession<BankCardInfo> {

    public BankCardInfoSession(OnFinishListener<BankCardInfo> onFinishListener) {
        super(onFinishListener);
    }

    @Override
    public SnailParams buildParams() {
        params = new SnailParams();
        params.put("paymentid", String.valueOf(304));
        // cache.paymentParams.card must already be set, because its price is read here as the
        // order amount.
        params.put("orderamount",
                String.valueOf(cache.paymentParams.card.getPrice()));
        params.put("mobileno", cache.paymentParams.mobileno);
        params.put("bankcardno", cache.paymentParams.bankcardno);
        return params;
    }

    @Override
    public String getLable() {
        return "获取银行卡信息";
    }

    @Override
    public String getRequestUrl() {
        return String.format("https://telepay.%s/app/pre/order/create", cache.importParams.hostImprest);
    }

    @Override
    public Class<BankCardInfo> getCurrentClass() {
        return BankCardInfo.class;
    }

}
