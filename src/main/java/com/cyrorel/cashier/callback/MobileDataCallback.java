package com.cyrorel.cashier.callback;

import com.cyrorel.cashier.data.MobileContentParams;

import java.util.List;

/**
 * 此为话费商品查询回调函数
 */
public interface MobileDataCallback {
	/**
	 * Receives the server code, its message and the face values found.
	 */
	void onResult(int result, String errorText, List<MobileContentParams> data);
}
