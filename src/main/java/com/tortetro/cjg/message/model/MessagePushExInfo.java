package com.tortetro.cjg.message.model;

/**
 * Where a pushed message (or the advert that stands for one) leads: its type, the page id and
 * title of the screen it opens, and a web address.
 */
public class MessagePushExInfo {

    private int type;
    private String pageId;
    private String pageTitle;
    private String url;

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
}
