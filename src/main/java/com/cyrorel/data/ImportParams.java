/*
 * Plain holder for one purchase request; PaymentLogic uses its order as the QQ wallet serial
 * number.
 */
package com.cyrorel.data;

import android.os.Bundle;

import com.cyrorel.BillingCallback;

public class ImportParams {
    public String order;

    public String productId;
    public String productName;
    public String productPrice;
    public String productPoint;
    public String productCurrency;

    public String adId = "";

    public Bundle extra;

    public BillingCallback billingCallback;

}
