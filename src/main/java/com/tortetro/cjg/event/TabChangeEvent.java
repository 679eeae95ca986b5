/*
 * Event that carries a tab index, set once in the constructor and exposed only through the getter.
 */
package com.tortetro.cjg.event;

/**
 * 管理主页面Tab发生变化
 *
 */
public class TabChangeEvent extends BaseEvent {
	
	int tabPosition;	
	
	public TabChangeEvent(int tabPosition) {
		this.tabPosition = tabPosition;
	}

	public int getTabPosition() {
		return tabPosition;
	}
	
}
