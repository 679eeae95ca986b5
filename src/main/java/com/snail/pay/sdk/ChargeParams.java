package com.snail.pay.sdk;

/**
 * 充值参数配置
 */
public class ChargeParams extends com.snail.pay.ChargeParams {
}
