/*
 * Response wrapper with a list of entries, each pairing an ad type with float amounts for three
 * delivery channels.
 */
package com.snail.card.createcenter.entity;

import java.util.List;

public class ProportionInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        //广告类型 LL-流量 YY-语音 DX-短信
        public String adType;
        //悬浮窗(M)
        public float videoNumber;
        //语音播报(T)
        public float voiceNumber;
        //短信推送(M)
        public float smsNumber;
    }
}
