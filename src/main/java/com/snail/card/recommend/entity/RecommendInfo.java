/*
 * Response model for the recommendation list: a status code, a message, and Data entries carrying
 * the fields the card adapters read.
 */
package com.snail.card.recommend.entity;

import java.util.List;

public class RecommendInfo {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data{
        public int adId;
        public String title;
        public String sketch;
        public String typesetting;
        public String adType;
        public boolean isTop;
        public String watched;
    }
}
