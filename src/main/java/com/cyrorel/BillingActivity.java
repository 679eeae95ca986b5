/*
 * Shows a dialog-style page whose class is picked by the static startPage methods, and keeps its
 * resources in the locale held by DataCache. startPage stores the page class in a static field and
 * launches this activity from the engine's current activity. onCreate then hands that class, plus
 * any intent extras, to setFirstPage. refreshLocal runs on create, on resume and on every
 * configuration change.
 */
package com.cyrorel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.albedex.data.DataCache;
import com.cyrorel.os.DialogPageActivity;
import com.cyrorel.os.MyEngine;

public class BillingActivity extends DialogPageActivity {
	public static final String TAG = "@CyroRel.";
	public static final String VERSION = "version: 2016.01.20-L";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The cached locale is applied before the first page is set up, so the page's resources
		// resolve in that locale.
		refreshLocal(this);

		try {
			if (getIntent().getExtras() == null) {
				setFirstPage(firstPage);
			} else {
				setFirstPage(firstPage, getIntent().getExtras());
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		refreshLocal(this);
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		refreshLocal(this);
	}

	/**
	 * startPage writes this before the launch intent is sent, and onCreate reads it. Because it is
	 * static, the most recent startPage call decides which page is shown.
	 */
	private static Class<?> firstPage;

	public static void startPage(Class<?> pageClazz) {
		firstPage = pageClazz;

		Activity activity = MyEngine.getEngine().getActivity();
		Intent intent = new Intent(activity, BillingActivity.class);
		activity.startActivity(intent);
	}

	public static void startPage(Class<?> pageClazz, Bundle pageBundle) {
		firstPage = pageClazz;

		Activity activity = MyEngine.getEngine().getActivity();
		Intent intent = new Intent(activity, BillingActivity.class);
		intent.putExtras(pageBundle);
		activity.startActivity(intent);
	}

	public static void refreshLocal(Context context) {
		// With no cached locale, the resources keep their current configuration.
		if (DataCache.getInstance().locale != null) {
			Resources resources = context.getResources();
			Configuration config = resources.getConfiguration();
			DisplayMetrics dm = resources.getDisplayMetrics();
			config.locale = DataCache.getInstance().locale;
			resources.updateConfiguration(config, dm);
		}
	}
}
