package com.tortetro.cjg.common.model;

/**
 * One entry of the store's system configuration (systemConfig.json): a function name, its
 * display name, its value and its on/off status.
 */
public class SystemConf {
    private String cFuncName;
    private String sFuncName;
    private String sConf;
    private int cStatus;

    public String getcFuncName() {
        return cFuncName;
    }

    public void setcFuncName(String cFuncName) {
        this.cFuncName = cFuncName;
    }

    public String getsFuncName() {
        return sFuncName;
    }

    public void setsFuncName(String sFuncName) {
        this.sFuncName = sFuncName;
    }

    public String getsConf() {
        return sConf;
    }

    public void setsConf(String sConf) {
        this.sConf = sConf;
    }

    public int getcStatus() {
        return cStatus;
    }

    public void setcStatus(int cStatus) {
        this.cStatus = cStatus;
    }
}
