/*
 * Plain data holder for a recommendation response: a status code, a message and ad entries
 * carrying type and layout fields.
 */
package com.snail.card.home.entity;

import java.util.List;

public class RecommendInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        public int adId;
        public String title;
        public String watched;
        public String sketch;
        public String adType;
        public String typesetting;
        public boolean isTop;
    }
}
