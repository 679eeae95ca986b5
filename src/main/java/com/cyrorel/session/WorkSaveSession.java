/*
 * Builds the request that creates a new work form from the user's text. It sends one flat JSON
 * object under workformJson to saveWorkForm.do on the business host. The constructor derives a
 * title and a timestamp. It then fills alternating keys and values from fixed literals, DataCache
 * and the current account, and passes them through bulidJson before buildParamPair. Title, content
 * and creation time are kept for the getters.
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

public class WorkSaveSession extends BillingArrayHttpSession {
    private String title;
    public String getTitle() {
        return title;
    }

    private String content;
    public String getContent() {
        return content;
    }

    private String createDate;
    public String getCreateDate() {
        return createDate;
    }


    public WorkSaveSession(String content) {
        DataCache dataCache = DataCache.getInstance();

        setAddress(String.format("http://%s/problem/saveWorkForm.do", dataCache.hostParams.hostBusiness));

        // The title is the first 15 chars: a 40-char text gives its first 15 as the title, and a
        // 10-char text is used whole; content must be non-null.
        title = content.length() > 15 ? content.substring(0, 15) : content;
        this.content = content;
        // Uses the same format and locale as the continue-ask timestamp, taken from the device
        // clock at construction.
        createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Calendar.getInstance().getTime());
        List<String> jsons = new ArrayList<String>();
        jsons.add("title");
        jsons.add(title);
        jsons.add("createDate");
        jsons.add(createDate);
        // Every value, including these literals and the DataCache ids, is sent as a JSON string,
        // in the order added.
        jsons.add("craterId");
        jsons.add("0");
        jsons.add("infoSource");
        jsons.add("m");
        jsons.add("gameId");
        jsons.add(dataCache.gameId);
        jsons.add("gameAreaId");
        jsons.add(dataCache.areaId);
        jsons.add("gameServerId");
        jsons.add(dataCache.serverId);
        jsons.add("contact");
        jsons.add("--");
        jsons.add("email");
        jsons.add("--");
        jsons.add("aid");
        jsons.add(AccountManager.getCurrentAccount().getAid());
        jsons.add("type");
        jsons.add("10");
        jsons.add("sort");
        jsons.add("32");
        jsons.add("content");
        jsons.add(content);
        jsons.add("state");
        jsons.add("a");
        addBillingPair("workformJson", bulidJson(jsons));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

    /**
     * Pairs keys and values the same way as WorkContinueAskSession.bulidJson: the list must have
     * even length, keys are not escaped, values go through escapeJson, and a null or empty list
     * gives the empty string.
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
        // Backslashes are doubled before quotes and control characters are escaped, so the
        // backslashes added for those are not doubled again; null passes through as null.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }
}
