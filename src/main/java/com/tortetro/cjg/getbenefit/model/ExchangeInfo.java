/*
 * Bean for an item that can be exchanged for points, filled by fastjson. The annotated accessors
 * map JSON keys of the same spelling, and expanding holds row expand state on the client.
 */
package com.tortetro.cjg.getbenefit.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ExchangeInfo {
    private   boolean exechangeable;
    private   boolean expanding;
    private  long iId;
    private   String sName;
    private   String cCategory;
    private   String sLogoUrl;
    private   long iNum;
    /**
     * Points needed for the exchange, read from the "iNeedScore" key.
     */
    private   long iNeedScore;
    private   String sContent;
    private   String sUseMethod;
    private   String sDeadline;

    public boolean isExpanding() {
        return expanding;
    }

    public void setExpanding(boolean expanding) {
        this.expanding = expanding;
    }

    public String getsContent() {
        return sContent;
    }

    public void setsContent(String sContent) {
        this.sContent = sContent;
    }

    public String getsUseMethod() {
        return sUseMethod;
    }

    public void setsUseMethod(String sUseMethod) {
        this.sUseMethod = sUseMethod;
    }

    public String getsDeadline() {
        return sDeadline;
    }

    public void setsDeadline(String sDeadline) {
        this.sDeadline = sDeadline;
    }

    @JSONField(name = "exechangeable")
    public boolean isExechangeable() {
        return exechangeable;
    }

    @JSONField(name = "exechangeable")
    public void setExechangeable(boolean exechangeable) {
        this.exechangeable = exechangeable;
    }

    @JSONField(name = "iId")
    public long getiId() {
        return iId;
    }

    @JSONField(name = "iId")
    public void setiId(long iId) {
        this.iId = iId;
    }

    @JSONField(name = "sName")
    public String getsName() {
        return sName;
    }

    @JSONField(name = "sName")
    public void setsName(String sName) {
        this.sName = sName;
    }

    @JSONField(name = "cCategory")
    public String getcCategory() {
        return cCategory;
    }

    @JSONField(name = "cCategory")
    public void setcCategory(String cCategory) {
        this.cCategory = cCategory;
    }

    @JSONField(name = "sLogoUrl")
    public String getsLogoUrl() {
        return sLogoUrl;
    }

    @JSONField(name = "sLogoUrl")
    public void setsLogoUrl(String sLogoUrl) {
        this.sLogoUrl = sLogoUrl;
    }

    @JSONField(name = "iNum")
    public long getiNum() {
        return iNum;
    }

    @JSONField(name = "iNum")
    public void setiNum(long iNum) {
        this.iNum = iNum;
    }

    @JSONField(name = "iNeedScore")
    public long getiNeedScore() {
        return iNeedScore;
    }

    @JSONField(name = "iNeedScore")
    public void setiNeedScore(long iNeedScore) {
        this.iNeedScore = iNeedScore;
    }
}
