/*
 * Keeps a device UUID and its encoded form in one lazily created instance, built on the first
 * getInstance call under the class lock; both values stay null until set.
 */
package com.tortetro.sdkcore.aas.model;

/**
 * 储存设备的唯一识别码
 * 
 */
public final class UuidStore {

    private static UuidStore instance = null;

    private String uuid;
    private String encodeUuid;
    
    private UuidStore() {
        
    }
    
    /**
     * 取得当前实例
     */
    public static synchronized UuidStore getInstance() {
        if (instance == null) {
            instance = new UuidStore();
        }
        return instance;
    }

    /**
     * 清除数据
     * 
     */
    private static void clearData() {
        // Nulling the reference makes the next getInstance start with both values empty.
        instance = null;
    }
    
    public String getUuid() {
        return uuid;
    }
    
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEncodeUuid() {
        return encodeUuid;
    }

    public void setEncodeUuid(String encodeUuid) {
        this.encodeUuid = encodeUuid;
    }
    
}
