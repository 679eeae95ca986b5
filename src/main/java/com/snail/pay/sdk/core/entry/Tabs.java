package com.snail.pay.sdk.core.entry;

/**
 * 标签页信息
 */
public class Tabs extends com.snail.pay.entry.Tabs {

	public Tabs(String tag, String name, int platformId) {
		super(tag, name, platformId);
	}
}
