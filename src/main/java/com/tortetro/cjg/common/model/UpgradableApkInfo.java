/*
 * Holds one application upgrade entry that fastjson reads from and writes to JSON, with the
 * download URL, package name, version name and code, size, icon and MD5 kept as plain fields.
 * Every getter and setter is annotated with @JSONField, mapping each Java property to a
 * differently named JSON key, for example upgradableApkId to nAppId and upgradableApkUrl to
 * cDownloadUrl. The class also implements Android's Parcelable interface.
 */
package com.tortetro.cjg.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class UpgradableApkInfo implements Parcelable {
    private int isUpdate;   //是否更新
    private int upgradableApkId;    //应用ID
    private String upgradableApkName;   //应用名字
    private String upgradableApkUrl;    //应用地址
    private String upgradableApkPkgName;//应用包名
    private String upgradableApkVersion;
    private String upgradableApkIcon;
    private String upgradableApkIFlowFree;
    /**
     * Version code and size are primitives, so an entry whose JSON omits iVersionCode or iSize
     * leaves them at 0.
     */
    private int upgradableApkVersionCode;
    private long upgradableApkSize;
    private String md5;

    /**
     * fastjson creates instances through this no-argument constructor and then fills them through
     * the annotated setters.
     */
    public UpgradableApkInfo() {

    }

    /**
     * The JSON key cUpdate fills isUpdate; the getter and setter must keep the same key so reading
     * and writing agree.
     */
    @JSONField(name = "cUpdate")
    public int getIsUpdate() {
        return isUpdate;
    }

    @JSONField(name = "cUpdate")
    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    @JSONField(name = "iFlowFree")
    public String getUpgradableApkIFlowFree() {
        return upgradableApkIFlowFree;
    }

    @JSONField(name = "iFlowFree")
    public void setUpgradableApkIFlowFree(String upgradableApkIFlowFree) {
        this.upgradableApkIFlowFree = upgradableApkIFlowFree;
    }

    /**
     * sGameName fills upgradableApkName, so the JSON key differs from the field name used in Java.
     */
    @JSONField(name = "sGameName")
    public String getUpgradableApkName() {
        return upgradableApkName;
    }

    @JSONField(name = "sGameName")
    public void setUpgradableApkName(String upgradableApkName) {
        this.upgradableApkName = upgradableApkName;
    }

    @JSONField(name = "nAppId")
    public int getUpgradableApkId() {
        return upgradableApkId;
    }

    @JSONField(name = "nAppId")
    public void setUpgradableApkId(int upgradableApkId) {
        this.upgradableApkId = upgradableApkId;
    }

    @JSONField(name = "cDownloadUrl")
    public String getUpgradableApkUrl() {
        return upgradableApkUrl;
    }

    @JSONField(name = "cDownloadUrl")
    public void setUpgradableApkUrl(String upgradableApkUrl) {
        this.upgradableApkUrl = upgradableApkUrl;
    }

    @JSONField(name = "cPackage")
    public String getUpgradableApkPkgName() {
        return upgradableApkPkgName;
    }

    @JSONField(name = "cPackage")
    public void setUpgradableApkPkgName(String upgradableApkPkgName) {
        this.upgradableApkPkgName = upgradableApkPkgName;
    }

    @JSONField(name = "iVersionCode")
    public int getUpgradableApkVersionCode() {
        return upgradableApkVersionCode;
    }

    @JSONField(name = "iVersionCode")
    public void setUpgradableApkVersionCode(int upgradableApkVersionCode) {
        this.upgradableApkVersionCode = upgradableApkVersionCode;
    }

    @JSONField(name = "sVersionName")
    public String getUpgradableApkVersion() {
        return upgradableApkVersion;
    }

    @JSONField(name = "sVersionName")
    public void setUpgradableApkVersion(String upgradableApkVersion) {
        this.upgradableApkVersion = upgradableApkVersion;
    }

    @JSONField(name = "iSize")
    public long getUpgradableApkSize() {
        return upgradableApkSize;
    }

    @JSONField(name = "iSize")
    public void setUpgradableApkSize(long upgradableApkSize) {
        this.upgradableApkSize = upgradableApkSize;
    }

    @JSONField(name = "cIcon")
    public String getUpgradableApkIcon() {
        return upgradableApkIcon;
    }

    @JSONField(name = "cIcon")
    public void setUpgradableApkIcon(String upgradableApkIcon) {
        this.upgradableApkIcon = upgradableApkIcon;
    }

    /**
     * Returns 0, telling Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * The MD5 string arrives under cMd5 and is stored exactly as given, without any format or
     * length check.
     */
    @JSONField(name = "cMd5")
    public String getMd5() {
        return md5;
    }

    @JSONField(name = "cMd5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
