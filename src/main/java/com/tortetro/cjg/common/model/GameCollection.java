/*
 * Maps one game collection between JSON and Java through fastjson. Each property is tied to its
 * JSON key by matching annotations on its getter and setter. For name and collectionId, the key
 * differs from the property name.
 */
package com.tortetro.cjg.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GameCollection {
    /////////////////////////////////////////////////////////////////////////
    // Field
    /////////////////////////////////////////////////////////////////////////
    private String collectionId;
    private String name;
    private String picUrl;
    private String sCollectionDec;


    @JSONField(name = "sCollectionDec")
    public String getsCollectionDec() {
        return sCollectionDec;
    }
    @JSONField(name = "sCollectionDec")
    public void setsCollectionDec(String sCollectionDec) {
        this.sCollectionDec = sCollectionDec;
    }

    /**
     * The key nCollectionId is read into a String field, so the id is kept as text here.
     */
    @JSONField(name = "nCollectionId")
    public String getCollectionId() {
        return collectionId;
    }
    @JSONField(name = "nCollectionId")
    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
    @JSONField(name = "cPicUrl")
    public String getPicUrl() {
        return picUrl;
    }

    @JSONField(name = "cPicUrl")
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    /**
     * The property is called name, but the JSON key is sCollectionName. Only the annotations on
     * both accessors keep the two linked.
     */
    @JSONField(name = "sCollectionName")
    public String getName() {
        return name;
    }

    @JSONField(name = "sCollectionName")
    public void setName(String name) {
        this.name = name;
    }


}
