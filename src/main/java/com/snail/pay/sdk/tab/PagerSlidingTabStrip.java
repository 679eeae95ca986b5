package com.snail.pay.sdk.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 ViewPager 联动的标签栏: 每页一个标签 (标题取自 PagerAdapter.getPageTitle), 点击标签切换页面,
 * 当前页的标签用选中颜色与字号, 下方画指示线。与账号 SDK 的标签栏是同一个控件。
 */
public class PagerSlidingTabStrip extends com.tortetro.sdkcore.views.PagerSlidingTabStrip {

	public PagerSlidingTabStrip(Context context) {
		super(context);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
