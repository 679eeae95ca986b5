package com.tortetro.cjg.seekgame.company.model;

/**
 * A game of a company's list, and of the user's collection.
 */
public class CompanyGame {
    private long nAppId;
    private String sGameName;
    private String cVersionName;
    private int iVersionCode;
    private String cPackage;
    private String cIcon;
    private String cDownloadUrl;
    private int iSize;
    private int iFlowFree;
    private String cGameStatus;

    public long getnAppId() {
        return nAppId;
    }

    public void setnAppId(long nAppId) {
        this.nAppId = nAppId;
    }

    public String getsGameName() {
        return sGameName;
    }

    public void setsGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getcVersionName() {
        return cVersionName;
    }

    public void setcVersionName(String cVersionName) {
        this.cVersionName = cVersionName;
    }

    public int getiVersionCode() {
        return iVersionCode;
    }

    public void setiVersionCode(int iVersionCode) {
        this.iVersionCode = iVersionCode;
    }

    public String getcPackage() {
        return cPackage;
    }

    public void setcPackage(String cPackage) {
        this.cPackage = cPackage;
    }

    public String getcIcon() {
        return cIcon;
    }

    public void setcIcon(String cIcon) {
        this.cIcon = cIcon;
    }

    public String getcDownloadUrl() {
        return cDownloadUrl;
    }

    public void setcDownloadUrl(String cDownloadUrl) {
        this.cDownloadUrl = cDownloadUrl;
    }

    public int getiSize() {
        return iSize;
    }

    public void setiSize(int iSize) {
        this.iSize = iSize;
    }

    public int getiFlowFree() {
        return iFlowFree;
    }

    public void setiFlowFree(int iFlowFree) {
        this.iFlowFree = iFlowFree;
    }

    public String getcGameStatus() {
        return cGameStatus;
    }

    public void setcGameStatus(String cGameStatus) {
        this.cGameStatus = cGameStatus;
    }
}
