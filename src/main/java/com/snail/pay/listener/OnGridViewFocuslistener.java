/*
 * Callback that reports a click or a focus on a grid item, by position only.
 */
package com.snail.pay.listener;

public interface OnGridViewFocuslistener {
	void onItemClick(int position);
	void onItemFocus(int position);
}
