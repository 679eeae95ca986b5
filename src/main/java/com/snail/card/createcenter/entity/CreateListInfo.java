package com.snail.card.createcenter.entity;

import java.util.List;

public class CreateListInfo {

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * One created ad. adStatus chooses the status text and buttons in CreateListAdapter, and
     * putBalance is always shown with an MB suffix.
     */
    public static class Data {

        public int adId;
        //广告标题
        public String adTitle;
        //广告文案
        public String adText;
        //广告链接
        public String adUrl;
        //广告定向人群大小
        public int adSize;
        //广告时长
        public int adTime;
        //余额
        public int adBalance;

        public int adFreeBalance;


        public int presentValue;
        //点击量
        public int clickNum;
        //浏览量
        public int watchNum;
        //点位
        public int publishNum;
        //花费值 如果是流量消耗单位是M
        public int putBalance;
        //自定标签
        public String adTag;

        /**
         * companyId and the time fields are long, while the counts are int.
         */
        public long companyId;
        //   NP-驳回，WR-待审核，WP-待投放，PI-投放中，ST-下架
        public String adStatus;
        //广告类型 LL-流量 YY-语音 DX-短信
        public String adType;


        //排版方式
        public String typesetting;
        //开始时间
        public long effTime;
        //结束时间
        public long expTime;
        //定向性别
        public String gender;
        //定向地区
        public String area;
        //创建时间
        public long createTime;
        //剧集查询
        public int menuId;
        //优先级
        public int priority;
        /**
         * createTime is a long that is formatted through DateUtil.Date2Time with the pattern
         * yyyy-MM-dd HH:mm:ss.
         */
        public int quotaNum;
        //规格
        public int quota;
        //周期
        public int billingCycle;
        //数量：
        public int freeQuotaNum;

        //年龄段人群（开始）：
        public int ageBegin;
        //年龄段人群（结束）：
        public int ageEnd;
        //闲置时段分组标识:
        public boolean groupFlag;
        //闲置时段定向记录:
        public boolean topFlag;
        //广告微缩图，可以是GIF和图片
        public String sketch;
        //驳回时写到评论
        public String comment;
    }
}
