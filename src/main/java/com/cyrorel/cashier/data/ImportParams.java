/*
 * Groups request parameter objects and callback objects in public fields so they can be handed
 * over as one object; it has no logic, so each field stays null until a caller assigns it.
 */
package com.cyrorel.cashier.data;

import com.cyrorel.cashier.callback.GetPaymentTypesCallback;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.callback.SendCoinCheckCodeCallback;
import com.cyrorel.cashier.callback.StringCallback;
import com.cyrorel.cashier.net.PaymentParams;
import com.cyrorel.cashier.net.SendCoinCheckCodeParams;

/** 
 * 参数与回调的中转类
 */ 

public class ImportParams {

	public PaymentParams paymentParams;
	public PaymentCallback paymentCallback;

	public StringCallback stringCallback;
	public GetPaymentTypesCallback getPaymentTypesCallback;

	public SendCoinCheckCodeCallback sendCoinCheckCodeCallback;
	public SendCoinCheckCodeParams sendCoinCheckCodeParams;
}
