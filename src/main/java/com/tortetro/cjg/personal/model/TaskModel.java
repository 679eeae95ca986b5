package com.tortetro.cjg.personal.model;

import java.util.List;

/**
 * A task group of the user's tasks: its name, description, logo, category (1 once, else common),
 * status (2 complete) and awards; expand says whether its row shows the description.
 */
public class TaskModel {

    private String sGroupName;
    private String sGroupDescription;
    private String cLogo;
    private int cCategory;
    private int cGroupStatus;
    private List<Award> awardList;
    private boolean expand;

    public String getsGroupName() {
        return sGroupName;
    }

    public void setsGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    public String getsGroupDescription() {
        return sGroupDescription;
    }

    public void setsGroupDescription(String sGroupDescription) {
        this.sGroupDescription = sGroupDescription;
    }

    public String getcLogo() {
        return cLogo;
    }

    public void setcLogo(String cLogo) {
        this.cLogo = cLogo;
    }

    public int getcCategory() {
        return cCategory;
    }

    public void setcCategory(int cCategory) {
        this.cCategory = cCategory;
    }

    public int getcGroupStatus() {
        return cGroupStatus;
    }

    public void setcGroupStatus(int cGroupStatus) {
        this.cGroupStatus = cGroupStatus;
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
    public static class Award {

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
