package com.snail.pay.sdk.core.entry;

import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;

/**
 * 支付过程中各步骤共用的支付参数
 */
public class PaymentParams {

	public BaseEntry entry;
	/**
	 * 支付平台的编号
	 */
	public int platformId;
	/**
	 * 支付平台的名称
	 */
	public String platformName;
	/**
	 * 订单号
	 */
	public String orderNo;
	public String orderResponse;
	/**
	 * 当前所属支付平台的下标
	 */
	public int platPosition;
	/**
	 * 对应平台的客服电话
	 */
	public String platformTelephone;
	/**
	 * 金额
	 */
	public String money;
	/**
	 * 产品描述
	 */
	public String productName;
	public String extra;
	/**
	 * 充值卡类型
	 */
	public int dcardType;
	/**
	 * 充值卡面额
	 */
	public String dcardMoney;
	/**
	 * 验证码
	 */
	public String captchaValue;
	/**
	 * 数量
	 */
	public int amount = 1;
	/**
	 * 支付产品类型
	 */
	public String paymentProductType = "";
	/**
	 * 用户手机号码
	 */
	public String mobileno;
	/**
	 * 银行卡号
	 */
	public String bankcardno;
	public String transdata;
	public String backcd;
	public String cardNo;
	public String cardPassword;
	public Cards.Card card;
	public String random;
	public OnPlatformPayFinshListener finshListener;
}
