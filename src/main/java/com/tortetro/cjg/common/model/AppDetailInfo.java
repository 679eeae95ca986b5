package com.tortetro.cjg.common.model;

/**
 * A game's detail as the appSpace call answers it (the first item of its list).
 */
public class AppDetailInfo {
    private int nAppId;
    private String sGameName;
    private String cVersionName;
    private int iVersionCode;
    private String cPackage;
    private String cIcon;
    private String cDownloadUrl;
    private long iSize;
    private String cMd5;
    private int iFlowFree;
    private String cPicUrl;
    private String cGameCategory;
    private String cGameStatus;
    private String cGameType;
    private String cOfficialUrl;
    private String cServicePhone;
    private String sCompanyName;
    private String sGameDesc;

    public int getnAppId() {
        return nAppId;
    }

    public void setnAppId(int nAppId) {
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

    public long getiSize() {
        return iSize;
    }

    public void setiSize(long iSize) {
        this.iSize = iSize;
    }

    public String getcMd5() {
        return cMd5;
    }

    public void setcMd5(String cMd5) {
        this.cMd5 = cMd5;
    }

    public int getiFlowFree() {
        return iFlowFree;
    }

    public void setiFlowFree(int iFlowFree) {
        this.iFlowFree = iFlowFree;
    }

    public String getcPicUrl() {
        return cPicUrl;
    }

    public void setcPicUrl(String cPicUrl) {
        this.cPicUrl = cPicUrl;
    }

    public String getcGameCategory() {
        return cGameCategory;
    }

    public void setcGameCategory(String cGameCategory) {
        this.cGameCategory = cGameCategory;
    }

    public String getcGameStatus() {
        return cGameStatus;
    }

    public void setcGameStatus(String cGameStatus) {
        this.cGameStatus = cGameStatus;
    }

    public String getcGameType() {
        return cGameType;
    }

    public void setcGameType(String cGameType) {
        this.cGameType = cGameType;
    }

    public String getcOfficialUrl() {
        return cOfficialUrl;
    }

    public void setcOfficialUrl(String cOfficialUrl) {
        this.cOfficialUrl = cOfficialUrl;
    }

    public String getcServicePhone() {
        return cServicePhone;
    }

    public void setcServicePhone(String cServicePhone) {
        this.cServicePhone = cServicePhone;
    }

    public String getsCompanyName() {
        return sCompanyName;
    }

    public void setsCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public String getsGameDesc() {
        return sGameDesc;
    }

    public void setsGameDesc(String sGameDesc) {
        this.sGameDesc = sGameDesc;
    }
}
