/*
 * Holds a response envelope of a status code, a message and a list of entries, each with ids,
 * text, media URLs, sizes and times, as plain public fields.
 */
package com.snail.card.mine.entity;

import java.util.List;

public class CollectInfo {

    public int code;
    public String msg;
    public List<Data> data;


    public static class Data {

        public String adType;
        public int adId;
        public String adUrl;
        public String title;
        public String sketch;
        public String typesetting;
        public String portraitUrl;
        public int adTime;
        public int adSize;
        public String videoUrl;
        public String firstFrameUrl;
        public int companyId;
        public String presentValue;
        /**
         * isCollected and watched are strings rather than booleans, so callers compare their text
         * values.
         */
        public String isCollected;
        public String watched;

    }
}
