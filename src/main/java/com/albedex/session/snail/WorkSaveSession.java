/*
 * Submits a new work form built from one piece of user text and reads back the id the server
 * assigns. The constructor takes a title from the text, stamps the current time, and takes the
 * remaining fields from the DataCache import parameters and the current account. It passes them as
 * alternating names and values to buildJson, whose result is sent as the single billing pair
 * workformJson. getSecurity chooses sandbox or normal security from DataCache, and JsonData pulls
 * workformId out of a successful reply.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.session.response.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增工单session
 *
 */
public class WorkSaveSession extends BuzHttpSession {

    // 具体问题
    private String title;

    // 详细描述
    private String content;

    // 创建日期
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public WorkSaveSession(String content) {
        super();
        DataCache cache = DataCache.getInstance();
        String formatAddress = String.format("%s/problem/saveWorkForm.do", cache.hostParams.hostBusiness);
        setAddress(formatAddress);
        // The title is the first 15 UTF-16 chars of content, or all of it when shorter, so a
        // 20-char text gives a 15-char title; content must be non-null.
        if (content.length() > 15) {
            this.title = content.substring(0, 15);
        }else {
            this.title = content;
        }
        this.content = content;
        // Uses the device clock in the default time zone; Locale.ROOT keeps the digits and
        // separators ASCII whatever the device locale is.
        this.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Calendar.getInstance().getTime());

        // 工单json的键值对
        List<String> json = new ArrayList<>();
        // Even positions hold names and odd positions hold their values; buildJson reads them in
        // pairs, so the list must keep an even size.
        json.add("title");
        json.add(this.title);    // 具体问题的简述
        json.add("createDate");
        json.add(this.createDate);   // 创建时间
        json.add("craterId");
        json.add("0");  // 创建者id
        json.add("infoSource");
        json.add("m");  // 反馈来源
        json.add("gameId");
        json.add(cache.importParams.gameId);   // 游戏id
        json.add("gameAreaId");
        json.add(cache.importParams.areaId);   // 游戏区域id
        json.add("gameServerId");
        json.add(cache.importParams.serverId);   // 游戏服务器id
        json.add("contact");
        json.add("--");     // 联系方式
        json.add("email");
        json.add("--");     // 邮箱
        json.add("aid");
        json.add(AccountManager.getCurrentAccount().getAid() + "");   // 帐号id
        json.add("type");
        json.add("10");     // 问题类型
        json.add("sort");
        json.add("32");     // 问题目录
        json.add("content");
        json.add(this.content);  // 详细描述
        json.add("state");
        json.add("a");
        addBillingPair("workformJson", buildJson(json));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }

    protected String buildJson(List<String> jsonPairs) {
        // Null or empty input gives "" rather than "{}".
        if ((jsonPairs == null) || (jsonPairs.size() == 0)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Steps two at a time, so an odd-sized list throws IndexOutOfBoundsException on get(i +
        // 1).
        for (int i = 0; i < jsonPairs.size(); i += 2) {
            String name = jsonPairs.get(i);
            String value = jsonPairs.get(i + 1);
            if (i != 0) {
                sb.append(",");
            }
            // 转义后加引号，防止内容破坏json结构
            sb.append(JSONObject.quote(String.valueOf(name)));
            sb.append(":");

            // String.valueOf turns a null value into the text null, which is then quoted, so it
            // becomes the string "null" rather than JSON null; e.g. ["a", "x\"y"] gives
            // {"a":"x\"y"}.
            sb.append(JSONObject.quote(String.valueOf(value)));
        }
        sb.append("}");
        return sb.toString();
    }

    // 返回对象
    public static class JsonData extends BaseResponse {

        // 工单id
        private String workformId;

        public JsonData(String json) {
            super(json);
            try {
                if (getCode() == 1) {
                    JSONObject data = new JSONObject(json);
                    // workformId is read from the top level of the reply and stays null unless the
                    // code is 1 and the key is present.
                    if (data.has("workformId")) {
                        workformId = data.getString("workformId");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getId() {
            return workformId;
        }

    }
}
