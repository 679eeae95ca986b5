/*
 * Holds a response envelope whose data is one page of entries plus paging counters and flags, with
 * the same paging shape as the other page envelopes.
 */
package com.snail.card.mine.entity;

public class HistoryInfo {

    public Data data;
    public int code;
    public String msg;


    public static class Data {

        public int total;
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
         * The nested List class shadows java.util.List inside Data, so the collection type is
         * written in full.
         */
        public java.util.List<List> list;
        public java.util.List<Integer> navigatepageNums;


        public static class List {

            public int adId;
            public String adType;
            public String adTitle;
            public String adText;
            public String sketch;
            public String typesetting;
            /**
             * createTime is a raw long, not a preformatted string, so the caller must format it
             * before showing it.
             */
            public long createTime;

        }
    }
}
