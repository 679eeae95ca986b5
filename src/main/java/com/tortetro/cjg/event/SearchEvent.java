/*
 * Event that carries one keyword string, read back through the getter; null is kept as passed.
 */
package com.tortetro.cjg.event;

/**
 * 推荐搜索，主要关键词类型更改数据
 *
 */
public class SearchEvent extends BaseEvent {
	
	String keyword;	
	
	public SearchEvent(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}
	
}
