/*
 * Pairs the app that was checked with the higher-quality app found under the same package name,
 * plus two flags for which of the two is installed. The class only stores values: every setter
 * copies its argument unchanged and every getter returns the stored field. It does no validation
 * and derives nothing, so two different apps can be described only by filling both field groups.
 */
package com.tortetro.cjg.common.model;

/**
 * Unlike the other models here it extends nothing, so it has only the fields declared below.
 */
public class ApkQualityModel {
    int appId; //被检测APP的ID
    int versionCode; //被检测APP的versionCode
    String apkVersion;//同一包名下，被检测APP的版本号
    String appName; //被检测APP的名称
    String pkgName;//被检测APP的包名
    String downloadUrl;//被检测APP的下载链接
    String icoUrl;//被检测APP的图标
    String md5;//被检测APP的md5值
    /**
     * A long, so sizes above 2147483647 bytes still fit.
     */
    long apkSize;//被检测APP的Size
    boolean isInstalledLowQualityApk;//是否安装了低质量的对应版本APP
    boolean isInstalledHighQualityApk;//是否安装了高质量的对应版本APP
    int highAppId;//同一包名下，高质量APP的ID
    int highVersionCode;//同一包名下，高质量APP的versionCode
    String highApkVersion;//同一包名下，高质量APP的版本号
    String highAppName;//同一包名下，高质量APP的名称
    String highPkgName;//同一包名下，高质量APP的包名
    String highDownloadUrl;//同一包名下，高质量APP的下载链接
    String highIcoUrl; //同一包名下，高质量APP的图标
    String highMd5; //同一包名下，高质量APP的md5值
    long highApkSize;//同一包名下，高质量APP的Size

    /**
     * No checks are made; a field that is never set keeps the Java default of 0, null or false.
     */
    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Set on its own, separately from apkSize; nothing keeps the two sizes or the other
     * high-quality fields consistent with the checked app.
     */
    public void setHighApkSize(long highApkSize) {
        this.highApkSize = highApkSize;
    }

    public void setHighApkVersion(String highApkVersion) {
        this.highApkVersion = highApkVersion;
    }

    public void setHighAppId(int highAppId) {
        this.highAppId = highAppId;
    }

    public void setHighAppName(String highAppName) {
        this.highAppName = highAppName;
    }

    public void setHighDownloadUrl(String highDownloadUrl) {
        this.highDownloadUrl = highDownloadUrl;
    }

    public void setHighIcoUrl(String highIcoUrl) {
        this.highIcoUrl = highIcoUrl;
    }

    public void setHighMd5(String highMd5) {
        this.highMd5 = highMd5;
    }

    public void setHighPkgName(String highPkgName) {
        this.highPkgName = highPkgName;
    }

    public void setHighVersionCode(int highVersionCode) {
        this.highVersionCode = highVersionCode;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    /**
     * Named without the field's "is" prefix, matching the getter isInstalledHighQualityApk(), so
     * JavaBean-style tools see a property called installedHighQualityApk.
     */
    public void setInstalledHighQualityApk(boolean installedHighQualityApk) {
        isInstalledHighQualityApk = installedHighQualityApk;
    }

    /**
     * Same naming rule as the setter above: the field is isInstalledLowQualityApk but the bean
     * property is installedLowQualityApk.
     */
    public void setInstalledLowQualityApk(boolean installedLowQualityApk) {
        isInstalledLowQualityApk = installedLowQualityApk;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }


    /**
     * Each getter returns the stored value as is; if the matching setter was never called, the
     * result is 0, null or false.
     */
    public int getAppId() {
        return appId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public String getMd5() {
        return md5;
    }

    public long getApkSize() {
        return apkSize;
    }

    public int getHighAppId() {
        return highAppId;
    }

    public int getHighVersionCode() {
        return highVersionCode;
    }

    public String getHighApkVersion() {
        return highApkVersion;
    }

    public String getHighAppName() {
        return highAppName;
    }

    public String getHighPkgName() {
        return highPkgName;
    }

    public String getHighDownloadUrl() {
        return highDownloadUrl;
    }

    public String getHighIcoUrl() {
        return highIcoUrl;
    }

    public String getHighMd5() {
        return highMd5;
    }

    public long getHighApkSize() {
        return highApkSize;
    }


    /**
     * Returns the flag as stored; nothing here checks that it is consistent with
     * isInstalledHighQualityApk().
     */
    public boolean isInstalledLowQualityApk() {
        return isInstalledLowQualityApk;
    }

    public boolean isInstalledHighQualityApk() {
        return isInstalledHighQualityApk;
    }


}
