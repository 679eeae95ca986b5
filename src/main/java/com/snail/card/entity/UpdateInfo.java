/*
 * Response holding a code, a message and update details: flags, new version, description and APK
 * URL.
 */
package com.snail.card.entity;

public class UpdateInfo {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public boolean hasUpdate;
        public String newVersion;
        public boolean forceUpdate;
        public String updateDescription;
        public String apkUrl;

    }
}
