package com.snail.pay.sdk.core.entry;

import android.content.res.Configuration;

/**
 * SDK导入参数类
 */
public class ImportParams extends com.snail.pay.ImportParams {

	/**
	 * 当前充值页 (PayConst.PagerType)
	 */
	public int currentPage;

	/**
	 * 手机流量充值使用的Url
	 */
	public String mobileDataWebUrl;

	/**
	 * 支付页面方向
	 */
	public int orientation = Configuration.ORIENTATION_PORTRAIT;

	/**
	 * 是否显示卡包内容
	 */
	public boolean showPacks;
}
