/*
 * Holds one theme as parsed by fastjson: an ID, name, description, picture URL and category
 * number. Each getter and setter pair carries a JSONField name equal to its capitalised field, so
 * JSON keys such as "CPicUrl" map onto these properties both when reading and when writing.
 */
package com.tortetro.cjg.seekgame.theme.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 主题相关
 */
public class ThemeInfo {
 	long  NCollectionId;             //【长整型】主题ID
 	String  SCollectionName;        //【字符型】主题名称
 	String  SCollectionDec;         //【字符型】主题描述
 	String  CPicUrl;                //【字符型】图片url地址
 	int  CCategory;                 //【整型】分类
 	        
 	/**
 	 * Both accessors name the same key, so the JSON key is fixed to "NCollectionId" whatever name
 	 * fastjson would derive from the method name.
 	 */
 	@JSONField (name = "NCollectionId")
    public long getNCollectionId() {
		return NCollectionId;
	}
 	 @JSONField (name = "NCollectionId")
	public void setNCollectionId(long nCollectionId) {
		NCollectionId = nCollectionId;
	}
	@JSONField (name = "SCollectionName")
	public String getSCollectionName() {
		return SCollectionName;
	}
	@JSONField (name = "SCollectionName")
	public void setSCollectionName(String sCollectionName) {
		SCollectionName = sCollectionName;
	}
	@JSONField (name = "SCollectionDec")
	public String getSCollectionDec() {
		return SCollectionDec;
	}
	
	@JSONField (name = "SCollectionDec")
	public void setSCollectionDec(String sCollectionDec) {
		SCollectionDec = sCollectionDec;
	}
	
	@JSONField (name = "CPicUrl")
	public String getCPicUrl() {
		return CPicUrl;
	}
	@JSONField (name = "CPicUrl")
	public void setCPicUrl(String cPicUrl) {
		CPicUrl = cPicUrl;
	}
	@JSONField (name = "CCategory")
	public int getCCategory() {
		return CCategory;
	}
	@JSONField (name = "CCategory")
	public void setCCategory(int cCategory) {
		CCategory = cCategory;
	}
	

}
