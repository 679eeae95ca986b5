/*
 * Mutable holder for one payment's order, card and bank details, kept in DataCache.
 * NetworkHallPayment fills the platform, order, product and money fields, and
 * PaymentContainerActivity routes on platformId. The other fields keep their defaults until other
 * code writes them: amount starts at 1, paymentProductType at an empty string, and the rest at
 * null or zero.
 */
package com.snail.pay;

import com.snail.pay.json.JsonCards;

/**
 * 充值类参数类
 * 
 */
public class PaymentParams {
	
	/**
	 * 充值类型
	 */
	public int platformId;
	
	/**
	 * 充值类型名称
	 */
	public String platformName;
	
	/**
	 * 订单信息
	 */
	public String orderResponse;
	
	/**
	 * 订单来源
	 */
	public String extra;
	
	/**
	 * 订单号
	 */
	public String orderNo;
	
	/**
	 * 商品名称
	 */
	public String productName;
	
	/**
	 * 订单金额
	 */
	public String money;
	
	/**
	 * 手机号码
	 */
	public String mobileno;
	
	/**
	 * 卡密码
	 */
	public String cardPassword;
	
	/**
	 * 充值卡类型
	 */
	public int dcardType;
	
	/**
	 * 充值卡面额
	 */
	public String dcardMoney;
	
	/**
	 * 数量
	 */
	public int amount = 1;
	
	/**
	 * 手机上的唯一标识
	 */
	public String reference;
	
	/**
	 * 随机数
	 */
	public String random;
	
	/**
	 * 卡号
	 */
	public String cardNo;
	
	/**
	 * 验证码
	 */
	public String captchaValue;
	
	/**
	 * 充值卡信息
	 */
	public JsonCards.Card card;
	
	public String transdata;
	
	public String bankcardno;
	
	public String backcd;
	
	public String paymentProductType = "";
	
	/**
	 * 区域编号
	 */
	public String areaId;
	
	/**
	 * 区域名字
	 */
	public String areaName;
}
