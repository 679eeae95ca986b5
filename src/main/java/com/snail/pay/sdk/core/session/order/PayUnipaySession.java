/*
 * Extends the generic order-create request with device MAC address, IMEI and app version, and a
 * fixed SMS product type. It keeps the parent URL.
 */
package com.snail.pay.sdk.core.session.order;

import android.content.Context;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

public class PayUnipaySession extends PayOneSession {

	private Context context;
	public PayUnipaySession(OnFinishListener<Order> listener,Context c) {
		super(listener);
		context = c;
	}

	@Override
	public SnailParams buildParams() {
		// The parent fields, including the random accountid and the 229 and 304 extras, are built
		// first; the device fields are then added to the same map.
		super.buildParams();
		params.put("macAddress", SnailPayUtil.getMacAddress(context));
		params.put("imei", SnailPayUtil.getIMEICode(context));
		params.put("appVersion", SnailPayUtil.getAppVersion(context));
		params.put("paymentProductType","sms");
		return params;
	}

	@Override
	public String getRequestUrl() {
		// Delegates unchanged, so the 304 telepay https rule applies here too.
		return super.getRequestUrl();
	}

}
