/*
 * Sends a certification update with mobile number, real name and identity for the current account,
 * using BillingDataInfoHttpSession's pair building.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.session.base.BillingDataInfoHttpSession;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.cashier.net.session.base.BillingSecurity;

public class CertificationUpdateSession extends BillingDataInfoHttpSession {

	public CertificationUpdateSession(String mobile, String realName, String identity) {
		setAddress(String.format("%s/fbi/account/saveCertification.do", DataCache.getInstance().hostParams.hostBind));

		addBillingPair("aid", DataCache.getInstance().getPaymentParams().aid);
		// realName alone is passed through BillingEncode.enCode with "gbk"; the other values go in
		// as given.
		addBillingPair("realName", BillingEncode.enCode(realName, "gbk"));
		addBillingPair("identity", identity);
		addBillingPair("mobile", mobile);

		buildParamPair();
	}

	@Override
	public BillingSecurity getSecurity() {
		if(DataCache.getInstance().isSandbox){
			return BillingSecurity.securitySandbox2;
		}else{
			return BillingSecurity.security();
		}
	}
}
