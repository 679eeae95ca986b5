/*
 * Builds a request that adds a follow-up message to an existing work form. It posts the form id
 * and a JSON object of message fields to continueAsk.do on the business host. The constructor
 * gathers alternating keys and values in a list and turns them into a flat JSON string through
 * bulidJson and escapeJson. It calls buildParamPair only after every pair is added. The message
 * type and timestamp it sends are kept in fields and returned by the getters.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkContinueAskSession extends BillingArrayHttpSession {
    private String type;
    public String getType() {
        return type;
    }

    private String operateDate;
    public String getOperateDate() {
        return operateDate;
    }

    public WorkContinueAskSession(String workformId, String content) {
        setAddress(String.format("http://%s/problem/continueAsk.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("workformId", workformId);
        List<String> jsons = new ArrayList<String>();
        jsons.add("type");
        // Type 8 is one of the values that WorkRecordLogSession$JsonData$RecordLog.getTypeIsMine
        // counts as the user's own entry.
        type = "8";
        jsons.add(type);
        jsons.add("content");
        jsons.add(content);
        jsons.add("operatorId");
        jsons.add(AccountManager.getCurrentAccount().getAid());
        jsons.add("operateDate");
        // The timestamp comes from the device clock at construction, in yyyy-MM-dd HH:mm:ss form;
        // Locale.ROOT keeps its digits and separators independent of the user's locale.
        operateDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Calendar.getInstance().getTime());
        jsons.add(operateDate);
        jsons.add("relatedId");
        jsons.add(workformId);
        jsons.add("sourceType");
        jsons.add("1");
        jsons.add("isRead");
        jsons.add("0");
        addBillingPair("json", bulidJson(jsons));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        // The sandbox flag is read on each call, so the key set follows DataCache at the moment of
        // the call, not at construction.
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

    /**
     * Keys sit at even indexes with their value at the next index, so the list must have even
     * length, since an odd length makes get(index + 1) throw. For example, [a, 1, b, 2] becomes
     * {"a":"1","b":"2"}. Every value is written as a JSON string, keys are not escaped, and a null
     * or empty list gives the empty string.
     */
    protected String bulidJson(List<String> kvList) {
        if (kvList == null || kvList.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (int index = 0; index < kvList.size(); index += 2) {
            String key = kvList.get(index);
            String value = escapeJson(kvList.get(index + 1));
            if (index != 0) {
                builder.append(",");
            }
            builder.append("\"").append(key).append("\"").append(":").append("\"").append(value).append("\"");
        }
        builder.append("}");

        return builder.toString();
    }

    // Escapes backslashes and quotes so a value cannot break out of its JSON string
    private static String escapeJson(String value) {
        // Backslashes are doubled first, so the backslashes added later for quotes, newlines,
        // carriage returns and tabs are not doubled again; a null value is returned as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }
}
