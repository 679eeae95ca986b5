/*
 * Update-check response: code, msg and a Data holding the APK link, new version text, description,
 * and flags for available and forced updates.
 */
package com.snail.card.base.entity;

/**
 * @description 检查更新
 */
public class UpdateInfo {

    public Data data;
    public int code;
    public String msg;

    public static class Data {
        public String apkUrl;
        public boolean forceUpdate;
        public boolean hasUpdate;
        public String newVersion;
        public String updateDescription;
    }
}
