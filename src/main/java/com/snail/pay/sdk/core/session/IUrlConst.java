package com.snail.pay.sdk.core.session;

/**
 * 支付接口地址常量 (各 session 自己拼接地址)
 */
public interface IUrlConst {
}
