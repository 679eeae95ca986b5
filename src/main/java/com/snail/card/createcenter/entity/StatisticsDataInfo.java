/*
 * Response wrapper listing, for each ad type, an integer used value and a watch count.
 */
package com.snail.card.createcenter.entity;

import java.util.List;

public class StatisticsDataInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        //广告类型 LL-流量 YY-语音 DX-短信
        public String adType;
        //消耗值 如果是流量消耗单位是M
        public int useValue;

        public int watchNum;
    }
}
