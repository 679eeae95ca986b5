/*
 * Holds one page of notice items together with its paging info. The outer class pairs a list of
 * ModelItem records with a PageInfo. Each getter and setter, outer and inner, carries a @b_2
 * annotation, and both halves of a pair use the same key string. ModelItem is a plain mutable
 * record whose fields are mostly strings, with the dates also kept as text. Its only logic is
 * ordering items by sign time and building a debug string. Both outer fields start non-null, but
 * the setters store whatever is passed, null included.
 */
package com.tortetro.cjg.message.model;

import com.tortetro.cjg.util.json.DateUtil;
import com.tortetro.cjg.util.json.PageInfo;

import java.util.ArrayList;
import java.util.List;

import third.a.a.a.b_2;

public class NoticeListModel {
	
	/**
	 * Public and starts as an empty list, so callers can read it or add to it without a null check
	 * until setItemList replaces it.
	 */
	public List<ModelItem> itemList = new ArrayList<ModelItem>();
	/**
	 * Starts as a fresh PageInfo, so getPage returns null only after setPage is given null.
	 */
	public PageInfo page = new PageInfo();

	@b_2(b = "list")
	public List<ModelItem> getItemList() {
		return itemList;
	}

	@b_2(b = "list")
	public void setItemList(List<ModelItem> itemList) {
		this.itemList = itemList;
	}

	@b_2(b = "page")
	public PageInfo getPage() {
		return page;
	}

	@b_2(b = "page")
	public void setPage(PageInfo page) {
		this.page = page;
	}

	/**
	 * Implements Comparable through compareTo, so Collections.sort or a sorted collection orders
	 * items by their sign time. The dates stay strings until they are compared.
	 */
	public static final class ModelItem implements Comparable<ModelItem>{
	    private boolean isRead;
	    private String status;
	    private String type;
	    private String update;
	    private String picUrl;
	    private String title;
	    private String signTime;
	    private int announcementId;
	    private String content;
	    private String signature;
	    private String createTime;
	    private String target;
	    private String delFlag;
	    private String effectTime;
	    private String url;
	    /**
	     * The accessors for this field keep the lowercase-i form, getiPlatformId and
	     * setiPlatformId, and use the same key string as the field name.
	     */
	    private int iPlatformId;

	    @b_2(b = "read")
	    public boolean isRead() {
	        return isRead;
	    }

	    @b_2(b = "read")
	    public void setRead(boolean isRead) {
	        this.isRead = isRead;
	    }

	    @b_2(b = "cStatus")
	    public String getStatus() {
	        return status;
	    }

	    @b_2(b = "cStatus")
	    public void setStatus(String status) {
	        this.status = status;
	    }

	    @b_2(b = "cType")
	    public String getType() {
	        return type;
	    }

	    @b_2(b = "cType")
	    public void setType(String type) {
	        this.type = type;
	    }

	    @b_2(b = "dUpdate")
	    public String getUpdate() {
	        return update;
	    }

	    @b_2(b = "dUpdate")
	    public void setUpdate(String update) {
	        this.update = update;
	    }

	    @b_2(b = "cPicUrl")
	    public String getPicUrl() {
	        return picUrl;
	    }

	    @b_2(b = "cPicUrl")
	    public void setPicUrl(String picUrl) {
	        this.picUrl = picUrl;
	    }

	    @b_2(b = "sTitle")
	    public String getTitle() {
	        return title;
	    }

	    @b_2(b = "sTitle")
	    public void setTitle(String title) {
	        this.title = title;
	    }

	    @b_2(b = "dSignTime")
	    public String getSignTime() {
	        return signTime;
	    }

	    @b_2(b = "dSignTime")
	    public void setSignTime(String signTime) {
	        this.signTime = signTime;
	    }

	    @b_2(b = "nAnnouncementId")
	    public int getAnnouncementId() {
	        return announcementId;
	    }

	    @b_2(b = "nAnnouncementId")
	    public void setAnnouncementId(int announcementId) {
	        this.announcementId = announcementId;
	    }

	    @b_2(b = "sConent")
	    public String getContent() {
	        return content;
	    }

	    @b_2(b = "sConent")
	    public void setContent(String content) {
	        this.content = content;
	    }

	    @b_2(b = "sSignature")
	    public String getSignature() {
	        return signature;
	    }

	    @b_2(b = "sSignature")
	    public void setSignature(String signature) {
	        this.signature = signature;
	    }

	    @b_2(b = "dCreate")
	    public String getCreateTime() {
	        return createTime;
	    }

	    @b_2(b = "dCreate")
	    public void setCreateTime(String createTime) {
	        this.createTime = createTime;
	    }

	    @b_2(b = "sTarget")
	    public String getTarget() {
	        return target;
	    }

	    @b_2(b = "sTarget")
	    public void setTarget(String target) {
	        this.target = target;
	    }

	    @b_2(b = "cDelFlag")
	    public String getDelFlag() {
	        return delFlag;
	    }

	    @b_2(b = "cDelFlag")
	    public void setDelFlag(String delFlag) {
	        this.delFlag = delFlag;
	    }

	    @b_2(b = "dEffectTime")
	    public String getEffectTime() {
	        return effectTime;
	    }

	    @b_2(b = "dEffectTime")
	    public void setEffectTime(String effectTime) {
	        this.effectTime = effectTime;
	    }

	    @b_2(b = "cUrl")
	    public String getUrl() {
	        return url;
	    }

	    @b_2(b = "cUrl")
	    public void setUrl(String url) {
	        this.url = url;
	    }

	    @b_2(b = "iPlatformId")
	    public int getiPlatformId() {
	        return iPlatformId;
	    }

	    @b_2(b = "iPlatformId")
	    public void setiPlatformId(int iPlatformId) {
	        this.iPlatformId = iPlatformId;
	    }

	    @Override
	    public int compareTo(ModelItem obj) {
	        // Each call parses both signTime strings with DateUtil.parseTime and returns the
	        // comparison of the parsed values. Sorting n items therefore parses strings again on
	        // every comparison instead of caching them.
	        return DateUtil.parseTime(getSignTime()).compareTo(DateUtil.parseTime(obj.getSignTime()));
	    }

	    @Override
	    public String toString() {
	        // Prints every field except url and iPlatformId.
	        return "ModelItem{" +
	                "isRead=" + isRead +
	                ", status='" + status + '\'' +
	                ", type='" + type + '\'' +
	                ", update='" + update + '\'' +
	                ", picUrl='" + picUrl + '\'' +
	                ", title='" + title + '\'' +
	                ", signTime='" + signTime + '\'' +
	                ", announcementId=" + announcementId +
	                ", content='" + content + '\'' +
	                ", signature='" + signature + '\'' +
	                ", createTime='" + createTime + '\'' +
	                ", target='" + target + '\'' +
	                ", delFlag='" + delFlag + '\'' +
	                ", effectTime='" + effectTime + '\'' +
	                '}';
	    }
	}
}
