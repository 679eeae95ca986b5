/*
 * Requests the record log of one work form and turns the reply into a list ordered by operation
 * time. The constructor builds the request address from the business host in DataCache, adds
 * workformId as its only billing pair and then calls buildParamPair. getSecurity picks the sandbox
 * or normal BillingSecurity from the same cache. JsonData parses the reply text: when BaseResponse
 * reports code 1, it reads the data array, builds a RecordLog from each element and keeps only
 * those with a real operation time.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.session.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单日志列表session
 *
 */
public class WorkRecordLogSession extends BuzHttpSession{

    // 工单id
    private String workformId;

    public String getWorkformId() {
        return workformId;
    }

    public WorkRecordLogSession(String workformId) {
        super();
        String formatAddress = String.format("%s/problem/queryRecordLog.do", DataCache.getInstance().hostParams.hostBusiness);
        setAddress(formatAddress);
        this.workformId = workformId;
        addBillingPair("workformId", workformId);
        // buildParamPair runs only after every addBillingPair call, the same order every session
        // constructor in this package keeps.
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }

    // 返回对象
    public static class JsonData extends BaseResponse {

        /**
         * Starts as an empty list, so getRecordLogs returns an empty list rather than null when
         * the code is not 1 or parsing fails.
         */
        private List<RecordLog> recordLogs = new ArrayList<>();

        public JsonData(String json) {
            super(json);
            try {
                if (getCode() == 1) {
                    recordLogs = new ArrayList<>();
                    JSONObject data = new JSONObject(json);
                    if (data.has("data")) {
                        if (data.getJSONArray("data") != null) {
                            JSONArray array = data.getJSONArray("data");
                            // Keyed by the operateDate string, so entries come out in string order
                            // and a later entry with the same operateDate replaces an earlier one;
                            // e.g. dates "20", "3" and "20" leave two entries, "20" then "3".
                            TreeMap<String, RecordLog> recordTem = new TreeMap<>();
                            for (int i = 0; i < array.length(); i++) {
                                RecordLog recordLog = new RecordLog(array.getString(i));
                                // A null operateDate is dropped here too, not only "0".
                                if(recordLog.getOperateDate() != null && !recordLog.getOperateDate().equals("0")){//去掉时间为0的
                                    recordTem.put(recordLog.getOperateDate(), recordLog);
                                }
                            }
                            // recordLogs is filled only after the whole array has been read, so a
                            // JSONException inside the loop leaves it empty.
                            for(String key : recordTem.keySet()){//生成有序的工单日志列表
                                recordLogs.add(recordTem.get(key));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public List<RecordLog> getRecordLogs() {
            return recordLogs;
        }

        public static class RecordLog {

            // 日志内容
            private String content;

            // 日志类型
            private String type;

            // 操作时间
            private String operateDate;

            public RecordLog() {

            }

            /**
             * Each field is set only when its key is present, so a missing key leaves that field
             * null.
             */
            public RecordLog(String json) {
                try {
                    JSONObject recordLog = new JSONObject(json);
                    if (recordLog.has("content")) {
                        content = recordLog.getString("content");
                    }
                    if (recordLog.has("type")) {
                        type = recordLog.getString("type");
                    }
                    if (recordLog.has("operateDate")) {
                        operateDate = recordLog.getString("operateDate");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            /**
             * True when type is "8", or "f" in either case; type must be non-null, because equals
             * is called on it.
             */
            public boolean getTypeIsMine() {
                return getType().equals("8") || getType().equalsIgnoreCase("f");
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOperateDate() {
                return operateDate;
            }

            public void setOperateDate(String operateDate) {
                this.operateDate = operateDate;
            }
        }


    }
}
