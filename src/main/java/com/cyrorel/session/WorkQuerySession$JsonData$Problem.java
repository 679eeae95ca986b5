/*
 * Holds one work form summary, parsed from an element of the query response's data array. The JSON
 * constructor copies each of five upper-case keys only when present, so an absent key leaves its
 * field null. A JSONException is printed, and any fields read before it stay set. The no-argument
 * constructor and the setters let a form be built without JSON.
 */
package com.cyrorel.session;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkQuerySession$JsonData$Problem {
    private String id;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String createDate;
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    private String state;
    public String getState() {
        return state;
    }

    /**
     * State 6 or 7 counts as finished; state must be non-null, since equals is called on it.
     */
    public boolean getStateIsFinish() {
        return getState().equals("6") || getState().equals("7");
    }

    public void setState(String state) {
        this.state = state;
    }

    private String title;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String content;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public WorkQuerySession$JsonData$Problem() {

    }


    public WorkQuerySession$JsonData$Problem(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has("CWFID")) {
                id = jsonObject.getString("CWFID");
            }
            if (jsonObject.has("CREATEDATE")) {
                createDate = jsonObject.getString("CREATEDATE");
            }
            if (jsonObject.has("STATE")) {
                state = jsonObject.getString("STATE");
            }
            if (jsonObject.has("FORMTITLE")) {
                title = jsonObject.getString("FORMTITLE");
            }
            if (jsonObject.has("CONTENT")) {
                content = jsonObject.getString("CONTENT");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
