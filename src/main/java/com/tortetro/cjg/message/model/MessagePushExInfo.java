package com.tortetro.cjg.message.model;

/**
 * The extra part of a pushed message (PushModel.expandMsg, JSON): where a tap on the message
 * leads (type, pageId, pageTitle, url) and, for a missed-call message (type 26), the caller.
 */
public class MessagePushExInfo {

    private int type;
    private String pageId;
    private String pageTitle;
    private String url;
    private String caller;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }
}
