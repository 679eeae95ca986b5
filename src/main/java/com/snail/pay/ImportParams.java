/*
 * Plain holder for the SDK's launch parameters. PaymentCenterActivity.loadParams or
 * NetworkHallPayment.onCreate fills it and stores it in DataCache, and LoginListener later updates
 * the account and login info there.
 */
package com.snail.pay;

/**
 * SDK导入参数类
 * 
 */
public class ImportParams {
	
	/**
	 * 账户信息
	 */
	public String account;
	
	/**
	 * 游戏编号
	 */
	public String gameId;
	
	/**
	 * 游戏登录后获取的信息
	 */
	public String loginInfo;
	
	/**
	 * 手机小额充值使用的Url
	 */
	public String mobileSmsWebUrl;
	
	/**
	 * 游戏帐号通道，游戏帐号通道Url
	 */
	public String gameWebUrl;
	
	/**
	 * 能否使用Access支付（该项目设置后为true，否则为false）
	 */
	public boolean isAccess;
	
	/**
	 * 访问类型（9）
	 */
	public String accesstype;
	
	/**
	 * 渠道编号（300）
	 */
	public String accessid;
	
	/**
	 * 是否使用大额支付能力
	 */
	public boolean isExtra;
	
	/**
	 * 大额支付额度
	 */
	public int leastCharge;
	
	/**
	 * 大额支付能力的额度验证信息
	 */
	public String extraChecking;
	
	/**
	 * SDK接入方式，1：商店接入，2：移动网厅接入
	 */
	public int sdkType;
	
	/**
	 * SDK主接入站
	 */
	public String hostPlatform;
	
	/**
	 * imprest主站
	 */
	public String hostImprest;
	
	/**
	 * 游戏点卡主站
	 */
	public String hostCard;
	
	/**
	 * Values for sdkType; PaySuccessActivity relaunches PaymentContainerActivity for SHOP and
	 * NetworkHallPayment for any other value.
	 */
	public static final int SNAILPAY_SDK_TYPE_SHOP = 1;
	public static final int SNAILPAY_SDK_TYPE_NETWORK = 2;
}
