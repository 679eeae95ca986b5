package com.snail.card.createcenter.entity;

import java.util.List;

/**
 * The user's works as id and title, for the work picker.
 */
public class AdListInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public int adId;
        public String adTitle;

        /**
         * The picker shows each item's text.
         */
        @Override
        public String toString() {
            return adTitle;
        }
    }
}
