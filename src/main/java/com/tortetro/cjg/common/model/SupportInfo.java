/*
 * Carries one support contact record that fastjson fills from and writes to JSON: a type plus
 * phone, Weixin and Weibo values, each paired with a picture URL. Every getter and setter carries
 * @JSONField with a capitalised key, for example "Phone" for phone, so the JSON keys start
 * upper-case while the Java fields stay lower-case.
 */
package com.tortetro.cjg.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SupportInfo {
	private String type;
	private String phone;
	private String phonePicUrl;
	private String weixin;
	private String weixinPicUrl;
	private String weibo;
	private String weiboPicUrl;
	
	/**
	 * Each getter and its setter must name the same key; if only one changed, reading and writing
	 * would use different JSON fields.
	 */
	@JSONField(name = "Type")
	public String getType() {
		return type;
	}
	
	@JSONField(name = "Type")
	public void setType(String type) {
		this.type = type;
	}
	
	@JSONField(name = "Phone")
	public String getPhone() {
		return phone;
	}
	
	@JSONField(name = "Phone")
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	@JSONField(name = "PhonePicUrl")
	public String getPhonePicUrl() {
		return phonePicUrl;
	}
	
	@JSONField(name = "PhonePicUrl")
	public void setPhonePicUrl(String phonePicUrl) {
		this.phonePicUrl = phonePicUrl;
	}
	
	@JSONField(name = "Weixin")
	public String getWeixin() {
		return weixin;
	}
	
	@JSONField(name = "Weixin")
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	
	@JSONField(name = "WeixinPicUrl")
	public String getWeixinPicUrl() {
		return weixinPicUrl;
	}
	
	@JSONField(name = "WeixinPicUrl")
	public void setWeixinPicUrl(String weixinPicUrl) {
		this.weixinPicUrl = weixinPicUrl;
	}
	
	@JSONField(name = "Weibo")
	public String getWeibo() {
		return weibo;
	}
	
	@JSONField(name = "Weibo")
	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}
	
	@JSONField(name = "WeiboPicUrl")
	public String getWeiboPicUrl() {
		return weiboPicUrl;
	}
	
	@JSONField(name = "WeiboPicUrl")
	public void setWeiboPicUrl(String weiboPicUrl) {
		this.weiboPicUrl = weiboPicUrl;
	}
	
	
}
