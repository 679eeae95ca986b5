package com.cyrorel.cashier.callback;

/**
 * The voucher list's view of a TTB payment screen (com.cyrorel.cashier.page.ttb.TTBPayInterface
 * under this package's name).
 */
public interface TTBPayInterface extends com.cyrorel.cashier.page.ttb.TTBPayInterface {
}
