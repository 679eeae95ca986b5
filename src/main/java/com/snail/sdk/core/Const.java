package com.snail.sdk.core;

/**
 * SDK公共常量
 */
public class Const {

	/** 当前运行的SDK类型 */
	public static SDKType curSDKType = SDKType.STORE;

	/** 记住的密码最多显示的位数 */
	public static final int PWD_SHOW_LENGTH = 10;
}
