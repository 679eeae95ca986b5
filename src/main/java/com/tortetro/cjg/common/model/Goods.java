/*
 * Holds one goods record as plain string and number fields that fastjson reads from and writes to
 * JSON through the accessor pairs, plus a showDetail flag that starts false. The id, name, logo
 * URL, get time and type accessors fix their JSON keys with @JSONField so the keys match the field
 * names exactly. The key code, content, use method, name and deadline accessors carry no
 * annotation and take fastjson's default naming. Values are stored as given, with no checks or
 * conversion, so times and deadlines stay strings.
 */
package com.tortetro.cjg.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Goods {
	private long    iGoodsId       ;
	private String  sGoodsName     ;
	private String  cLogoUrl       ;
	private String  dGetTime       ;
	private String  cType          ;
	private String  sKeyCode       ;
	private String  sContent       ;
	private String  sUseMethod       ;
	private String  sName       ;
	private String  sDeadLine       ;
	private boolean showDetail ;
	
	/**
	 * Sets showDetail to false explicitly; a Java boolean field would already start false, so
	 * every new object begins with the flag off.
	 */
	public Goods(){
		 showDetail = false;
	}
	
	public void setShowDetail(boolean isShow){
		this.showDetail = isShow;
	}
	
	public boolean getShowDetail(){
		return this.showDetail;
	}
	
	@JSONField(name = "cType")
	public String getcType() {
		return cType;
	}
	@JSONField(name = "cType")
	public void setcType(String cType) {
		this.cType = cType;
	}
	@JSONField(name = "dGetTime")
	public String getdGetTime() {
		return dGetTime;
	}
	@JSONField(name = "dGetTime")
	public void setdGetTime(String dGetTime) {
		this.dGetTime = dGetTime;
	}
	/**
	 * iGoodsId is a primitive long, so a record whose JSON lacks this key keeps 0 rather than
	 * null.
	 */
	@JSONField(name = "iGoodsId")
	public long getiGoodsId() {
		return iGoodsId;
	}
	@JSONField(name = "iGoodsId")
	public void setiGoodsId(long iGoodsId) {
		this.iGoodsId = iGoodsId;
	}
	@JSONField(name = "sGoodsName")
	public String getsGoodsName() {
		return sGoodsName;
	}
	@JSONField(name = "sGoodsName")
	public void setsGoodsName(String sGoodsName) {
		this.sGoodsName = sGoodsName;
	}
	@JSONField(name = "cLogoUrl")
	public String getcLogoUrl() {
		return cLogoUrl;
	}
	@JSONField(name = "cLogoUrl")
	public void setcLogoUrl(String cLogoUrl) {
		this.cLogoUrl = cLogoUrl;
	}
	public String getsKeyCode() {
		return sKeyCode;
	}
	public void setsKeyCode(String sKeyCode) {
		this.sKeyCode = sKeyCode;
	}
	public String getsContent() {
		return sContent;
	}
	public void setsContent(String sContent) {
		this.sContent = sContent;
	}
	public String getsUseMethod() {
		return sUseMethod;
	}
	public void setsUseMethod(String sUseMethod) {
		this.sUseMethod = sUseMethod;
	}
	public String getsName() {
		return sName;
	}
	public void setsName(String sName) {
		this.sName = sName;
	}
	public String getsDeadLine() {
		return sDeadLine;
	}
	public void setsDeadLine(String sDeadLine) {
		this.sDeadLine = sDeadLine;
	}
}
