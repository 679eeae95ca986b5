package com.tortetro.cjg.getbenefit.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Bean for one gift package, filled by fastjson and rendered and updated by SpreeFragmentAdapter.
 * All of its server fields are annotated with JSON keys of the same spelling, while expanding is
 * client-only row state.
 */
public class SpreeInfo {
    private   boolean expanding;
    /**
     * Together with iGetNum > 0, this flag decides whether the adapter enables the claim button.
     */
    private   boolean avaiable;
    /**
     * Sent as the "iSId" form field of a claim, and compared in onClick against the list entry at
     * the tapped position.
     */
    private   long iId;
    private   String dUpdate;
    private   String sLogoUrl;
    /**
     * Shown in the row; after a confirmed successful claim the adapter lowers it by one locally
     * instead of reloading it.
     */
    private   long iNum;//剩余数量
    private   String sContent;//介绍
    private   long iGameId;
    private   String sGameName;//游戏名
    private   String sSpreeName;//福利名称
    private   String sProvider;
    private   String sUsage;//使用说明
    private   String dEndtime;//过期时间
    /**
     * Claims the user has left; the button needs a value above zero, and a successful claim lowers
     * it by one, so 1 becomes 0 and the button turns off.
     */
    private   long iGetNum;
    private   long   iOrder;
    private   String cDelFlag;

    @JSONField(name = "avaiable")
    public boolean isAvaiable() {
        return avaiable;
    }

    @JSONField(name = "avaiable")
    public void setAvaiable(boolean avaiable) {
        this.avaiable = avaiable;
    }

    public boolean isExpanding() {
        return expanding;
    }

    public void setExpanding(boolean expanding) {
        this.expanding = expanding;
    }

    @JSONField(name = "iId")
    public long getiId() {
        return iId;
    }

    @JSONField(name = "iId")
    public void setiId(long iId) {
        this.iId = iId;
    }

    @JSONField(name = "dUpdate")
    public String getdUpdate() {
        return dUpdate;
    }

    @JSONField(name = "dUpdate")
    public void setdUpdate(String dUpdate) {
        this.dUpdate = dUpdate;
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

    @JSONField(name = "sContent")
    public String getsContent() {
        return sContent;
    }

    @JSONField(name = "sContent")
    public void setsContent(String sContent) {
        this.sContent = sContent;
    }

    @JSONField(name = "iGameId")
    public long getiGameId() {
        return iGameId;
    }

    @JSONField(name = "iGameId")
    public void setiGameId(long iGameId) {
        this.iGameId = iGameId;
    }

    @JSONField(name = "sGameName")
    public String getsGameName() {
        return sGameName;
    }

    @JSONField(name = "sGameName")
    public void setsGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    @JSONField(name = "sSpreeName")
    public String getsSpreeName() {
        return sSpreeName;
    }

    @JSONField(name = "sSpreeName")
    public void setsSpreeName(String sSpreeName) {
        this.sSpreeName = sSpreeName;
    }

    @JSONField(name = "sProvider")
    public String getsProvider() {
        return sProvider;
    }

    @JSONField(name = "sProvider")
    public void setsProvider(String sProvider) {
        this.sProvider = sProvider;
    }

    @JSONField(name = "sUsage")
    public String getsUsage() {
        return sUsage;
    }

    @JSONField(name = "sUsage")
    public void setsUsage(String sUsage) {
        this.sUsage = sUsage;
    }

    @JSONField(name = "dEndtime")
    public String getdEndtime() {
        return dEndtime;
    }

    @JSONField(name = "dEndtime")
    public void setdEndtime(String dEndtime) {
        this.dEndtime = dEndtime;
    }

    @JSONField(name = "iGetNum")
    public long getiGetNum() {
        return iGetNum;
    }

    @JSONField(name = "iGetNum")
    public void setiGetNum(long iGetNum) {
        this.iGetNum = iGetNum;
    }

    @JSONField(name = "iOrder")
    public long getiOrder() {
        return iOrder;
    }

    @JSONField(name = "iOrder")
    public void setiOrder(long iOrder) {
        this.iOrder = iOrder;
    }

    @JSONField(name = "cDelFlag")
    public String getcDelFlag() {
        return cDelFlag;
    }

    @JSONField(name = "cDelFlag")
    public void setcDelFlag(String cDelFlag) {
        this.cDelFlag = cDelFlag;
    }
}
