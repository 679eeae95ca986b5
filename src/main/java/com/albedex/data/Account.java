/*
 * Holds one account's login, session and ticket data and converts it to and from a flat JSON
 * object whose values are all strings. toString builds the JSON through buildJson, and the String
 * constructor reads it back, so the key names in the two places must match. The mobileNo field
 * travels under the key mobile. AccountManager saves accounts with toString and restores them with
 * the String constructor.
 */
package com.albedex.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {

	/**
	 * Values for type; AccountManager also rewrites the older values "0" and "1" to TYPE_COMMON
	 * and TYPE_RANDOM.
	 */
	public static final String TYPE_QQ = "type.qq";
	public static final String TYPE_WECHAT = "type.wechat";
	public static final String TYPE_COMMON = "type.common";
	public static final String TYPE_RANDOM = "type.random";
	public static final String TYPE_RANDOM_OLD = "type.random.old";
	public static final String TYPE_SMS = "type.sms";

	/**
	 * String fields start empty, so the getters return "" rather than null unless a setter stores
	 * null.
	 */
	public String account = "";
	public String pwd = "";
	public String type = "";

	public String sessionId = "";
	public String alias = "";
	/**
	 * snail.aid（需要绑定手机和修改密码的时候使用）
	 */
	public int aid;
	/**
	 * SDK单点登陆相关
	 */
	public String tgt = "";
	/**
	 * Set by SnailSSOManager.verifySSOAuthentication before the ticket is sent for verification.
	 */
	public String st = "";
	public String imsi = ""; // 随机登录时的IMSI信息

	public String mobileNo = "";
	public String uuid = "";

	public Account() {
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getTgt() {
		return tgt;
	}

	public void setTgt(String tgt) {
		this.tgt = tgt;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// Keys and values alternate in this list, as buildJson expects. aid is turned into text,
		// so it is written as "aid":"5", and getInt in the JSON constructor still reads that back
		// as 5.
		List<String> list = new ArrayList<String>();
		list.add("account");
		list.add(getAccount());
		list.add("pwd");
		list.add(getPwd());
		list.add("type");
		list.add(getType());
		list.add("aid");
		list.add(getAid() + "");
		list.add("sessionId");
		list.add(getSessionId());
		list.add("alias");
		list.add(getAlias());
		list.add("imsi");
		list.add(getImsi());
		list.add("tgt");
		list.add(getTgt());
		list.add("st");
		list.add(getSt());
		list.add("mobile");
		list.add(getMobileNo());
		list.add("uuid");
		list.add(getUuid());
		return buildJson(list);

	}

	/**
	 * Writes only account, aid and type, leaving out the password and tickets; AccountManager uses
	 * it in its log lines.
	 */
	public String toDebug() {
		StringBuilder sb = new StringBuilder();
		sb.append("account:").append(account).append(",");
		sb.append("aid:").append(aid).append(",");
		sb.append("type:").append(type);
		return sb.toString();
	}

	/**
	 * Every key is optional, and a missing key leaves its field at the default. On malformed JSON
	 * the exception is printed and parsing stops there, so fields already read keep their values
	 * and the rest keep their defaults.
	 */
	public Account(String json) {
		try {
			JSONObject root = new JSONObject(json);
			if (root.has("account")) {
				this.account = root.getString("account");
			}
			if (root.has("pwd")) {
				this.pwd = root.getString("pwd");
			}
			if (root.has("type")) {
				this.type = root.getString("type");
			}
			if (root.has("aid")) {
				this.aid = root.getInt("aid");
			}
			if (root.has("sessionId")) {
				this.sessionId = root.getString("sessionId");
			}
			if (root.has("alias")) {
				this.alias = root.getString("alias");
			}
			if (root.has("imsi")) {
				this.imsi = root.getString("imsi");
			}
			if (root.has("tgt")) {
				this.tgt = root.getString("tgt");
			}
			if (root.has("st")) {
				this.st = root.getString("st");
			}
			if (root.has("mobile")) {
				// Read from the key mobile, matching the name toString writes.
				this.mobileNo = root.getString("mobile");
			}
			if (root.has("uuid")) {
				this.uuid = root.getString("uuid");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将交替排列的键值列表拼成 JSON 字符串
	 */
	protected String buildJson(List<String> list) {
		// A null or empty list gives an empty string, not "{}".
		if (list == null || list.size() == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		// Pairs are read two at a time, so the list must have even length; with an odd length the
		// last get throws IndexOutOfBoundsException.
		for (int i = 0; i < list.size(); i += 2) {
			String key = list.get(i);
			String value = list.get(i + 1);
			if (i != 0) {
				sb.append(",");
			}
			// Keys and values are copied as they are. For example, [account, ab, aid, 5] gives
			// {"account":"ab","aid":"5"}.
			sb.append("\"").append(key).append("\":");
			sb.append("\"").append(value).append("\"");
		}
		sb.append("}");
		return sb.toString();
	}

}
