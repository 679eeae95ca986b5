package com.snail.card.search.entity;

import java.util.List;

/**
 * One page of search results.
 */
public class SearchInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public int adId;
        public String adTitle;
        public String sketch;
        public String typesetting;
        public String adType;
    }
}
