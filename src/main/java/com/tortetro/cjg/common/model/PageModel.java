package com.tortetro.cjg.common.model;

/**
 * Pageable基本类 总的页数，每页的记录数，请求的页码等
 * 
 */
public class PageModel {
	/**
	 * Counts start at 0; nothing here keeps them mutually consistent.
	 */
	public int totalRowCount = 0;// 记录的总数
	public boolean queryTotalRows = false;
	public int pageRowCount = 0;// 每页显示的信息记录条数
	public int totalPageCount = 0;// 总页数
	public int requestPageNum = 0;// 请求的页码
}
