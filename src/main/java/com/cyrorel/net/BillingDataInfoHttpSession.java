/*
 * Packs all billing pairs into one JSON-style string sent as dataInfo, and puts the credentials
 * and a checksum into a second string sent as securityInfo. buildParamPair builds dataInfo first
 * because that exact text is also hashed into verifyStr.
 */
package com.cyrorel.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 计费参数：dataInfo={"name":"value",...}
 *         
 * 安全验证：securityInfo={"accessId":"xxx","accessPasswd":"xxx","accessType":"xxx","returnType":"json","verifyStr":"xxx"}
 *        
 *         verifyStr=MD5(accessId + accessPasswd + accessType + dataInfo + "json" + seed)
 *
 */
public abstract class BillingDataInfoHttpSession extends BillingHttpSession {
	
	/**
	 * 构建参数
	 */
	@Override
	public void buildParamPair(){
		BillingSecurity security = getSecurity();
		
		String dataInfo = buildDataInfo(getBillingPairList());
		addParam("dataInfo", dataInfo);
		addParam("securityInfo", bulidSecurityInfo(security, dataInfo));
	}
	
	/**
	 * 构建数据
	 * @param billingPairList
	 * @return
	 */
	protected String buildDataInfo(List<HttpPair> billingPairList){
		// Flattens the pairs into name, value, name, value so bulidJson can read them two at a
		// time: x=1 and y=2 become {"x":"1","y":"2"}. An empty list yields an empty string, not
		// {}.
		List<String> paramList = new ArrayList<String>();
		for (HttpPair httpPair : billingPairList) { // 内容字符串
			paramList.add(httpPair.getName());
			paramList.add(httpPair.getValue());
		}
		return bulidJson(paramList);
	}
	
	/**
	 * 构建安全数据
	 * accessId + accessPasswd + accessType + dataInfo + "json" + seed
	 *        
	 * @param security
	 * @param dataInfo
	 * @return
	 */
	protected String bulidSecurityInfo(BillingSecurity security, String dataInfo){
		// Hashes the whole dataInfo text, names included, for example MD5("apt" + {"x":"1"} +
		// "json" + "s"); the seed is hashed but left out of securityInfo.
		StringBuilder builder = new StringBuilder();
		builder.append(security.accessId);// accessId
		builder.append(security.accessPasswd);// accessPasswd
		builder.append(security.accessType);// accessType
		builder.append(dataInfo);
		builder.append(JSON);
		builder.append(security.seed);// seed
		String verifyStr = BillingEncode.MD5(builder.toString());// MD5编码
		List<String> paramList = new ArrayList<String>();
		paramList.add("accessId");
		paramList.add(security.accessId);
		paramList.add("accessPasswd");
		paramList.add(security.accessPasswd);
		paramList.add("accessType");
		paramList.add(security.accessType);
		paramList.add("returnType");
		paramList.add(JSON);
		paramList.add("verifyStr");
		paramList.add(verifyStr);
		return bulidJson(paramList);
	}
	
	/**
	 * 构建json格式
	 * @param paramList 数组参数(需要成对)
	 * @return
	 */
	protected String bulidJson(List<String> paramList) {
		// The list must hold key/value pairs, so its size must be even; with an odd size, get(i +
		// 1) throws IndexOutOfBoundsException on the last element.
		if (paramList == null || paramList.size() == 0) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		// i advances by two on each pass, once inside the loop and once in the header, so i is 1
		// only after the first pair; every later pair gets a leading comma.
		for (int i = 0; i < paramList.size(); i++) {
			String key = paramList.get(i);
			String value = paramList.get(i + 1);
			i++;
			if (i != 1) {
				builder.append(",");
			}
			builder.append("\"").append(key).append("\":\"").append(value).append("\"");
		}
		builder.append("}");
		return builder.toString();
	}
	
}
