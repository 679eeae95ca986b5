/*
 * Two language choices for billing: English and simplified Chinese.
 */
package com.cyrorel.cashier;

public enum BillingLanguage {
    ENGLISH,
    CHINESE_SIMPLIFIED
}
