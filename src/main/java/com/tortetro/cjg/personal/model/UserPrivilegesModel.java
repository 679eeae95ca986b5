package com.tortetro.cjg.personal.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's privileges (GlobalVar.userPrivileges): each with its icons when open and closed,
 * its description, and whether the user has it.
 */
public class UserPrivilegesModel {

    private List<ModelItem> itemList = new ArrayList<ModelItem>();

    public List<ModelItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ModelItem> itemList) {
        this.itemList = itemList;
    }

    public static class ModelItem {
        private String cLightIcon;
        private String cGrayIcon;
        private String sDesc;
        private boolean opened;

        public String getcLightIcon() {
            return cLightIcon;
        }

        public void setcLightIcon(String cLightIcon) {
            this.cLightIcon = cLightIcon;
        }

        public String getcGrayIcon() {
            return cGrayIcon;
        }

        public void setcGrayIcon(String cGrayIcon) {
            this.cGrayIcon = cGrayIcon;
        }

        public String getsDesc() {
            return sDesc;
        }

        public void setsDesc(String sDesc) {
            this.sDesc = sDesc;
        }

        public boolean isOpened() {
            return opened;
        }

        public void setOpened(boolean opened) {
            this.opened = opened;
        }
    }
}
