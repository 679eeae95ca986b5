package com.tortetro.cjg.common.inter;

/**
 *Viewpager切换时的事件接口
 */
public interface PagerSlideEventInterface {
	/**
	 * Viewpager滑动到某个子View时的事件
	 */
	public void viewPagerPageSelected(int pageIndex);
}
