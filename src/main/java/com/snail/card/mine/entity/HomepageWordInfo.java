/*
 * Holds a response envelope with a list of entries, each with an id, a title, text, a sketch and
 * an integer presentValue.
 */
package com.snail.card.mine.entity;

import java.util.List;

public class HomepageWordInfo {

    public int code;
    public String msg;
    public List<Data> data;


    public static class Data {

        public int adId;
        public String adTitle;
        public String adText;
        public String sketch;
        /**
         * presentValue is an int here, while CollectInfo.Data declares it as a String.
         */
        public int presentValue;

    }
}
