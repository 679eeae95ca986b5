/*
 * Callback for a click on a grid item, given its view and position.
 */
package com.snail.pay.listener;

import android.view.View;

public interface OnGridViewClickListener {
	void onItemClick(View v,int position);
}
