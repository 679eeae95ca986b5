/*
 * Callback interface whose single method receives one plain string.
 */
package com.cyrorel.cashier.callback;

/** 
 * 此为字符串回调函数
 */ 

public interface StringCallback {
	void onResponseStringCallback(String string);
}
