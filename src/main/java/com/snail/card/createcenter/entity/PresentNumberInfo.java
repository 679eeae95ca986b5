/*
 * Response wrapper holding a list of per-day entries; both day and used are kept as strings.
 */
package com.snail.card.createcenter.entity;

import java.util.List;

public class PresentNumberInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        //日期
        public String day;
        //消耗流量
        public String used;


    }
}
