package com.snail.card.createcenter.entity;

import java.util.List;

/**
 * Response with code, msg and the consumption records that AccountDetailAdapter lists.
 */
public class AdDetailsInfo {

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * balanceType picks the unit shown for useValue: LL gives MB, YY gives minutes, anything else
     * gives items.
     */
    public static class Data {
        //广告类型 LL-流量 YY-语音 DX-短信
        public String adType;
        //广告标题
        public String adName;
        //观看时间
        public String watchTime;

        //消耗值 如果是流量消耗单位是M

        public int useValue;
        //余额类型 LL-流量 YY-语音
        public String balanceType;

    }
}
