package com.cyrorel.cashier.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把页面内容的高度缩到可见区域，使网页里的输入框不被遮住
 */
public class KeyBoardListener {

	private Activity activity;
	private View content;
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;

	public static KeyBoardListener getInstance(Activity activity) {
		return new KeyBoardListener(activity);
	}

	private KeyBoardListener(Activity activity) {
		this.activity = activity;
	}

	public void init() {
		FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
		if (frame == null || frame.getChildCount() == 0) {
			return;
		}
		content = frame.getChildAt(0);
		content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
		ViewGroup.LayoutParams params = content.getLayoutParams();
		if (params instanceof FrameLayout.LayoutParams) {
			frameLayoutParams = (FrameLayout.LayoutParams) params;
		}
	}

	private void possiblyResizeChildOfContent() {
		if (frameLayoutParams == null) {
			return;
		}
		Rect r = new Rect();
		content.getWindowVisibleDisplayFrame(r);
		int usableHeightNow = r.bottom - r.top;
		if (usableHeightNow != usableHeightPrevious) {
			int usableHeightSansKeyboard = content.getRootView().getHeight();
			int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			if (heightDifference > usableHeightSansKeyboard / 4) {
				frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
			} else {
				frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			content.requestLayout();
			usableHeightPrevious = usableHeightNow;
		}
	}
}
