/*
 * Carries the fields of a publish request as public, mutable values, almost all of them strings,
 * with no checks. Numeric-looking values such as ages, times and counts are kept as text. Because
 * it implements Serializable, the whole object can be written with Java serialization. For
 * example, it can be put into a Bundle.
 */
package com.snail.card.publishvideo.entity;

import java.io.Serializable;

public class PublishInfo implements Serializable {
    public String presentValue;
    public String quota;
    public String adType;
    public String companyId;
    public String reqNo;
    public String adText;
    public String topFlag;
    public String gender;
    public String ageBegin;
    public String ageEnd;
    public String effTime;
    public String expTime;
    public String publishNum;
    public String adTag;
    public String adUrl;
    public String area;
    public String adSize;
    public String groupFlag;
    public String sketch;
    public String adTitle;
    public String typesetting;
    public String menuId;
    public String putBalance;
    public String adTime;
    /**
     * adId and type are ints, so they read 0 until they are set.
     */
    public int adId;
    public int type;

    /**
     * Prints 23 of the string fields in a fixed order and leaves out reqNo, adId and type. A field
     * that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "PublishInfo{" +
                "companyId='" + companyId + '\'' +
                ", adType='" + adType + '\'' +
                ", adText='" + adText + '\'' +
                ", adSize='" + adSize + '\'' +
                ", sketch='" + sketch + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", menuId='" + menuId + '\'' +
                ", adTag='" + adTag + '\'' +
                ", adUrl='" + adUrl + '\'' +
                ", topFlag='" + topFlag + '\'' +
                ", publishNum='" + publishNum + '\'' +
                ", effTime='" + effTime + '\'' +
                ", expTime='" + expTime + '\'' +
                ", gender='" + gender + '\'' +
                ", ageBegin='" + ageBegin + '\'' +
                ", ageEnd='" + ageEnd + '\'' +
                ", area='" + area + '\'' +
                ", presentValue='" + presentValue + '\'' +
                ", quota='" + quota + '\'' +
                ", groupFlag='" + groupFlag + '\'' +
                ", putBalance='" + putBalance + '\'' +
                ", adTime='" + adTime + '\'' +
                ", typesetting='" + typesetting + '\'' +
                '}';
    }
}
