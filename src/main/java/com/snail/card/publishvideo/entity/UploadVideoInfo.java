package com.snail.card.publishvideo.entity;

/**
 * Answer to a file upload: the stored file's url and, for a video, its thumbnail.
 */
public class UploadVideoInfo {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String oraginalUrl;
        public String thumbUrl;
    }
}
