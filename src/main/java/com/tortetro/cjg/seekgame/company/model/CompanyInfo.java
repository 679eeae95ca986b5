/*
 * Data holder for one company parsed with fastjson: the JSONField names on each getter and setter
 * tie the JSON keys nCompanyId, cPicSmall and sCompanyName to these properties, matching the field
 * names.
 */
package com.tortetro.cjg.seekgame.company.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CompanyInfo {

    /**
     * Stays 0 when the key is absent from the JSON, since a primitive long cannot be null.
     */
    private long nCompanyId;
    private String cPicSmall;
    private String sCompanyName;

    @JSONField(name="nCompanyId")
    public long getnCompanyId() {
        return nCompanyId;
    }

    @JSONField(name="nCompanyId")
    public void setnCompanyId(long nCompanyId) {
        this.nCompanyId = nCompanyId;
    }


    @JSONField(name="cPicSmall")
    public String getcPicSmall() {
        return cPicSmall;
    }

    @JSONField(name="cPicSmall")
    public void setcPicSmall(String cPicSmall) {
        this.cPicSmall = cPicSmall;
    }

    @JSONField(name="sCompanyName")
    public String getsCompanyName() {
        return sCompanyName;
    }

    @JSONField(name="sCompanyName")
    public void setsCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }


}
