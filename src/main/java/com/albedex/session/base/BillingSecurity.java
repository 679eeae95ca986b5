package com.albedex.session.base;

import com.albedex.data.DataCache;
import com.albedex.data.ImportParams;

/**
 * 接入凭证：accessId、accessType、accessPasswd、seed，取自 SnailSDK.setSandBox 写入的 ImportParams
 * （沙盒为沙盒凭证，正式环境为 GameLoader 读出的凭证）
 */
public class BillingSecurity {
	public static final BillingSecurity securitySandbox = fromImportParams();
	public static final BillingSecurity security = fromImportParams();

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

	/** takes the credentials as they now stand in the import parameters (after setSandBox) */
	public static void reload() {
		for (BillingSecurity s : new BillingSecurity[] { securitySandbox, security }) {
			BillingSecurity now = fromImportParams();
			s.accessId = now.accessId;
			s.accessType = now.accessType;
			s.accessPasswd = now.accessPasswd;
			s.seed = now.seed;
		}
	}

	private static BillingSecurity fromImportParams() {
		ImportParams ip = DataCache.getInstance().importParams;
		if (ip == null) {
			return new BillingSecurity(null, null, null, null);
		}
		return new BillingSecurity(ip.accessId, ip.accessType, ip.accessPasswd, ip.seed);
	}
}
