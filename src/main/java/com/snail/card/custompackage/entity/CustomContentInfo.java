/*
 * Holds a response made of a numeric code, a message and a list of Data records, each with ad id,
 * status, title and type fields plus menu, timing, profit, sketch and typesetting values.
 */
package com.snail.card.custompackage.entity;

import java.util.List;

public class CustomContentInfo {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public int adId;
        public String adStatus;
        public String adStatusName;
        public String adTitle;
        public String adType;
        public String adTypeName;
        public long effTime;
        public int maxProfit;
        public long menuId;
        public String menuName;
        public String sketch;
        public String typesetting;
    }
}
