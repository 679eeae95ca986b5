package com.albedex.session.base;

/**
 * GBK十六进制编码（enCode）和 MD5，与 com.cyrorel.net.BillingEncode 相同
 */
public class BillingEncode extends com.cyrorel.net.BillingEncode {
}
