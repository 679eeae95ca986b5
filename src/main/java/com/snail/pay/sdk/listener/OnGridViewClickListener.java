/*
 * Callback for a grid item click that passes the clicked view and its position.
 */
package com.snail.pay.sdk.listener;

import android.view.View;

public interface OnGridViewClickListener {
	public void onItemClick(View view, int position);
}
