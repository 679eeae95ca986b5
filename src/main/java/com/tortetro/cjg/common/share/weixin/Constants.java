/*
 * Holds the WeChat app ID as a compile-time string constant.
 */
package com.tortetro.cjg.common.share.weixin;

public class Constants {
	
	// APP_ID 替换为你的应用从官方网站申请到的合法appID

	public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

}
