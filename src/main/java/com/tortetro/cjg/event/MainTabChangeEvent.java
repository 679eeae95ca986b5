/*
 * Event that carries a tab index, fixed by the constructor and read back through the getter, since
 * no setter exists.
 */
package com.tortetro.cjg.event;

/**
 * 管理主页面Tab发生变化
 *
 */
public class MainTabChangeEvent extends BaseEvent {
	
	int tabPosition;	
	
	public MainTabChangeEvent(int tabPosition) {
		this.tabPosition = tabPosition;
	}

	public int getTabPosition() {
		return tabPosition;
	}
	
}
