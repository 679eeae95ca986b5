package com.cyrorel.cashier.net.base;

import com.cyrorel.net.http.HttpPair;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 dataInfo（参数JSON）与 securityInfo（接入凭证与 verifyStr 签名）提交的会话；
 * 与 com.cyrorel.cashier.net.session.base 的同名类相同，签名凭证取本包的 BillingSecurity
 */
public abstract class BillingDataInfoHttpSession extends BillingHttpSession {

	@Override
	public void buildParamPair() {
		// 数据签名用的KEY
		final BillingSecurity security = getSecurity();
		// 所有的数据
		String DATAINFO = buildDataInfo(getBillingPairList());
		addParam("dataInfo", DATAINFO);

		// 除了DATAINFO以外的其他安全相关数据
		String SECURITYINFO = bulidSecurityInfo(security, DATAINFO);
		// SECURITYINFO数据
		addParam("securityInfo", SECURITYINFO);
	}

	/**
	 * 数据内容，各种支付SESSION的参数内容，转JSON格式
	 */
	protected String buildDataInfo(final List<HttpPair> pairList) {
		ArrayList<String> list = new ArrayList<String>();
		for (HttpPair item : pairList) {
			list.add(item.getName());
			list.add(item.getValue());
		}
		return bulidJson(list);
	}

	/**
	 * 签名信息内容
	 * 
	 * @param security
	 *            secret密钥
	 */
	protected String bulidSecurityInfo(final BillingSecurity security, String dataInfo) {
		String original = security.accessId + security.accessPasswd + security.accessType + dataInfo + JSON + security.seed;

		List<String> list = new ArrayList<String>();
		list.add("accessId");
		list.add(security.accessId);

		list.add("accessPasswd");
		list.add(security.accessPasswd);

		list.add("accessType");
		list.add(security.accessType);

		list.add("returnType");
		list.add(JSON);

		list.add("verifyStr");
		list.add(BillingEncode.MD5(original));

		return bulidJson(list);
	}

	protected String bulidJson(List<String> list) {
		String json = "";
		if (list == null || list.size() == 0) {
			return json;
		}

		StringBuilder builder = new StringBuilder();
		builder.append("{");
		for (int i = 0; i < list.size(); i += 2) {
			String name = list.get(i);
			String value = list.get(i + 1);
			if (i != 0) {
				builder.append(",");
			}
			builder.append("\"").append(name).append("\":\"").append(value).append("\"");
		}
		builder.append("}");
		json = builder.toString();
		return json;
	}
}
