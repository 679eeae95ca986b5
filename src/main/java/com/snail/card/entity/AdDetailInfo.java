/*
 * Holds one ad-detail response: a numeric code, a message and a nested Data record. All members
 * are public mutable fields with no logic, so whatever fills or reads them lives outside this
 * class.
 */
package com.snail.card.entity;

public class AdDetailInfo {

    public int code;
    public String msg;
    public Data data;

    /**
     * Flat record of a single ad's attributes: time fields are longs, counts and balances are
     * ints, and type, status and area are kept as strings.
     */
    public static class Data {

        public int adId;
        public String adType;
        public String area;
        public String gender;
        public long createTime;
        public long effTime;
        public long expTime;
        public int companyId;
        public int quota;
        public int billingCycle;
        public String adText;
        public String comment;
        public int ageBegin;
        public int ageEnd;
        public int menuId;
        public int clickNum;
        public int watchNum;
        public String adStatus;
        public int adSize;
        public int adBalance;
        public int adTime;
        public int priceVersion;
        public int freeQuotaNum;
        public int quotaNum;
        public String adTitle;
        public String adTag;
        public String sketch;
        public String adUrl;
        public String typesetting;
        public boolean topFlag;
        public int publishNum;
        public String menuName;
        public int putBalance;
        public int adFreeBalance;
        public String adTypeName;
        public String adStatusName;
        public String companyName;
        public int priority;
        public boolean groupFlag;
    }
}
