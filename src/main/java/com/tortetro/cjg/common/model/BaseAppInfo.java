package com.tortetro.cjg.common.model;

/**
 * A game as a home module's entry gives it in its extend JSON (id, package, apk, version), with the
 * entry's title, icon and text and the module it belongs to (cMainType). AppInfoUtils.bindHomeData
 * turns it into the AppInfo that the lists show and download.
 */
public class BaseAppInfo {

    private int appId;
    private String appName;
    private String icon;
    private String pkgName;
    private String apkUrl;
    private long apkSize;
    private int appVersionCode;
    private String versionName;
    private String md5;
    private String cPicUrl;
    private String cHtmlUrl;
    private int cMainType;
    private String cornerLabel;
    private String sAppDesc;
    private String templateType;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getcPicUrl() {
        return cPicUrl;
    }

    public void setcPicUrl(String cPicUrl) {
        this.cPicUrl = cPicUrl;
    }

    public String getcHtmlUrl() {
        return cHtmlUrl;
    }

    public void setcHtmlUrl(String cHtmlUrl) {
        this.cHtmlUrl = cHtmlUrl;
    }

    public int getcMainType() {
        return cMainType;
    }

    public void setcMainType(int cMainType) {
        this.cMainType = cMainType;
    }

    public String getCornerLabel() {
        return cornerLabel;
    }

    public void setCornerLabel(String cornerLabel) {
        this.cornerLabel = cornerLabel;
    }

    public String getsAppDesc() {
        return sAppDesc;
    }

    public void setsAppDesc(String sAppDesc) {
        this.sAppDesc = sAppDesc;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
