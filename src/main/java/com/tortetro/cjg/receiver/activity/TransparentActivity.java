/*
 * Activity with no title bar that, on creation, shows the custom toast from ComUtil, built from
 * the POINTS_NUM text with part of it in the big_red color and the app_name extra.
 */
package com.tortetro.cjg.receiver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Window;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.AppConstants;
import com.tortetro.cjg.util.ComUtil;

public class TransparentActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		String points = getIntent().getStringExtra(AppConstants.POINTS_NUM);
        String gameName = getIntent().getStringExtra("app_name");
		SpannableString spannableString = new SpannableString(points);
		// Colors from index 5 up to, but not including, the last character, so a 10-character
		// string gets indices 5 to 8 colored; points must be non-null and at least 6 characters
		// long, or the span call throws.
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.big_red)), 5, points.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ComUtil.showCustomTost(this, spannableString,gameName).show();
	}
}
