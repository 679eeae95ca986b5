/*
 * Response whose data is a list of content entries, each carrying ad id, title, status, profit
 * cap, menu fields, sketch and typesetting.
 */
package com.snail.card.user.entity;

import java.util.List;

public class CustomContentInfo {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        public int adId;
        public String adTitle;
        public long effTime;
        public int maxProfit;
        public String adStatus;
        public String adStatusName;
        public String adTypeName;
        /**
         * menuName is held as a String here, as in CustomInfo.Data.
         */
        public String menuName;
        /**
         * Held as a long here, while CustomInfo.Data holds menuId as an int.
         */
        public long menuId;
        public String sketch;
        public String adType;
        public String typesetting;
    }
}
