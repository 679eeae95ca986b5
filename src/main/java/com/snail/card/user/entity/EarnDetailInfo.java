/*
 * Paged earnings detail response: Data carries paging counters and rows with phone number, profit
 * text and unit, user name, ad title and a formatted creation time.
 */
package com.snail.card.user.entity;

public class EarnDetailInfo {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        /**
         * A String here, while CollectInfo and HistoryInfo hold total as an int.
         */
        public String total;
        public int pages;
        public java.util.List<List> list;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public java.util.List<Integer> navigatepageNums;
        public int navigateFirstPage;
        public int navigateLastPage;

        /**
         * Hides java.util.List inside Data, which is why the collection fields above use the
         * qualified name.
         */
        public static class List {

            public String phoneNum;
            public String profitStr;
            public String profitUnit;
            public String userName;
            public String adTitle;
            public String createTimeStr;

        }
    }
}
