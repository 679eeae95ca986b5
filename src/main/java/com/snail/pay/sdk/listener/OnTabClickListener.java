/*
 * Callback for a tab click that passes the tab view and its position.
 */
package com.snail.pay.sdk.listener;

import android.view.View;

public interface OnTabClickListener {
	public void onItemClick(View view, int position);
}
