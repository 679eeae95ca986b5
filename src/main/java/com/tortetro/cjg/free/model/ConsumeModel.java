package com.tortetro.cjg.free.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * One consume task of the free page (free communication or game data): how much of its plan is
 * used (cTaskPlanCurrVal of cTaskPlanCompleteVal, in sUnitName), its award and its state
 * (cGroupStatus 2 rewarded, 3 reward ready to take). cConfig is the task's JSON setting.
 */
public class ConsumeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int iGroupId;
    private String sTypeName;
    private String sUnitName;
    private String sAwardDesc;
    private String cColor;
    private int cGroupStatus;
    private int cTaskPlanCompleteVal;
    private int cTaskPlanCurrVal;
    private String cConfig;

    public int getiGroupId() {
        return iGroupId;
    }

    public void setiGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public String getsTypeName() {
        return sTypeName;
    }

    public void setsTypeName(String sTypeName) {
        this.sTypeName = sTypeName;
    }

    public String getsUnitName() {
        return sUnitName;
    }

    public void setsUnitName(String sUnitName) {
        this.sUnitName = sUnitName;
    }

    public String getsAwardDesc() {
        return sAwardDesc;
    }

    public void setsAwardDesc(String sAwardDesc) {
        this.sAwardDesc = sAwardDesc;
    }

    public String getcColor() {
        return cColor;
    }

    public void setcColor(String cColor) {
        this.cColor = cColor;
    }

    public int getcGroupStatus() {
        return cGroupStatus;
    }

    public void setcGroupStatus(int cGroupStatus) {
        this.cGroupStatus = cGroupStatus;
    }

    public int getcTaskPlanCompleteVal() {
        return cTaskPlanCompleteVal;
    }

    public void setcTaskPlanCompleteVal(int cTaskPlanCompleteVal) {
        this.cTaskPlanCompleteVal = cTaskPlanCompleteVal;
    }

    public int getcTaskPlanCurrVal() {
        return cTaskPlanCurrVal;
    }

    public void setcTaskPlanCurrVal(int cTaskPlanCurrVal) {
        this.cTaskPlanCurrVal = cTaskPlanCurrVal;
    }

    public String getcConfig() {
        return cConfig;
    }

    public void setcConfig(String cConfig) {
        this.cConfig = cConfig;
    }

    /** The task's setting read from cConfig; null when there is none. */
    public ConfigItem getConfigItem() {
        return cConfig == null ? null : JSON.parseObject(cConfig, ConfigItem.class);
    }

    /** A task's setting: its type (10 a game, 11 account safety, 12 search). */
    public static class ConfigItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
