/*
 * Looks up resources by name at run time in the app's own package, using the context held by
 * MyEngine. The typed helpers only fix the resource type, and getString resolves the id and then
 * the text.
 */
package com.cyrorel.util;

import android.content.Context;

import com.cyrorel.os.MyEngine;

public class ResUtil {
	
	public static final int getResId(String name, String defType) {
		Context context = MyEngine.getEngine().getContext();
		String packageName = context.getPackageName();
		// getIdentifier returns 0 for unknown names, so callers get 0 rather than an exception.
		return context.getResources()
				.getIdentifier(name, defType, packageName);
	}
	
	public static final int getLayoutId(String name){
		return getResId(name, "layout");
	}
	
	public static final int getViewId(String name){
		return getResId(name, "id");
	}
	
	public static final int getDrawableId(String name){
		return getResId(name, "drawable");
	}
	
	public static final int getStringId(String name){
		return getResId(name, "string");
	}
	
	public static final String getString(String name){
		Context context = MyEngine.getEngine().getContext();
		// An unknown name gives id 0, and getString then throws Resources.NotFoundException.
		return context.getString(getResId(name, "string"));
	}
}
