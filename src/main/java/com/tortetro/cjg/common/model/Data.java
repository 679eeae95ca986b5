package com.tortetro.cjg.common.model;

/**
 * A cached or fetched response: its json, the token it was fetched with and the HTTP status.
 */
public class Data {
    private String json;
    private String token;
    private int statusCode;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
