/*
 * Builds a request that adds a follow-up message to an existing work form on the business host.
 * The follow-up's fields are collected as alternating name and value strings, turned into a JSON
 * object by buildJson, and sent as the single json parameter alongside workformId. The type and
 * timestamp that are sent are kept in fields for the getters.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 工单追询.
 */
public class WorkContinueAskSession extends BuzHttpSession {
	
	/** 工单追询.
	 * @param workformID	工单编号
	 * @param content	追询内容
	 */
	public WorkContinueAskSession(String workformID, String content) {
		super();
		// set url
        setAddress(String.format("%s/problem/continueAsk.do", DataCache.getInstance().hostParams.hostBusiness));
		// add param
        addBillingPair("workformId", workformID);
        List<String> list = new ArrayList<String>();
        list.add("type");
        // Assigns the field and adds the value in one step, so getType returns exactly what was
        // sent.
        list.add(type = "8");
        list.add("content");
        list.add(content);
        list.add("operatorId");
        list.add(AccountManager.getCurrentAccount().getAid()+"");
        list.add("operateDate");
        // Uses Locale.ROOT for stable digits; the time comes from Calendar.getInstance in the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        operateDate = format.format(Calendar.getInstance().getTime());
        list.add(operateDate);
        list.add("relatedId");
        list.add(workformID);
        list.add("sourceType");
        list.add("1");
        list.add("isRead");
        list.add("0");// 是否已读 0未读，1已读
        addBillingPair("json", buildJson(list));
		// create & set
		buildParamPair();
	}

    public String getType() {
        return type;
    }

    public String getOperateDate() {
        return operateDate;
    }

    /**
     * Neither field has an initializer, so the values written during construction are not
     * overwritten.
     */
    private String type;
    private String operateDate;
	@Override
	public BillingSecurity getSecurity() {
		BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
		return billingSecurity;
	}


    /**
     * Reads the list two at a time as name then value. A null or empty list gives an empty string,
     * and an odd length throws IndexOutOfBoundsException. Names are written without escaping, and
     * values go through JSONObject.quote, so [type, 8, content, hi] becomes
     * {"type":"8","content":"hi"}.
     */
    protected String buildJson(List<String> pairList) {
        if (null == pairList || pairList.size() == 0) return "";

        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append("{");
        for (int i = 0; i < pairList.size(); i = i + 2) {
            String name = pairList.get(i);
            String value = pairList.get(i+1);
            if (0 != i) {
                mStringBuilder.append(",");
            }
            mStringBuilder.append("\"");
            mStringBuilder.append(name);
            mStringBuilder.append("\"");
            mStringBuilder.append(":");
            mStringBuilder.append(JSONObject.quote(String.valueOf(value)));
        }
        mStringBuilder.append("}");

        return mStringBuilder.toString();
    }
}
