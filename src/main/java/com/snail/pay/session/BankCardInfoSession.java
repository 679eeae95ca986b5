/*
 * Builds the pre-order request that asks the server for bank card details. buildParams fills the
 * form from the shared DataCache payment params, and getRequestUrl points the request at an https
 * host under hostImprest. The reply is parsed into BankCardInfo.
 */
package com.snail.pay.session;

import com.snail.pay.entry.BankCardInfo;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 获取银行卡信息的接口
 */
public class BankCardInfoSession extends PaySession<BankCardInfo> {

    public BankCardInfoSession(OnFinishListener<BankCardInfo> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        params = new SnailParams();
        //依次是channelId、orderAmount、手机号码、银行卡号
        params.put("paymentid", String.valueOf(304));
        // cache.paymentParams.card must be set before building, or getPrice fails with a
        // NullPointerException.
        params.put("orderamount", String.valueOf(cache.paymentParams.card.getPrice()));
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
