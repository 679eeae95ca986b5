/*
 * Response wrapper with a status code, message and a list of draft ad records. DraftsAdapter reads
 * sketch, adTitle, putBalance and createTime from each record to fill a row.
 */
package com.snail.card.createcenter.entity;

import java.util.List;

public class DraftsInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        public int adId;
        public long companyId;
        public int adSize;
        public int adTime;
        public int adBalance;
        public int adFreeBalance;
        public int presentValue;
        public int clickNum;//AD 点击量-条
        public int watchNum;//AD 观看量-条
        public int publishNum;//点位数
        public int putBalance;//总计消耗值 M
        public int quota;//规格
        public int billingCycle;//周期
        public int freeQuotaNum;//数量
        public int ageBegin;
        public int ageEnd;
        public int priority;
        public int quotaNum;
        public long effTime;
        public long expTime;
        /**
         * Passed as a long to DateUtil.Date2Time with a yyyy-MM-dd HH:mm:ss pattern when a draft
         * row is drawn.
         */
        public long createTime;
        public String adTitle;
        public String adText;
        public String adUrl;
        public String adStatus;
        public String adTag;
        public String adType;
        public String typesetting;
        public String gender;
        public int menuId;
        public String area;
        /**
         * Loaded by Glide into the row's cover, with placeholder and error images.
         */
        public String sketch;
        public boolean groupFlag;
        public boolean topFlag;
    }
}
