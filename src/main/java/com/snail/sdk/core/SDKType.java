package com.snail.sdk.core;

/**
 * 当前SDK的类型 (决定资源名后缀与支付界面)
 */
public enum SDKType {
	STORE, GAME, NETWORK, HAND, OBOX, O2O
}
