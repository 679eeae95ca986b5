package com.snail.card.video.entry;

/**
 * Response envelope with code, msg and one video ad's details in data.
 */
public class VideoDetailInfo {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public int adId;
        public String adUrl;
        public int companyId;
        public String firstFrameUrl;
        public String portraitUrl;
        public String isCollected;
        public String title;
        public String videoUrl;
        public String watched;
    }
}
