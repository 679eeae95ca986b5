/*
 * Response for a paged list of collected items: code and msg wrap a Data page that holds paging
 * counters and the item rows. The nested List class hides java.util.List inside Data, which is why
 * the collection fields use the qualified name.
 */
package com.snail.card.user.entity;

public class CollectInfo {

    public int code;
    public CollectInfo.Data data;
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
        /**
         * These rows are what RightPicAdapter and ThreePicAdapter bind; typesetting decides which
         * delegate takes each one.
         */
        public java.util.List<List> list;

        public static class List {

            public int adId;
            public String adType;
            /**
             * One image address, or comma-separated addresses for rows bound by ThreePicAdapter.
             */
            public String sketch;
            public String title;
            public String typesetting;
        }
    }
}
