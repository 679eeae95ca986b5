/*
 * Holds one contact-style entry with a sort key, a name, a phone number, two Boolean flags and two
 * upper-case string fields. Values come from the setters after the empty constructor, or from a
 * JSON string, which fills only the recommendation field.
 */
package com.cyrorel.session.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveData {
    private String sortLetters;
    public String name;
    public String phone;
    /**
     * Boxed Boolean, so null means unset rather than false. Unboxing a null value throws
     * NullPointerException.
     */
    public Boolean isSent;
    public Boolean isCheck;

    /**
     * These public fields are also reached through getters and setters, and both paths read and
     * write the same value.
     */
    public String S_STATE;
    public String S_RECOMMENDED;

    public String getS_RECOMMENDED() {
        return S_RECOMMENDED;
    }

    public void setS_RECOMMENDED(String s_RECOMMENDED) {
        this.S_RECOMMENDED = s_RECOMMENDED;
    }

    public String getS_STATE() {
        return S_STATE;
    }

    public void setS_STATE(String s_STATE) {
        this.S_STATE = s_STATE;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getIsSent() {
        return isSent;
    }

    public void setIsSent(Boolean isSent) {
        this.isSent = isSent;
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Copies only S_RECOMMENDED from the JSON, and only when that key exists. Every other field,
     * including both Boolean flags, stays null. Malformed JSON is printed and swallowed, so the
     * object is still created with S_RECOMMENDED null.
     */
    public ReceiveData(String jsonstring) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            if (jsonObject.has("S_RECOMMENDED")) {
                this.S_RECOMMENDED = jsonObject.getString("S_RECOMMENDED");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public ReceiveData() {

    }
}
