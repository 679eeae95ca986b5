/*
 * Holds one entry of a work form's record log, parsed from an element of the log response's data
 * array. The JSON constructor copies content, type and operateDate only when each is present,
 * leaving missing ones null. It prints a JSONException and keeps any fields read before it.
 */
package com.cyrorel.session;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkRecordLogSession$JsonData$RecordLog {
    private String content;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String type;
    public String getType() {
        return type;
    }

    public boolean getTypeIsMine() {
        // Type 8, the value WorkContinueAskSession sends, or f in either case counts as the user's
        // own entry; type must be non-null.
        return getType().equals("8") || getType().equalsIgnoreCase("f");
    }

    public void setType(String type) {
        this.type = type;
    }

    private String operateDate;
    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public WorkRecordLogSession$JsonData$RecordLog() {

    }

    public WorkRecordLogSession$JsonData$RecordLog(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has("content")) {
                content = jsonObject.getString("content");
            }
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }
            if (jsonObject.has("operateDate")) {
                operateDate = jsonObject.getString("operateDate");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
