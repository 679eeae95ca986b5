/*
 * Paged history response: Data carries paging counters and rows with ad id, text, title, type,
 * creation time, sketch and typesetting. The nested List class hides java.util.List inside Data,
 * so the collection fields use the qualified name.
 */
package com.snail.card.user.entity;

public class HistoryInfo {

    public int code;
    public Data data;
    public String msg;

    public static class Data {

        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        public int total;
        public java.util.List<Integer> navigatepageNums;
        public java.util.List<List> list;

        public static class List {

            public int adId;
            public String adText;
            public String adTitle;
            public String adType;
            public long createTime;
            /**
             * Same field names as the rows in CollectInfo, where sketch and typesetting drive the
             * list adapters.
             */
            public String sketch;
            public String typesetting;
        }
    }
}
