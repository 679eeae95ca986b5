package com.tortetro.cjg.member.model;

/**
 * One privilege of a member level: its name, its icon and the page that describes it.
 */
public class MemberLevelPrivilege {

    private String sPrivilegeName;
    private String cIcon;
    private String cHtmlUrl;

    public String getsPrivilegeName() {
        return sPrivilegeName;
    }

    public void setsPrivilegeName(String sPrivilegeName) {
        this.sPrivilegeName = sPrivilegeName;
    }

    public String getcIcon() {
        return cIcon;
    }

    public void setcIcon(String cIcon) {
        this.cIcon = cIcon;
    }

    public String getcHtmlUrl() {
        return cHtmlUrl;
    }

    public void setcHtmlUrl(String cHtmlUrl) {
        this.cHtmlUrl = cHtmlUrl;
    }
}
