/*
 * Holds phone-number verification state in one lazily created process-wide instance. getInstance
 * builds it on first call under the class lock. clearData drops it, so the next getInstance
 * returns a fresh object whose fields are back at null and zero.
 */
package com.tortetro.sdkcore.aas.model;

/**
 * 储存电话验证相关信息
 * 
 */
public final class NumberState {

    private NumberState() {
    }

    private static NumberState instance = null;

    private String targetNumber;
    private int sendState;
    private int receiveState;
    private String myNumber;

    /**
     * 取得当前实例
     */
    public static synchronized NumberState getInstance() {
        if (instance == null) {
            instance = new NumberState();
        }

        return instance;
    }

    /**
     * 清除数据
     * 
     */
    public static void clearData() {
        // Only the static reference is cleared; callers still holding the old object keep reading
        // its values, which the new instance will not see.
        instance = null;
    }

    public String getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    private int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    private String getMyNumber() {
        return myNumber;
    }

    public void setMyNumber(String myNumber) {
        this.myNumber = myNumber;
    }

}
