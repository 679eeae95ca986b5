/*
 * Holds a response envelope whose data is one page of entries plus paging counters and flags, all
 * public fields with no logic.
 */
package com.snail.card.mine.entity;

public class CompanyAdListInfo {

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
         * The element type List is the nested class below, which shadows java.util.List here, so
         * the collection type must be fully qualified.
         */
        public java.util.List<List> list;
        public java.util.List<Integer> navigatepageNums;


        /**
         * One entry of the page; unlike the other entry classes, it carries both a menu id and a
         * menu name.
         */
        public static class List {

            public int adId;
            public String typesetting;
            public String sketch;
            public int menuId;
            public String menuName;
            public String adType;
            public String adTypeName;
            public String frameUrl;
            public String adTitle;

        }
    }
}
