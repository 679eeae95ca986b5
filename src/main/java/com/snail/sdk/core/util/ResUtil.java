package com.snail.sdk.core.util;

import android.content.Context;
import android.content.res.ColorStateList;

import com.snail.sdk.core.SnailEngine;

/**
 * 获取资源
 *
 */
public class ResUtil {
	
	/**
	 * 通过名称和类型获取资源(需要传入context)
	 * 
	 * @param context
	 * @param name
	 * @param type
	 * @return 资源id，找不到时为0
	 */
	public static int getResId(Context context, String name, String type) {
		int resId = 0;
		if (context != null) {
			// Lookup order is the package com.snail.o2o00000 first, skipped when running as
			// com.tortetro.cjg, then the app's own package. getIdentifier gives 0 when a name is
			// absent.
			if (!context.getPackageName().equals("com.tortetro.cjg")) {
				// 获取SDKApk中的R文件
				resId = context.getResources().getIdentifier(name, type, "com.snail.o2o00000");
				if (resId > 0) {
					return resId;
				}
			}
			// 再取安装包中R
			resId = context.getResources().getIdentifier(name, type, context.getPackageName());
		}
		// A null context yields 0.
		return resId;
	}

	/**
	 * 通过名称和类型获取资源
	 * 
	 * @param name
	 * @param type
	 * @return 资源id，找不到时为0
	 */
	public static int getResId(String name, String type) {
		return getResId(SnailEngine.getEngine().getApplicationContext(), name, type);
	}
	
	/**
	 * 获取layout id
	 * 
	 * @param name
	 * @return layout id
	 */
	public static int getLayoutId(String name) {
		// 判断是否在商店中运行
		int rId = 0;
		// Store, network and hand builds try "<name>_for_store" first, and game builds try
		// "<name>_for_game". For example, "login" in a game build tries "login_for_game", then
		// "login".
		if (SnailUtil.isStoreSDK() || SnailUtil.isNetWorkSDK()
				|| SnailUtil.isHandSDK()) {
			rId = getResId(name + "_for_store", "layout");
		} else {
			if (SnailUtil.isGameSDK()) {
				rId = getResId(name + "_for_game", "layout");
			}
		}
		// Falls back to the plain name when no variant exists or the SDK type has none.
		if(rId <= 0){
			rId = getResId(name,"layout");
		}
		return rId;
	}
	
	/**
	 * 获取view id
	 * 
	 * @param name
	 * @return view id
	 */
	public static int getViewId(String name) {
		return getResId(name, "id");
	}
	
	/**
	 * 获取drawbale id
	 * 
	 * @param name
	 * @return drawable id
	 */
	public static int getDrawableId(String name) {
		// 判断是否在商店中运行
		int rId = 0;
		// Uses the same variant-then-plain order as getLayoutId.
		if (SnailUtil.isStoreSDK() || SnailUtil.isNetWorkSDK()
				|| SnailUtil.isHandSDK()) {
			rId = getResId(name + "_for_store", "drawable");
		} else if (SnailUtil.isGameSDK()) {
			rId = getResId(name + "_for_game", "drawable");
		}
		if(rId <= 0){
			rId = getResId(name,"drawable");
		}
		
		return rId;
	}
	
	/**
	 * 获取anim id
	 * 
	 * @param name
	 * @return anim id
	 */
	public static int getAnimId(String name) {
		return getResId(name, "anim");
	}
	
	public static int getStringId(String name) {
		return getResId(name, "string");
	}
	
	public static int getStyleId(String name) {
		return getResId(name, "style");
	}
	
	public static int getArryId(String name) {
		return getResId(name, "array");
	}
	
	/**
	 * 根据resource获取颜色selector
	 * 
	 * @param context
	 * @param resId
	 * @return 颜色的selector
	 */
	public static ColorStateList getColorStateList(Context context, int resId) {
		ColorStateList colors = null;
		if(context != null) {
			try {
				// Any lookup failure is swallowed and null is returned.
				colors = context.getResources().getColorStateList(resId);
			} catch(Exception e) {
			}
		}
		return colors;
	}
	
	/**
	 * Returns "" only when there is no application context.
	 */
	public static String getString(String name){
		Context context = SnailEngine.getEngine().getApplicationContext();
		if(context == null)
			return "";
		
		return context.getString(getStringId(name));
	}
	
	public static String[] getStringArray(String name){
		Context context = SnailEngine.getEngine().getApplicationContext();
		if(context == null) {
			return new String[0];
		}
		
		return context.getResources().getStringArray(getArryId(name));
	}
	
}
