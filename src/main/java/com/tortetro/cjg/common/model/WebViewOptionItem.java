package com.tortetro.cjg.common.model;

/**
 * One option of a web page's action bar menu: the title shown and the action handed back to the
 * page when it is picked.
 */
public class WebViewOptionItem {
    private String title;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
