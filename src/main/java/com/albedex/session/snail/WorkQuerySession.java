/*
 * Requests one page of the current user's work forms from the last month from queryWorkForm.do on
 * the business host, and parses the reply. The constructor records start and count, then builds
 * the paged query. JsonData turns a reply with code 1 into a total plus a list of Problem objects,
 * one per element of the data array.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.session.response.BaseResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单列表.
 */
public class WorkQuerySession extends BuzHttpSession {
    /**
     * Page size as passed in; Integer.MAX_VALUE makes the limit field go out empty.
     */
    private int count;

    public int getStart() {
        return start;
    }

    /**
     * Offset passed to the constructor and sent as the start field.
     */
    private int start;

    /** 请求工单列表.
     * @param start	初始化和刷新传0
     * @param count	列表一次加载的数量
     */
    public WorkQuerySession(int start, int count) {
        super();
        // Stored before any parameter is built, so getStart and getCount report the page this
        // request asked for.
        this.start = start;
        this.count = count;
        // set url
        DataCache dataCache = DataCache.getInstance();
        setAddress(String.format("%s/problem/queryWorkForm.do", dataCache.hostParams.hostBusiness));
        // add param
        // 帐号
        addBillingPair("userName", BillingEncode.enCode(AccountManager.getCurrentAccount().getAccount(), "UTF-8"));
        // 用户id
        addBillingPair("aid", "");
        // 。工单编号
        addBillingPair("workformId", "");
        // 开始时间
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        // Calendar.add with MONTH -1 moves to the same day and time one month back, clamping to
        // the last day of a shorter month; the result is sent as beginTime.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        addBillingPair("beginTime", format.format(calendar.getTime()));
        // 结束时间
        addBillingPair("endTime", "");
        // 分页起始点
        addBillingPair("start", String.valueOf(start));
        // 每页加载数目
        if(count != Integer.MAX_VALUE){
            addBillingPair("limit", String.valueOf(count));
        }else{
            addBillingPair("limit", "");
        }
        // gameId is inserted unquoted, so a gameId of 12 yields JSON:{"gameId":12}.
        addBillingPair("extparams", String.format("JSON:{\"gameId\":%s}", dataCache.importParams.gameId));
        // create & set
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
        return billingSecurity;
    }

    public int getCount() {
        return count;
    }

    /**
     * Fills total and problems only when the base code is 1; otherwise they keep their defaults of
     * 0 and null.
     */
    public static class JsonData extends BaseResponse {

        private int total;

        public int getTotal() {
            return total;
        }

        private List<Problem> problems;

        public List<Problem> getProblems() {
            return problems;
        }

        public JsonData(String jsonData) {
            super(jsonData);
            try {
                if (getCode() == 1) {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // total
                    if (jsonObject.has("total")) {
                        // total stays 0 when the key is missing.
                        total = jsonObject.getInt("total");
                    }

                    // problem
                    JSONArray datas = jsonObject.getJSONArray("data");
                    problems = new ArrayList<>();
                    // Each element's string form is parsed again by Problem, which catches its own
                    // JSONException, so a bad element still adds a Problem with null fields. A
                    // getString failure stops the loop and keeps the problems already added.
                    for (int i = 0; i < datas.length(); i++) {
                        Problem problem = new Problem(datas.getString(i));
                        problems.add(problem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds one work form's fields, copied from the upper-case JSON keys CWFID, CREATEDATE,
         * STATE, FORMTITLE and CONTENT. Any key that is absent leaves its field null.
         */
        public static class Problem {

            private String id;

            public Problem() {
            }

            public Problem(String problemJson) {
                try {
                    JSONObject jsonObject = new JSONObject(problemJson);
                    // id
                    if (jsonObject.has("CWFID")) {
                        id = jsonObject.getString("CWFID");
                    }
                    // createDate
                    if (jsonObject.has("CREATEDATE")) {
                        createDate = jsonObject.getString("CREATEDATE");
                    }
                    // state
                    if (jsonObject.has("STATE")) {
                        state = jsonObject.getString("STATE");
                    }
                    // title
                    if (jsonObject.has("FORMTITLE")) {
                        title = jsonObject.getString("FORMTITLE");
                    }
                    // content
                    if (jsonObject.has("CONTENT")) {
                        content = jsonObject.getString("CONTENT");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            // state
            public String getState() {
                return state;
            }

            // isFinish
            public boolean getStateIsFinish() {
                return getState().equals("6") || getState().equals("7"); // 已关闭的
            }

            // 工单状态
            public void setState(String state) {
                this.state = state;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            // 问题内容
            private String content;

            private String createDate;
            private String state;
            private String title;
        }
    }
}
