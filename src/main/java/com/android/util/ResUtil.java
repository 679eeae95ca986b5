/*
 * Resolves app resources by name rather than by generated id, looking them up in the calling
 * context's own package.
 */
package com.android.util;

import android.content.Context;

public class ResUtil {

	public static final int getResId(Context context, String name, String defType) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}
	
	public static final int getLayoutId(Context context, String name) {
		return getResId(context, name, "layout");
	}
	
	public static final int getViewId(Context context, String name) {
		return getResId(context, name, "id");
	}
	
	public static final int getDrawableId(Context context, String name) {
		return getResId(context, name, "drawable");
	}
	
	public static final int getStringId(Context context, String name) {
		return getResId(context, name, "string");
	}
	
	public static final String getString(Context context, String name) {
		// An unknown name gives id 0, and Context.getString(0) then throws
		// Resources.NotFoundException.
		return context.getString(getResId(context, name, "string"));
	}
}
