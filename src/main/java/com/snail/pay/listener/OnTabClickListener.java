/*
 * Tab click callback that receives the touched view and its position index.
 */
package com.snail.pay.listener;

import android.view.View;

/**监听tab触摸事件
 */
public interface OnTabClickListener {
	void onItemClick(View v,int position);
}
