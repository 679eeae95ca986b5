package com.cyrorel.cashier.utils;

import android.app.Activity;

import com.cyrorel.utils.ResUtil;

/**
 * 页面切换动画：须紧跟在 startActivity 或 finish 之后调用
 */
public class ActivityTrans {

	public static void bottomInAnimation(Activity activity) {
		activity.overridePendingTransition(ResUtil.getResId("snailcashier_bottom_in", "anim"), 0);
	}
}
