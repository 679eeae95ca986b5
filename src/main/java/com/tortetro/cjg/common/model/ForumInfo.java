/*
 * Maps one forum post between JSON and Java through fastjson. The keys are capitalized, such as
 * Title and Name, and each getter and setter pair is annotated with the same key so reading and
 * writing match. Counts such as Top and Despise are ints. The reply value and both timestamps stay
 * as raw Strings, so nothing here parses or checks their format.
 */
package com.tortetro.cjg.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ForumInfo {
    /////////////////////////////////////////////////////////////////////////
    // Field
    /////////////////////////////////////////////////////////////////////////
    private String title;
    private String name;
    private String discription;
    private String herf;
    private String replyNum;
    private int topNum;
    private int despise;
    private String createTime;
    private String updateTime;

    /////////////////////////////////////////////////////////////////////////
    // Getter & Setter
    /////////////////////////////////////////////////////////////////////////

    @JSONField(name = "Title")
    public String getTitle() {
        return title;
    }

    @JSONField(name = "Title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JSONField(name = "Name")
    public String getName() {
        return name;
    }

    @JSONField(name = "Name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The key Dscription is spelled differently from the property discription, and only this
     * annotation links them. Both accessors must keep the same spelling, or the value would be
     * read under one key and written under another.
     */
    @JSONField(name = "Dscription")
    public String getDiscription() {
        return discription;
    }

    @JSONField(name = "Dscription")
    public void setDiscription(String discription) {
        this.discription = discription;
    }

    @JSONField(name = "Herf")
    public String getHerf() {
        return herf;
    }

    @JSONField(name = "Herf")
    public void setHerf(String herf) {
        this.herf = herf;
    }

    /**
     * The key is Reply but the property is replyNum. It is stored as a String, so nothing here
     * converts it to a number or rejects text that isn't one.
     */
    @JSONField(name = "Reply")
    public String getReplyNum() {
        return replyNum;
    }

    @JSONField(name = "Reply")
    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    @JSONField(name = "Top")
    public int getTopNum() {
        return topNum;
    }

    @JSONField(name = "Top")
    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    @JSONField(name = "Despise")
    public int getDespise() {
        return despise;
    }

    @JSONField(name = "Despise")
    public void setDespise(int despise) {
        this.despise = despise;
    }

    /**
     * The created and updated times are kept as the exact text from the JSON. Any parsing or
     * formatting happens wherever these strings are used.
     */
    @JSONField(name = "CreateTime")
    public String getCreateTime() {
        return createTime;
    }

    @JSONField(name = "CreateTime")
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @JSONField(name = "UpdateTime")
    public String getUpdateTime() {
        return updateTime;
    }

    @JSONField(name = "UpdateTime")
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
