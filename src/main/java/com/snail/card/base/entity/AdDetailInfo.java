package com.snail.card.base.entity;

/**
 * @description 广告详情
 */
public class AdDetailInfo {

    /**
     * Holds the ad itself; it stays null unless set, so check it before reading any field.
     */
    public Data data;

    public static class Data {
        public int adId;
        public int adBalance; //广告投入余额
        public boolean groupFlag; //是否开启群号引流标识
        public boolean topFlag; //是否推荐
        public String adStatusName; //广告状态名称
        public String adStatus; //广告状态标识
        public String adTypeName; //广告类型名称
        public String adType; //广告类型标识
        public int menuId; //栏目ID
        public String menuName; //栏目名称
        public int companyId; //公司ID
        public String companyName; //公司名称
        public int priceVersion; //广告价格版本
        public long createTime; //创建时间
        public String adTitle; //广告标题
        public String adText; //广告内容
        public String adUrl; //视频地址/点击后地址
        public String adTag; //广告分类
        public int adSize; //创意尺寸
        public String sketch; //广告摘要
        public int watchNum; //总浏览量
        public int clickNum; //总点击量
        public int publishNum; //发布机会
        public String typesetting;
        public long effTime; //生效时间
        public long expTime; //失效时间
        public int adTime; //广告时长
        public int priority;//优先级
        public String area; //定向省份
        /**
         * Lower and upper ends of the targeted age range, read as a pair.
         */
        public int ageBegin;
        public int ageEnd;
        public String gender;//定向性别
        public String comment;
        public int billingCycle;
        public int quota;
        public int quotaNum;
        public int freeQuotaNum;
        public int putBalance; //计划投入余额
    }

    public int code;
    public String msg;
}
