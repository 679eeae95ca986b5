package com.tortetro.cjg.getbenefit.model;

/**
 * An achievement of the user: its key, name, condition and award, and cStatus\n(0 not reached, 1 reached and not yet taken, 2 taken).
 */
public class AchievementInfo {
    private String cKey;
    private String sName;
    private String sCondition;
    private String sAward;
    private String cStatus;

    public String getcKey() {
        return cKey;
    }

    public void setcKey(String cKey) {
        this.cKey = cKey;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsCondition() {
        return sCondition;
    }

    public void setsCondition(String sCondition) {
        this.sCondition = sCondition;
    }

    public String getsAward() {
        return sAward;
    }

    public void setsAward(String sAward) {
        this.sAward = sAward;
    }

    public String getcStatus() {
        return cStatus;
    }

    public void setcStatus(String cStatus) {
        this.cStatus = cStatus;
    }
}
