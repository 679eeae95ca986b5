package com.tortetro.cjg.util;

import android.content.Context;
import android.widget.Toast;

/**用户操作引导帮助类*/
public class UserGuideHelper {

	/**
	 * 用户引导
	 * @param context 上下文
	 * @param key 持久化key
	 * @param maxCnt 引导最大次数
	 * @param resId 引导文本字符串资源id
	 */
	public void guide(Context context,String key,int maxCnt,int resId){
		SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
		int guideCnt = sharedPreferencesHelper.getValue(key, 0);
		// The count starts at 0 when the key is unset, so the toast shows at most maxCnt times and
		// never when maxCnt ≤ 0.
		if(guideCnt < maxCnt  ){
			Toast.makeText(context, context.getResources().getString(resId) , Toast.LENGTH_LONG).show();
			sharedPreferencesHelper.putValue(key, guideCnt + 1);
			sharedPreferencesHelper.commitValue();
		}
	}
}
