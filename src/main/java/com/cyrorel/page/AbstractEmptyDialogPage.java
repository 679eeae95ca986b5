/*
 * Dialog page whose content is an empty RelativeLayout built in code, sized like the other dialog
 * pages: a 16:9 box at 80% of the display height in portrait or of the display width in landscape.
 */
package com.cyrorel.page;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyrorel.os.DialogPage;

public class AbstractEmptyDialogPage extends DialogPage {

	@Override
	public View onCreateView() {
		return new RelativeLayout(getContext());
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;

		int orientation = getContext().getResources().getConfiguration().orientation;
		int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		int displayHeight = getContext().getResources().getDisplayMetrics().heightPixels;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			height = (int) ((double) displayHeight * 0.80d);
			width = (int) ((double) displayHeight * 0.80d * 9.0 / 16.0);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = (int) ((double) displayWidth * 0.80d);
			// Example: landscape with widthPixels 1280 gives width 1024 and height 576; the int
			// casts drop any fraction.
			height = (int) ((double) displayWidth * 0.80d * 9.0 / 16.0);
		}

		return new ViewGroup.LayoutParams(width, height);
	}

}
