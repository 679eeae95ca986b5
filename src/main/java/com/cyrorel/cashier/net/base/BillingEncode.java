package com.cyrorel.cashier.net.base;

/**
 * The encoder of com.cyrorel.cashier.net under this package's name (hex of the bytes, MD5).
 */
public class BillingEncode extends com.cyrorel.cashier.net.BillingEncode {
}
