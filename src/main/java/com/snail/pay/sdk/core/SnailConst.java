package com.snail.pay.sdk.core;

/**
 * 支付SDK常量 (当前SDK类型, 订单页标记, 错误码)
 */
public class SnailConst extends com.snail.pay.SnailConst {
}
