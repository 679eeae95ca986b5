package com.tortetro.cjg.scorewall.model;

import java.util.ArrayList;
import java.util.List;

/** The privileges the store offers. */
public class PrivilegeModel {

    private List<ModelItem> itemList = new ArrayList<ModelItem>();

    public List<ModelItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ModelItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * One privilege: its id (2 is the free card's), name, description and card picture; the
     * list screen sets cStatus (1 = the user holds it) and the user's end time.
     */
    public static class ModelItem {
        private int iId;
        private String sName;
        private String sDesc;
        private String cIcon;
        private int cStatus;
        private String dEndTime;

        public int getiId() {
            return iId;
        }

        public void setiId(int iId) {
            this.iId = iId;
        }

        public String getsName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public String getsDesc() {
            return sDesc;
        }

        public void setsDesc(String sDesc) {
            this.sDesc = sDesc;
        }

        public String getcIcon() {
            return cIcon;
        }

        public void setcIcon(String cIcon) {
            this.cIcon = cIcon;
        }

        public int getcStatus() {
            return cStatus;
        }

        public void setcStatus(int cStatus) {
            this.cStatus = cStatus;
        }

        public String getdEndTime() {
            return dEndTime;
        }

        public void setdEndTime(String dEndTime) {
            this.dEndTime = dEndTime;
        }
    }
}
