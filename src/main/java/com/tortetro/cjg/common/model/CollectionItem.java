/*
 * Maps one game or app entry in a collection between JSON and Java through fastjson. Each
 * annotated getter and setter pair names the JSON key it reads and writes, so the Java property
 * names can differ from the keys. The second group of fields has no annotations, so fastjson's
 * default naming of those accessors decides their keys. Lists such as CollectionModel.infos and
 * DownListModel.gameList hold these entries.
 */
package com.tortetro.cjg.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CollectionItem {

    /////////////////////////////////////////////////////////////////////////
    // Field
    /////////////////////////////////////////////////////////////////////////
    private int appId;
    private String versionName;
    private String gameName;
    private String icon;
    private int versionCode;
    private String pkg;
    private String downloadUrl;
    /**
     * Held as a long so values from iSize beyond the int range of about 2.1 billion still load
     * without overflow.
     */
    private long size;
    private String md5;
    private int iFlowFree;
    private String cType;
    private String cPicUrl;
    private String sInfo;
    private String cMark;
    private int iRefId;
    private String cHtmlUrl;

    /////////////////////////////////////////////////////////////////////////
    // Getter & Setter
    /////////////////////////////////////////////////////////////////////////
    @JSONField(name = "nAppId")
    public int getAppId() {
        return appId;
    }

    /**
     * The getter and the setter carry the same JSONField name, so parsing and serializing both use
     * nAppId. Each annotated pair below follows this pattern, and renaming only one side would
     * split the read key from the written key.
     */
    @JSONField(name = "nAppId")
    public void setAppId(int nAppId) {
        appId = nAppId;

    }
    @JSONField(name = "cVersionName")
    public String getVersionName() {
        return versionName;
    }

    @JSONField(name = "cVersionName")
    public void setVersionName(String cVersionName) {
        versionName = cVersionName;
    }
    @JSONField(name = "sGameName")
    public String getGameName() {
        return gameName;
    }

    @JSONField(name = "sGameName")
    public void setGameName(String sGameName) {
        gameName = sGameName;
    }
    @JSONField(name = "cIcon")
    public String getIcon() {
        return icon;
    }

    @JSONField(name = "cIcon")
    public void setIcon(String cIcon) {
        icon = cIcon;
    }
    @JSONField(name = "iVersionCode")
    public int getVersionCode() {
        return versionCode;
    }

    @JSONField(name = "iVersionCode")
    public void setVersionCode(int iVersionCode) {
        versionCode = iVersionCode;
    }
    @JSONField(name = "cPackage")
    public String getPkg() {
        return pkg;
    }

    @JSONField(name = "cPackage")
    public void setPkg(String cPackage) {
        pkg = cPackage;
    }

    @JSONField(name = "cDownloadUrl")
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @JSONField(name = "cDownloadUrl")
    public void setDownloadUrl(String cDownloadUrl) {
        // The value is trimmed on the way in, so leading or trailing whitespace from the JSON
        // never reaches the stored URL. The input must not be null, because calling trim() on null
        // throws NullPointerException and parsing fails.
        this.downloadUrl = cDownloadUrl.trim();
    }
    @JSONField(name = "iSize")
    public long getSize() {
        return size;
    }

    @JSONField(name = "iSize")
    public void setSize(long iSize) {
        size = iSize;
    }

    @JSONField(name = "cMd5")
    public String getMd5() {
        return md5;
    }

    @JSONField(name = "cMd5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * The accessor keeps the i prefix in its name, and the annotation pins the key to iFlowFree
     * whatever name fastjson would derive from that accessor.
     */
    @JSONField(name = "iFlowFree")
    public int getiFlowFree() {
        return iFlowFree;
    }
    @JSONField(name = "iFlowFree")
    public void setiFlowFree(int iFlowFree) {
        this.iFlowFree = iFlowFree;
    }

    /**
     * From here to the end there are no JSONField annotations, so each key comes from fastjson's
     * default handling of these prefixed accessor names rather than from an explicit mapping.
     */
    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public String getcPicUrl() {
        return cPicUrl;
    }

    public void setcPicUrl(String cPicUrl) {
        this.cPicUrl = cPicUrl;
    }

    public String getsInfo() {
        return sInfo;
    }

    public void setsInfo(String sInfo) {
        this.sInfo = sInfo;
    }

    public String getcMark() {
        return cMark;
    }

    public void setcMark(String cMark) {
        this.cMark = cMark;
    }

    public int getiRefId() {
        return iRefId;
    }

    public void setiRefId(int iRefId) {
        this.iRefId = iRefId;
    }

    public String getcHtmlUrl() {
        return cHtmlUrl;
    }

    public void setcHtmlUrl(String cHtmlUrl) {
        this.cHtmlUrl = cHtmlUrl;
    }

}
