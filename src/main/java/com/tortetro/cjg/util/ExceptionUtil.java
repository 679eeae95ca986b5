package com.tortetro.cjg.util;

import android.app.Activity;
import android.text.TextUtils;

import com.tortetro.cjg.common.model.BaseDataModel;

/**
 * 
 * @ClassName: ExceptionUtil
 * @Description: 异常信息处理
 */
public class ExceptionUtil {
	
	/**
	 * 
	 * @Title: showExceptionMsg 
	 * @Description: 显示异常信息
	 * @param @param activity
	 * @param @param baseDataModel 后台返回数据Model
	 * @param @param defaultMsg 默认当baseDataModel为null或者baseDataModel.getMsg()为null时的提示信息
	 * @return void
	 */
	public static void showExceptionMsg(Activity activity, BaseDataModel baseDataModel, String defaultMsg) {
		// With no activity nothing is shown, since the toast needs one.
		if (activity != null) {
			// The server message wins; when both it and defaultMsg are empty, no toast appears.
			if (baseDataModel != null && !TextUtils.isEmpty(baseDataModel.getMsg())) {
	        	ToastUtils.showMsg(activity, baseDataModel.getMsg());
	        } else if (!TextUtils.isEmpty(defaultMsg)) {
	        	ToastUtils.showMsg(activity, defaultMsg);
	        }
		}
	}
}
