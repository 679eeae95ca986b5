/*
 * Response wrapper listing daily entries, each a day string with an integer view count.
 */
package com.snail.card.createcenter.entity;

import java.util.List;

public class WatchNumberInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        //日期
        public String day;
        //浏览量
        public int watchNum;
    }
}
