/*
 * Callback interface whose single method receives a list of PaymentPlatform objects.
 */
package com.cyrorel.cashier.callback;

import com.cyrorel.cashier.data.PaymentPlatform;

import java.util.List;

/** 
 * 此为获取联动通道回调函数
 */ 

public interface GetPaymentTypesCallback {
	void onGetPaymentTypes(List<PaymentPlatform> paymentPlatforms);
}
