/*
 * Holds a response envelope whose data is one page of earnings rows plus paging counters and
 * flags. FlowDetailFm reads code, msg and data.list and appends each page's rows to its own list.
 */
package com.snail.card.mine.entity;

public class EarnDetailInfo {

    public Data data;
    public int code;
    public String msg;


    public static class Data {

        /**
         * total is a String here, while the other page envelopes declare it as an int.
         */
        public String total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        /**
         * Fully qualified because the nested List class shadows java.util.List inside Data.
         */
        public java.util.List<List> list;
        public java.util.List<Integer> navigatepageNums;


        /**
         * Each row carries preformatted strings, such as profitStr with profitUnit and
         * createTimeStr, so it needs no formatting before display.
         */
        public static class List {

            public String phoneNum;
            public String userName;
            public String adTitle;
            public String profitStr;
            public String profitUnit;
            public String createTimeStr;

        }
    }
}
