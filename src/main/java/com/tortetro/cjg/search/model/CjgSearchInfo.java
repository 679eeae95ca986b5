package com.tortetro.cjg.search.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A game in a search or "guess you like" list.
 */
public class CjgSearchInfo {
    private int gameid;
    private String gameName;
    private String icon;

    @JSONField(name = "nAppId")
    public int getGameid() {
        return gameid;
    }

    @JSONField(name = "nAppId")
    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    @JSONField(name = "sGameName")
    public String getsGameName() {
        return gameName;
    }

    @JSONField(name = "sGameName")
    public void setsGameName(String gameName) {
        this.gameName = gameName;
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
