package com.tortetro.cjg.search.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An app suggested in the search screens (shake popup, guess-you-like): its id, name and icon.
 */
public class SearchInfo {
    private int appId;
    private String appName;
    private String icon;

    @JSONField(name = "nAppId")
    public int getnAppId() {
        return appId;
    }

    @JSONField(name = "nAppId")
    public void setnAppId(int appId) {
        this.appId = appId;
    }

    @JSONField(name = "sAppName")
    public String getsAppName() {
        return appName;
    }

    @JSONField(name = "sAppName")
    public void setsAppName(String appName) {
        this.appName = appName;
    }

    @JSONField(name = "cIcon")
    public String getcIcon() {
        return icon;
    }

    @JSONField(name = "cIcon")
    public void setcIcon(String icon) {
        this.icon = icon;
    }
}
