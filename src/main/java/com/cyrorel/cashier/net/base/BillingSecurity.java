package com.cyrorel.cashier.net.base;

import com.cyrorel.cashier.utils.Loader;
import com.cyrorel.utils.LogUtil;

/**
 * 接入凭证：沙盒凭证写在这里，体验服与正式服凭证由 libsnail-cashier（Loader.access）给出
 */
public class BillingSecurity {
	public static final BillingSecurity securitySandbox2 = new BillingSecurity("16", "1", "ACCESS_PASSWD_PLACEHOLDER", "SEED_PLACEHOLDER");
	public static final BillingSecurity securitySandboxYibao = securitySandbox2;
	public static final BillingSecurity security = fromLoader();
	public static final BillingSecurity securityTJ = security;

	public String accessId;
	public String accessType;
	public String accessPasswd;
	public String seed;

	public BillingSecurity(String accessId, String accessType, String accessPasswd, String seed) {
		this.accessId = accessId;
		this.accessType = accessType;
		this.accessPasswd = accessPasswd;
		this.seed = seed;
	}

	/**
	 * Where the native library cannot be loaded the official credential stays empty, and the
	 * server refuses requests signed with it.
	 */
	private static BillingSecurity fromLoader() {
		try {
			return new BillingSecurity(Loader.access(0), Loader.access(1), Loader.access(2), Loader.access(3));
		} catch (LinkageError e) {
			LogUtil.e("@CyroRel", "snail-cashier not loaded: " + e);
			return new BillingSecurity(null, null, null, null);
		}
	}
}
