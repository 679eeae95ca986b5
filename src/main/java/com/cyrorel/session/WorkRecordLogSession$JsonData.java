/*
 * Parses the record log response into a list ordered by operateDate. recordLogs starts as an empty
 * list, so when getCode is not 1 the getter returns an empty list rather than null. Entries with
 * no date or a date of 0 are left out, and a JSONException keeps whatever was collected before it.
 */
package com.cyrorel.session;

import com.cyrorel.session.response.AbstractBaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkRecordLogSession$JsonData extends AbstractBaseResponse {
    private List<WorkRecordLogSession$JsonData$RecordLog> recordLogs = new ArrayList<WorkRecordLogSession$JsonData$RecordLog>();
    public List<WorkRecordLogSession$JsonData$RecordLog> getRecordLogs() {
        return recordLogs;
    }

    public WorkRecordLogSession$JsonData(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                recordLogs = new ArrayList<WorkRecordLogSession$JsonData$RecordLog>();
                JSONObject jsonObject = new JSONObject(json);
                JSONArray datas = jsonObject.getJSONArray("data");
                // sorted by operate date; entries with the same date replace earlier ones
                Map<String, WorkRecordLogSession$JsonData$RecordLog> logMap = new TreeMap<String, WorkRecordLogSession$JsonData$RecordLog>();
                for (int index = 0; index < datas.length(); index++) {
                    String data = datas.getString(index);

                    WorkRecordLogSession$JsonData$RecordLog recordLog = new WorkRecordLogSession$JsonData$RecordLog(data);
                    // For example, entries dated A, 0, A and B, with A earlier than B, come out as
                    // the third entry followed by B.
                    if (recordLog.getOperateDate() != null && !recordLog.getOperateDate().equals("0")) {
                        logMap.put(recordLog.getOperateDate(), recordLog);
                    }
                }

                // TreeMap orders keys as strings, which matches time order for zero-padded
                // yyyy-MM-dd HH:mm:ss values like the ones WorkContinueAskSession sends.
                for (String key : logMap.keySet()) {
                    recordLogs.add(logMap.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
