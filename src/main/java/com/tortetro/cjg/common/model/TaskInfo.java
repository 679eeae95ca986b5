package com.tortetro.cjg.common.model;

/**
 * One row of the download table as DownloadHelper reads it: the task id, the game it fetches,
 * where the apk lands, its size and progress, and its state (the DownloadManager STATUS_* codes)
 * with the reason code of a pause or failure.
 */
public class TaskInfo {
    private long taskId;
    private int appId;
    private String appLabel;
    private String appPkgName;
    private String appIconUrl;
    private int appVersionCode;
    private String appVersionName;
    private String apkLocalUri;
    private long apkTotalSize = -1;
    private long downloadedSize;
    private int taskPercent;
    private int downloadState;
    private int reason;
    private int flowFreeState;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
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

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getApkLocalUri() {
        return apkLocalUri;
    }

    public void setApkLocalUri(String apkLocalUri) {
        this.apkLocalUri = apkLocalUri;
    }

    /** -1 while the server has not told the size. */
    public long getApkTotalSize() {
        return apkTotalSize;
    }

    public void setApkTotalSize(long apkTotalSize) {
        this.apkTotalSize = apkTotalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getTaskPercent() {
        return taskPercent;
    }

    public void setTaskPercent(int taskPercent) {
        this.taskPercent = taskPercent;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getFlowFreeState() {
        return flowFreeState;
    }

    public void setFlowFreeState(int flowFreeState) {
        this.flowFreeState = flowFreeState;
    }
}
