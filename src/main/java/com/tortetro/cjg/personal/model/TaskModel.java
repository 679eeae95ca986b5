package com.tortetro.cjg.personal.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * One task group of the user's tasks: its name, logo, award text and state (cGroupStatus 0 or 1
 * to do, 2 rewarded, 3 reward ready to take). cConfig is the task's JSON setting (ConfigItem):
 * the kind of job that does the task and what it names.
 */
public class TaskModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int iGroupId;
    private String sGroupName;
    private String cLogo;
    private String sAwardDesc;
    private int cGroupStatus;
    private String cConfig;

    public int getiGroupId() {
        return iGroupId;
    }

    public void setiGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public String getsGroupName() {
        return sGroupName;
    }

    public void setsGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    public String getcLogo() {
        return cLogo;
    }

    public void setcLogo(String cLogo) {
        this.cLogo = cLogo;
    }

    public String getsAwardDesc() {
        return sAwardDesc;
    }

    public void setsAwardDesc(String sAwardDesc) {
        this.sAwardDesc = sAwardDesc;
    }

    public int getcGroupStatus() {
        return cGroupStatus;
    }

    public void setcGroupStatus(int cGroupStatus) {
        this.cGroupStatus = cGroupStatus;
    }

    public String getcConfig() {
        return cConfig;
    }

    public void setcConfig(String cConfig) {
        this.cConfig = cConfig;
    }

    /** The setting read from cConfig, or null when there is none. */
    public ConfigItem getConfigItem() {
        return cConfig == null ? null : JSON.parseObject(cConfig, ConfigItem.class);
    }

    /** The task's setting: the kind of job (10 a game's page, 11 the account info, 12 the search) and its content. */
    public static class ConfigItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private int type;
        private List<configItemContent> content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<configItemContent> getContent() {
            return content;
        }

        public void setContent(List<configItemContent> content) {
            this.content = content;
        }
    }

    /** One entry of a setting's content: the game it names. */
    public static class configItemContent implements Serializable {
        private static final long serialVersionUID = 1L;

        private int appId;

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }
    }

    // The task list's row (PersonTaskAdapter): description, category (1 once, else common),
    // awards, and whether the row shows its description.
    private String sGroupDescription;
    private int cCategory;
    private List<Award> awardList;
    private boolean expand;

    public String getsGroupDescription() {
        return sGroupDescription;
    }

    public void setsGroupDescription(String sGroupDescription) {
        this.sGroupDescription = sGroupDescription;
    }

    public int getcCategory() {
        return cCategory;
    }

    public void setcCategory(int cCategory) {
        this.cCategory = cCategory;
    }

    public List<Award> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<Award> awardList) {
        this.awardList = awardList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** One award of a task: experience, integral (points) or money, and its amount. */
    public static class Award implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
