package com.tortetro.cjg.scorewall.model;

/** A privilege the user holds: which one, and until when. */
public class UserPrivilegeItemData {

    private int iPrivilegeId;
    private String dEndTime;

    public int getiPrivilegeId() {
        return iPrivilegeId;
    }

    public void setiPrivilegeId(int iPrivilegeId) {
        this.iPrivilegeId = iPrivilegeId;
    }

    public String getdEndTime() {
        return dEndTime;
    }

    public void setdEndTime(String dEndTime) {
        this.dEndTime = dEndTime;
    }
}
