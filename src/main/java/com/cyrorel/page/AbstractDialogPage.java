/*
 * Sizes a dialog page as a 16:9 box at 80% of the display height in portrait, or 80% of the
 * display width in landscape.
 */
package com.cyrorel.page;

import android.content.res.Configuration;
import android.view.ViewGroup;

import com.cyrorel.os.DialogPage;

public class AbstractDialogPage extends DialogPage {

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;

		int orientation = getContext().getResources().getConfiguration().orientation;
		int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		int displayHeight = getContext().getResources().getDisplayMetrics().heightPixels;

		// Example: portrait with heightPixels 1920 gives height 1536 and width 864; any other
		// orientation value keeps WRAP_CONTENT for both.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			height = (int) ((double) displayHeight * 0.80d);
			width = (int) ((double) displayHeight * 0.80d * 9.0 / 16.0);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = (int) ((double) displayWidth * 0.80d);
			height = (int) ((double) displayWidth * 0.80d * 9.0 / 16.0);
		}

		return new ViewGroup.LayoutParams(width, height);
	}

}
