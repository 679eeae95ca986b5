package com.cyrorel.cashier.net.session.base;

import com.cyrorel.cashier.utils.Loader;
import com.cyrorel.utils.LogUtil;

public class BillingSecurity {
	public static final BillingSecurity securitySandbox = new BillingSecurity("16", "1", "", "");
	public static final BillingSecurity securitySandbox2 = new BillingSecurity("16", "1", "ACCESS_PASSWD_PLACEHOLDER", "SEED_PLACEHOLDER");
	public static final BillingSecurity securitySandbox3 = new BillingSecurity("31", "5", "ACCESS_PASSWD_PLACEHOLDER", "SEED_PLACEHOLDER");
	public static final BillingSecurity securitySandbox4 = new BillingSecurity("61", "1", "ACCESS_PASSWD_PLACEHOLDER", "SEED_PLACEHOLDER");
	public static final BillingSecurity securitySandboxYibao = securitySandbox2;
	private static BillingSecurity security;
	public String accessId;
	public String accessType;
	public String accessPasswd;
	public String seed;

	public BillingSecurity(String accessId, String accessType, String accessPasswd, String seed) {
		this.accessId = accessId;
		this.accessType = accessType;
		this.accessPasswd = accessPasswd;
		this.seed = seed;
		LogUtil.d("@CyroRel", "access:" + accessId + "-" + accessType + "-");
	}

	/** The official key is read from libsnail-cashier on first use, not when the class loads. */
	public static BillingSecurity security() {
		if (security == null)
			security = new BillingSecurity(Loader.access(0), Loader.access(1), Loader.access(2), Loader.access(3));
		return security;
	}

	/** The TJ sessions' key: this class holds no TJ values of its own, so they take the official one. */
	public static BillingSecurity securityTJ() {
		return security();
	}
}
