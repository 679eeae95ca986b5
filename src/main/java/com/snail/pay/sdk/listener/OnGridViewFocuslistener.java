/*
 * Callback pair that reports which grid position gained focus or was clicked.
 */
package com.snail.pay.sdk.listener;

public interface OnGridViewFocuslistener {
	public void onItemFocus(int position);

	public void onItemClick(int position);
}
