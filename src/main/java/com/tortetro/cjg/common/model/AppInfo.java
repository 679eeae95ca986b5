package com.tortetro.cjg.common.model;

import java.io.Serializable;

/**
 * A game as the lists, the download screens and the my-game table show it: catalogue data
 * (id, label, package, version, icon, apk url), its download task's state and progress, and
 * whether an installed copy has an update.
 */
public class AppInfo implements Serializable {

    private long apkDownloadId;
    private long apkSize;
    private String apkUrl;
    private String apkUpgradableUrl;
    private int appId;
    private String appLabel;
    private String appName;
    private String appVersion;
    private int appVersionCode;
    private String appointmentStatus;
    private long diffSize;
    private String downloadSpeed;
    private int downloadState;
    private long downloadTotalSize;
    private int downloadedPercent;
    private long downloadedSize;
    private String icon;
    private String iconUrl;
    private String installedApkVersionName;
    private int isPatch;
    private int isUpdate;
    private long localAppVersionCode;
    private String localUri;
    private String pkgName;
    private int totalIntsallNum;
    private String versionName;
    private String cGameStatus;
    private String cHtmlUrl;
    private String cIconLabel;
    private int cMainType;
    private String cType;
    private String cMark;
    private String cPicUrl;
    private int iFlowFree;
    private int iRefId;
    private String describe;
    private String MD5;
    private int[] route;
    private boolean checked;
    private boolean showNew;
    private boolean hasAppointment;
    private boolean inDownloadDB;

    public long getApkDownloadId() {
        return apkDownloadId;
    }

    public void setApkDownloadId(long apkDownloadId) {
        this.apkDownloadId = apkDownloadId;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkUpgradableUrl() {
        return apkUpgradableUrl;
    }

    public void setApkUpgradableUrl(String apkUpgradableUrl) {
        this.apkUpgradableUrl = apkUpgradableUrl;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public long getDiffSize() {
        return diffSize;
    }

    public void setDiffSize(long diffSize) {
        this.diffSize = diffSize;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getDownloadTotalSize() {
        return downloadTotalSize;
    }

    public void setDownloadTotalSize(long downloadTotalSize) {
        this.downloadTotalSize = downloadTotalSize;
    }

    public int getDownloadedPercent() {
        return downloadedPercent;
    }

    public void setDownloadedPercent(int downloadedPercent) {
        this.downloadedPercent = downloadedPercent;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getInstalledApkVersionName() {
        return installedApkVersionName;
    }

    public void setInstalledApkVersionName(String installedApkVersionName) {
        this.installedApkVersionName = installedApkVersionName;
    }

    public int getIsPatch() {
        return isPatch;
    }

    public void setIsPatch(int isPatch) {
        this.isPatch = isPatch;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public long getLocalAppVersionCode() {
        return localAppVersionCode;
    }

    public void setLocalAppVersionCode(long localAppVersionCode) {
        this.localAppVersionCode = localAppVersionCode;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getTotalIntsallNum() {
        return totalIntsallNum;
    }

    public void setTotalIntsallNum(int totalIntsallNum) {
        this.totalIntsallNum = totalIntsallNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getcGameStatus() {
        return cGameStatus;
    }

    public void setcGameStatus(String cGameStatus) {
        this.cGameStatus = cGameStatus;
    }

    public String getcHtmlUrl() {
        return cHtmlUrl;
    }

    public void setcHtmlUrl(String cHtmlUrl) {
        this.cHtmlUrl = cHtmlUrl;
    }

    public String getcIconLabel() {
        return cIconLabel;
    }

    public void setcIconLabel(String cIconLabel) {
        this.cIconLabel = cIconLabel;
    }

    public int getcMainType() {
        return cMainType;
    }

    public void setcMainType(int cMainType) {
        this.cMainType = cMainType;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public String getcMark() {
        return cMark;
    }

    public void setcMark(String cMark) {
        this.cMark = cMark;
    }

    public String getcPicUrl() {
        return cPicUrl;
    }

    public void setcPicUrl(String cPicUrl) {
        this.cPicUrl = cPicUrl;
    }

    public int getiFlowFree() {
        return iFlowFree;
    }

    public void setiFlowFree(int iFlowFree) {
        this.iFlowFree = iFlowFree;
    }

    public int getiRefId() {
        return iRefId;
    }

    public void setiRefId(int iRefId) {
        this.iRefId = iRefId;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public int[] getRoute() {
        return route;
    }

    public void setRoute(int[] route) {
        this.route = route;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public boolean isHasAppointment() {
        return hasAppointment;
    }

    public void setHasAppointment(boolean hasAppointment) {
        this.hasAppointment = hasAppointment;
    }

    public boolean isInDownloadDB() {
        return inDownloadDB;
    }

    public void setInDownloadDB(boolean inDownloadDB) {
        this.inDownloadDB = inDownloadDB;
    }

    /** Whether a game downloads without mobile data charges; iFlowFree holds its code. */
    public enum FlowFreeState {
        NOT_FREE(0), DOWNLOAD_FREE(1);

        private final int state;

        FlowFreeState(int state) {
            this.state = state;
        }

        public static int getState(FlowFreeState flowFreeState) {
            return flowFreeState.state;
        }

        /** The state for a code; unknown codes count as not free. */
        public static FlowFreeState valueOf(int state) {
            for (FlowFreeState s : values()) {
                if (s.state == state) {
                    return s;
                }
            }
            return NOT_FREE;
        }
    }

    private String sAppDesc;
    private boolean downloadPatch;

    public String getsAppDesc() {
        return sAppDesc;
    }

    public void setsAppDesc(String sAppDesc) {
        this.sAppDesc = sAppDesc;
    }

    /** Whether the task fetches a patch rather than the whole apk. */
    public boolean isDownloadPatch() {
        return downloadPatch;
    }

    public void setDownloadPatch(boolean downloadPatch) {
        this.downloadPatch = downloadPatch;
    }
}
