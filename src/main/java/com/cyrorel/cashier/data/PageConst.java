/*
 * Integer ids for the cashier's pages: 0 to 7 for the general pages, 81 to 87 for the YIBAO
 * bank-card and CNY steps, and 22 for TTB recharge.
 */
package com.cyrorel.cashier.data;

public class PageConst {

    public static final int PAGE_STATE = 0;
    public static final int PAGE_RESULT = 1;
    public static final int PAGE_TTB = 2;
    public static final int PAGE_PAY_THIRD = 3;
    public static final int PAGE_CARD_MOBILE = 4;
    public static final int PAGE_CARD_SNAIL = 5;
    public static final int PAGE_WEB_VIEW = 6;
    public static final int PAGE_QR = 7;

    /**
     * The bank-card and CNY ids stand apart from 0 to 7 and from 22, so every id here is a
     * distinct int.
     */
    public static final int PAGE_YB_BANK_BIND_1 = 81;
    public static final int PAGE_YB_BANK_BIND_2 = 82;
    public static final int PAGE_YB_CONFIRM = 83;
    public static final int PAGE_YB_BANK_SELECT = 84;
    public static final int PAGE_YB_PAY = 85;
    public static final int PAGE_CNY_SIGN = 86;
    public static final int PAGE_CNY_PAY_CONFIRM = 87;

    public static final int PAGE_TTB_RECHARGE = 22;

}
