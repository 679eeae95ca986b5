/*
 * Holds an announcement response as an int value plus one nested Item that carries the
 * announcement's id, title, content, platform id, type, status, create and update stamps, and
 * button text and action. Both classes only store what their setters receive, with no checks or
 * conversion.
 */
package com.tortetro.cjg.common.model;

/**
 * 公告
 */
public class Announce extends BaseDataModel {

    /**
     * Kept as received; nothing in this class reads or interprets it.
     */
    private int val;

    private Item item;

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Static nested class, so an Item can be built or filled without an enclosing Announce.
     */
    public static class Item {
        int iId;
        String sTitle;
        String sContent;
        int iPlatformId;
        int cType;
        /**
         * Both date fields stay as Strings and are never parsed here, so their format is whatever
         * the setter was given.
         */
        String dCreate;
        int cStatus;
        String dUpdate;
        /**
         * Only these two fields are private; the fields above have package access, so other
         * classes in this package can read them without the accessors.
         */
        private String sButtonText;
        private String sButtonAction;


        public int getcType() {
            return cType;
        }

        public void setcType(int cType) {
            this.cType = cType;
        }

        public String getdCreate() {
            return dCreate;
        }

        public void setdCreate(String dCreate) {
            this.dCreate = dCreate;
        }

        public int getcStatus() {
            return cStatus;
        }

        public void setcStatus(int cStatus) {
            this.cStatus = cStatus;
        }

        public int getiPlatformId() {
            return iPlatformId;
        }

        public void setiPlatformId(int iPlatformId) {
            this.iPlatformId = iPlatformId;
        }

        public String getsTitle() {
            return sTitle;
        }

        public void setsTitle(String sTitle) {
            this.sTitle = sTitle;
        }

        public String getdUpdate() {
            return dUpdate;
        }

        public void setdUpdate(String dUpdate) {
            this.dUpdate = dUpdate;
        }

        public int getiId() {
            return iId;
        }

        public void setiId(int iId) {
            this.iId = iId;
        }

        public String getsContent() {
            return sContent;
        }

        public void setsContent(String sContent) {
            this.sContent = sContent;
        }

        public String getsButtonText() {
            return sButtonText;
        }

        public void setsButtonText(String sButtonText) {
            this.sButtonText = sButtonText;
        }

        public String getsButtonAction() {
            return sButtonAction;
        }

        public void setsButtonAction(String sButtonAction) {
            this.sButtonAction = sButtonAction;
        }
    }
}
