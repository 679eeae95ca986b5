/*
 * Holds one login record as four string fields (account name, password, type tag and aid). It can
 * start empty or be built from a JSON object string, and toString writes it back as a flat JSON
 * object with the same four keys, so the String constructor can read back the text that
 * AccountManager encrypts and stores. Both constructors set every field to an empty string, and
 * the type holds a TYPE_ tag or a numeric code that AccountManager.normalizeType turns into one.
 */
package com.cyrorel.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {
    /**
     * Type tags kept in the type field; AccountManager compares stored types against TYPE_COMMON
     * and TYPE_RANDOM, so the exact strings matter for saved data.
     */
    public static final String TYPE_COMMON = "type.common";
    public static final String TYPE_RANDOM = "type.random";
    public static final String TYPE_RANDOM_OLD = "type.random.old";
    public static final String TYPE_MOBILE = "type.mobile";
    public static final String TYPE_FACEBOOK = "type.facebook";
    public static final String TYPE_GOOGLE = "type.google";
    public static final String TYPE_VK = "type.vk";
    public static final String TYPE_AMAZON = "type.amazon";
    public static final String TYPE_THIRD = "type.third";
    private String account;// 账号
    private String pwd;// 密码
    private String type;// 账号类型
    private String aid;

    public Account() {
        account = "";
        pwd = "";
        type = "";
        aid = "";
    }

    /**
     * Each key absent from the JSON leaves its field empty. When parsing fails the exception is
     * only printed: fields read before the failure keep their values, the rest stay empty, and no
     * exception reaches the caller.
     */
    public Account(String json) {
        account = "";
        pwd = "";
        type = "";
        aid = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("account")) {
                account = jsonObject.getString("account");
            }
            if (jsonObject.has("pwd")) {
                pwd = jsonObject.getString("pwd");
            }
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }
            if (jsonObject.has("aid")) {
                aid = jsonObject.getString("aid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    @Override
    public String toString() {
        // Alternating key and value entries for bulidJson, e.g. a fresh empty Account gives
        // {"account":"","pwd":"","type":"","aid":""}.
        List<String> datas = new ArrayList<>();
        datas.add("account");
        datas.add(getAccount());
        datas.add("pwd");
        datas.add(getPwd());
        datas.add("type");
        datas.add(getType());
        datas.add("aid");
        datas.add(getAid());
        return bulidJson(datas);
    }

    /**
     * Treats the list as key, value pairs and writes each as "key":"value", with a comma before
     * all but the first; null or empty input gives the empty string, and an odd length throws
     * IndexOutOfBoundsException on the missing value.
     */
    protected String bulidJson(List<String> datas) {
        if (datas == null || datas.size() == 0) {
            return "";
        }

        String result;

        StringBuilder sb = new StringBuilder();
        sb.append("{");
        String key;
        String value;
        for (int i = 0; i < datas.size(); i += 2) {
            key = datas.get(i);
            value = datas.get(i + 1);
            if (i != 0) {
                sb.append(",");
            }
            sb.append("\"").append(key).append("\":\"").append(value).append("\"");
        }
        sb.append("}");
        result = sb.toString();

        return result;
    }
}
