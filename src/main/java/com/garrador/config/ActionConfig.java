package com.garrador.config;

/**
 * The settings of the action liveness check. They are kept for the process: a new ActionConfig
 * that the launcher fills is what the next check reads.
 */
public class ActionConfig {

    private static String mode = "1";
    private static boolean randomable = true;
    private static boolean openSound = true;
    private static boolean waterable = false;
    private static String actions = "01279";
    private static String selectActionsNum = "3";
    private static int singleActionDectTime = 8;

    private static int adjustExposure = 0;
    private static int qualityCheck = 1;
    private static int zThreshold = 10;
    private static int zAmplitude = 20;
    private static int thirdActionParam = 0;
    private static int fourthActionParam = 0;
    private static int qualityPassCount = 3;
    private static int noFaceThreshold = 30;
    private static int notSingleFaceThreshold = 30;
    private static boolean noFaceTipEnabled = true;
    private static boolean notSingleFaceTipEnabled = true;

    public void setMode(String value) {
        mode = value;
    }

    public static String getMode() {
        return mode;
    }

    public void setRandomable(boolean value) {
        randomable = value;
    }

    public static boolean isRandomable() {
        return randomable;
    }

    public void setOpenSound(boolean value) {
        openSound = value;
    }

    public static boolean isOpenSound() {
        return openSound;
    }

    public void setWaterable(boolean value) {
        waterable = value;
    }

    public static boolean isWaterable() {
        return waterable;
    }

    /**
     * The actions to pick from, one digit each.
     */
    public void setActions(String value) {
        actions = value;
    }

    public static String getActions() {
        return actions;
    }

    public void setSelectActionsNum(String value) {
        selectActionsNum = value;
    }

    public static String getSelectActionsNum() {
        return selectActionsNum;
    }

    /**
     * Seconds allowed for each action.
     */
    public void setSingleActionDectTime(int value) {
        singleActionDectTime = value;
    }

    public static int getSingleActionDectTime() {
        return singleActionDectTime;
    }

    public static int getAdjustExposure() {
        return adjustExposure;
    }

    public static int getQualityCheck() {
        return qualityCheck;
    }

    public static int getZThreshold() {
        return zThreshold;
    }

    public static int getZAmplitude() {
        return zAmplitude;
    }

    public static int getThirdActionParam() {
        return thirdActionParam;
    }

    public static int getFourthActionParam() {
        return fourthActionParam;
    }

    public static int getQualityPassCount() {
        return qualityPassCount;
    }

    public static int getNoFaceThreshold() {
        return noFaceThreshold;
    }

    public static int getNotSingleFaceThreshold() {
        return notSingleFaceThreshold;
    }

    public static boolean isNoFaceTipEnabled() {
        return noFaceTipEnabled;
    }

    public static boolean isNotSingleFaceTipEnabled() {
        return notSingleFaceTipEnabled;
    }
}
