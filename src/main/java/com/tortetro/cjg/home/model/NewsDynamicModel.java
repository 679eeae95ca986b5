/*
 * Holds a list of news items, each with two string fields, a news id, a share count and a comment
 * count, plus a getter and setter for every field. Each getter and its matching setter carry the
 * same b_2 tag string. The list pair is tagged "list", and each item pair is tagged with its own
 * field name.
 */
package com.tortetro.cjg.home.model;

import java.util.List;

import third.a.a.a.b_2;
import third.com.snail.trafficmonitor.engine.data.table.BaseData;

public class NewsDynamicModel extends BaseData {

    /**
     * Null until setItemList runs; the getter hands back this same list reference, so changes made
     * through it affect the model.
     */
    protected List<ModelItem> itemList;

    @b_2(b = "list")
    public List<ModelItem> getItemList() {
        return itemList;
    }

    @b_2(b = "list")
    public void setItemList(List<ModelItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * Static nested class, so items can be created without an enclosing NewsDynamicModel instance.
     */
    public static class ModelItem {

        /**
         * Kept as the raw strings passed to the setter; nothing here parses them.
         */
        String dUpdate;

        String dCreate;

        /**
         * These int fields read as 0 when their setters were never called.
         */
        int iNewsId;
        int iShareNum;
        int iCommentNum;


        @b_2(b = "dUpdate")
        public String getdUpdate() {
            return dUpdate;
        }

        @b_2(b = "dUpdate")
        public void setdUpdate(String dUpdate) {
            this.dUpdate = dUpdate;
        }

        @b_2(b = "dCreate")
        public String getdCreate() {
            return dCreate;
        }

        @b_2(b = "dCreate")
        public void setdCreate(String dCreate) {
            this.dCreate = dCreate;
        }

        @b_2(b = "iNewsId")
        public int getiNewsId() {
            return iNewsId;
        }

        @b_2(b = "iNewsId")
        public void setiNewsId(int iNewsId) {
            this.iNewsId = iNewsId;
        }

        @b_2(b = "iShareNum")
        public int getiShareNum() {
            return iShareNum;
        }

        @b_2(b = "iShareNum")
        public void setiShareNum(int iShareNum) {
            this.iShareNum = iShareNum;
        }

        @b_2(b = "iCommentNum")
        public int getiCommentNum() {
            return iCommentNum;
        }

        @b_2(b = "iCommentNum")
        public void setiCommentNum(int iCommentNum) {
            this.iCommentNum = iCommentNum;
        }
    }
}
