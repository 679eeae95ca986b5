/*
 * Holds a response message, a numeric code and a data object with three string fields.
 */
package com.snail.card.publishvideo.entity;

public class ResidueTotalInfo {

    public String msg;
    public int code;
    public Data data;


    public static class Data {
        public String DX;
        public String LL;
        public String YY;
    }
}
