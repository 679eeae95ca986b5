/*
 * Builds a request to deleteWorkForm.do on the business host that removes one work form,
 * identified by workformId, for the current account's aid. The aid comes from AccountManager's
 * current account rather than DataCache, and the billing security follows the cached sandbox flag.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;

/**
 * deleteWorkForm.do
 */
public class WorkDeleteSession extends BuzHttpSession {

	/** 删除工单.
	 * @param workformId	工单编号
	 */
	public WorkDeleteSession(String workformId) {
		super();
		// set url
        setAddress(String.format("%s/problem/deleteWorkForm.do", DataCache.getInstance().hostParams.hostBusiness));
		// add param
        addBillingPair("aid", AccountManager.getCurrentAccount().getAid() + "");

        addBillingPair("workformId", workformId);
		// create & set
		buildParamPair();
	}

	@Override
	public BillingSecurity getSecurity() {
		BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
		return billingSecurity;
	}

}
